/*
 * Receives the CallbackHub's boolean for one ConfigResponse, records it as applied on that
 * response, then posts a ResultTask so SettingsManager.handleSessionOf runs with it on the main
 * thread.
 */
package unnamed;

public class ResultCallback implements CallbackHub.BoolCallback {
    public final ResponseHandler responseHandler;
    public final ConfigResponse configResponse;

    public ResultCallback(ResponseHandler responseHandler, ConfigResponse configResponse) {
        this.responseHandler = responseHandler;
        this.configResponse = configResponse;
    }

    @Override
    public void onResult(boolean applied) {
        long __start = System.currentTimeMillis();
        try {
            // Written first so the posted task and anything holding the response see it.
            this.configResponse.applied = applied;
            HandlerUtils.postToMainThread(new ResultTask(this, applied));
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299450L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
