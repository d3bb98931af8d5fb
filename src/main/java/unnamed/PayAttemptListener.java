/*
 * Receives the result of the mode 1 payment started by PurchaseResponseHandler through
 * startWechatPay and finishes the flow for one order. Each outcome is reported to AdStatReporter,
 * passed to the caller's callback held by the handler, and then recorded as an event with the
 * handler's mode.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayAttemptListener implements AuthCallback {
    public final PurchaseResponseHandler handler;

    public final String orderId;

    public PayAttemptListener(PurchaseResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String message) {
        long startTime = System.currentTimeMillis();

        // Failure code and message go unchanged to the statistics report, the caller's error
        // callback and the tracked event.
        AdStatReporter.reportCode(code, message);
        this.handler.errorCallback.onError(new ErrorResult(code, message));
        InnerBuyServiceImpl.reportEventFor(this.handler.outer, this.orderId, this.handler.mode, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299908l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();

        AdStatReporter.logText(this.orderId);
        FunctionInnerBuy.PurchaseResult result = new FunctionInnerBuy.PurchaseResult();
        result.setOrderId(this.orderId);
        this.handler.successCallback.onSuccess(result);
        // Success is recorded with code 200 and an empty message after the caller has been told.
        InnerBuyServiceImpl.reportEventFor(this.handler.outer, this.orderId, this.handler.mode, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299908l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }
}
