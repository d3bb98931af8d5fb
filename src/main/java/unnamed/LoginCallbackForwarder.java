/*
 * Forwards login callbacks to one delegate that can be set or replaced at any time through
 * setDelegate. onResult and onResp pass their argument through when a delegate is set and drop it
 * otherwise. onUserInfo never forwards anything. Each method prints its own elapsed time only
 * above a fixed bound.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class LoginCallbackForwarder implements LoginCallback2 {

    /**
     * Null until setDelegate is called, and it may be set back to null. Callbacks that arrive
     * while it is null are dropped, not queued.
     */
    private LoginCallback2 delegate;

    public void setDelegate(LoginCallback2 delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        // prints the elapsed time only above this threshold
        if (elapsed > 1716185299906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onResult(ProfileRecord event) {
        long startTime = System.currentTimeMillis();
        // The delegate is read at call time, so one set later does not receive earlier results.
        if (delegate != null) {
            delegate.onResult(event);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // The user info is ignored: it is neither stored nor passed to the delegate.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            // The response reaches the delegate unchanged.
            delegate.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
