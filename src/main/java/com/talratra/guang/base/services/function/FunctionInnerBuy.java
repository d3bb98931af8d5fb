package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback5;
import unnamed.ErrorCallback;
import unnamed.PurchaseInfo;

/** The inner-buy (membership purchase) function. */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void queryPurchaseInfo(Callback5<PurchaseInfo> callback);

    void checkToken(String token, Callback5<String> successCallback, ErrorCallback errorCallback);

    void queryProducts(Callback5<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * This overload narrows the query to products of one commodity type id.
     */
    void queryProducts(@CommodityType String id, Callback5<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * Takes the launching activity and a channel number. The overload without them passes neither.
     */
    void launchPurchase(Activity activity, int channel, PurchaseParams details, Callback5<PurchaseResult> onSuccess, ErrorCallback errorCallback);

    void launchPurchase(PurchaseParams details, Callback5<PurchaseResult> successCallback, ErrorCallback errorCallback);

    void queryOwnedProducts(Callback5<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * Takes the same parameters and callbacks as launchPurchase. The caller provides a success
     * callback and an error callback.
     */
    void launchAppPurchase(PurchaseParams details, Callback5<PurchaseResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, Callback5<OrderStatus> statusCallback, ErrorCallback errorCallback);

    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /**
     * productId and extraInfo stay null and productName stays 0 until set.
     */
    class PurchaseParams {
        private String productId;
        private int productName;
        private String extraInfo;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getProductName() {
            return productName;
        }

        public void setProductName(int productName) {
            this.productName = productName;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }
    }

    class PurchaseResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Has no fields, so a status callback receives only the instance.
     */
    class OrderStatus {
    }
}
