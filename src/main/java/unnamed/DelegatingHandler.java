/*
 * Forwards each message this handler receives straight to the wrapped handler's handleMessage, on
 * this handler's own looper thread, and prints the stack trace of any Exception it throws instead
 * of letting it escape.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 委托，只是为了catch住Handler带来的异常
 */
public class DelegatingHandler extends Handler {
    private Handler delegate;

    public DelegatingHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        // Only Exception is caught, so an Error thrown by the delegate still propagates.
        try {
            delegate.handleMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300059L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
