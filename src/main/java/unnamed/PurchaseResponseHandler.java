/*
 * Handles the server's answer to the order created by launchPurchase: it persists the returned
 * expiry, decodes the payment payload and starts the payment service that matches the mode. The
 * payment result then arrives in PayAttemptListener or PayAttemptCallback, which read this
 * handler's callbacks, mode and service to finish the flow.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PurchaseResponseHandler implements Response2.SuccessListener<JSONObject> {
    public final InnerBuyServiceImpl outer;

    public final ErrorCallback errorCallback;

    /**
     * Holds the normalized channel, 1 or 2, as passed by launchPurchase.
     */
    public final int mode;

    public final Callback5 successCallback;

    public final Activity activity;


    public PurchaseResponseHandler(InnerBuyServiceImpl outer, ErrorCallback errorCallback, int channel, Callback5 successCallback, Activity activity) {
        this.outer = outer;
        this.errorCallback = errorCallback;
        this.mode = channel;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        // A null response fails with -1 before the expiry is touched.
        if (response == null) {
            errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299908l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String orderId = response.optString(zero.decode(new byte[]{}, new byte[]{}));
        String payload = response.optString(zero.decode(new byte[]{}, new byte[]{}));
        long expireTime = response.optLong(zero.decode(new byte[]{}, new byte[]{}));
        // The expiry is persisted before the payload is decoded, so it is kept even when decoding
        // or starting payment throws.
        InnerBuyServiceImpl.persistExpireTimeFor(outer, expireTime);
        try {
            String decoded = TextConverter.decode(payload);
            // Mode 1 starts a payment with the application context; mode 2 needs the activity. Any
            // other mode starts nothing and calls neither callback.
            if (mode == 1) {
                ServiceRegistry.get(ConfigKeyFive.class).startWechatPay(InnerBuyServiceImpl.getApplication(outer), decoded, new PayAttemptListener(PurchaseResponseHandler.this, orderId));
            } else if (mode == 2) {
                ServiceRegistry.get(AuthModule.class).pay(activity, decoded, orderId, new PayAttemptCallback(PurchaseResponseHandler.this, orderId));
            }
        } catch (Exception e) {
            // Any exception from decoding or starting payment is reported with -1 and failed with
            // -1; no event is tracked for it.
            AdStatReporter.reportCode(-1, zero.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299908l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }
}
