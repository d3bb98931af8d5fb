package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends ApplicationHolder implements InnerBuyService {

    private InnerBuyServiceImpl delegate;

    @Override
    public void setAppChannel(String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setAppChannel(channel);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadCommodityList(SuccessCallback<FunctionInnerBuy.CommodityResult> cb) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.loadCommodityList(cb);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestPayToken(String commodityId, SuccessCallback<String> onSuccess, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.requestPayToken(commodityId, onSuccess, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String returnVar = delegate.getUserId();
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public void queryOwnedGoods(SuccessCallback<JSONArray> onSuccess, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOwnedGoods(onSuccess, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> onSuccess, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryCommodities(commodityType, onSuccess, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startPurchase(Activity activity, int requestCode, FunctionInnerBuy.PurchaseParams input, SuccessCallback<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.startPurchase(activity, requestCode, input, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public void buyCommodity(FunctionInnerBuy.PurchaseParams builder, SuccessCallback<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.buyCommodity(builder, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryPurchaseHistory(SuccessCallback<JSONArray> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryPurchaseHistory(callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyServiceImpl(application);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void restorePurchase(FunctionInnerBuy.PurchaseParams builder, SuccessCallback<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.restorePurchase(builder, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, onError);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299901L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
