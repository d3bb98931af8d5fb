/*
 * Wraps an InnerBuyServiceImpl and forwards each InnerBuyService call to it unchanged, passing
 * arguments and callbacks through and returning its user id as given. The delegate is created only
 * in setApplication, so that method must run first, and any other method called before it throws
 * NullPointerException. Each forwarding method measures wall-clock milliseconds around the
 * delegate call and prints the figure only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends ApplicationHolder implements InnerBuyService {

    /**
     * Null until setApplication runs; a later setApplication replaces it with a new instance, so
     * anything the earlier instance held is dropped.
     */
    private InnerBuyServiceImpl delegate;

    /**
     * The value arrives under the name channel and goes to the delegate's setUserId. Whatever the
     * delegate keeps from this call does not carry over to a delegate created by a later
     * setApplication.
     */
    @Override
    public void setUserId(String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setUserId(channel);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The timer stops when the delegate call returns, so it covers only the synchronous part of
     * the call and not the wait for cb to run.
     */
    @Override
    public void queryPurchaseInfo(Callback5<PurchaseInfo> cb) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryPurchaseInfo(cb);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void checkToken(String commodityId, Callback5<String> onSuccess, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.checkToken(commodityId, onSuccess, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads from the delegate on every call without caching, so the result always reflects the
     * current delegate.
     */
    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String returnVar = delegate.getUserId();
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public void queryOwnedProducts(Callback5<JSONArray> onSuccess, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOwnedProducts(onSuccess, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Filters by commodityType, unlike the two-argument queryProducts overload below, which passes
     * no type.
     */
    @Override
    public void queryProducts(@FunctionInnerBuy.CommodityType String commodityType, Callback5<JSONArray> onSuccess, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryProducts(commodityType, onSuccess, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This overload also takes an Activity and a requestCode. The three-argument overload and
     * launchAppPurchase take the same PurchaseParams type without an Activity, and each one goes
     * to its own delegate method.
     */
    @Override
    public void launchPurchase(Activity activity, int requestCode, FunctionInnerBuy.PurchaseParams input, Callback5<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.launchPurchase(activity, requestCode, input, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public void launchPurchase(FunctionInnerBuy.PurchaseParams builder, Callback5<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.launchPurchase(builder, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryProducts(Callback5<JSONArray> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryProducts(callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * super.setApplication runs before the delegate is built, so ApplicationHolder has the
     * application first, and the new InnerBuyServiceImpl is given the same Application.
     */
    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyServiceImpl(application);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void launchAppPurchase(FunctionInnerBuy.PurchaseParams builder, Callback5<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.launchAppPurchase(builder, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * orderId reaches the delegate unchecked, so handling of a null or empty id is left to
     * InnerBuyServiceImpl.
     */
    @Override
    public void queryOrderStatus(String orderId, Callback5<FunctionInnerBuy.OrderStatus> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
