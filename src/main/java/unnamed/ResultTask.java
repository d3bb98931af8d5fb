/*
 * Main-thread step posted by ResultCallback: hands the response handler's SettingsManager, the
 * ConfigResponse and the applied flag to SettingsManager.handleSessionOf.
 */
package unnamed;

public class ResultTask implements Runnable {
    public final ResultCallback callback;
    public final boolean applied;

    public ResultTask(ResultCallback callback, boolean applied) {
        this.callback = callback;
        this.applied = applied;
    }

    @Override
    public void run() {
        long __start = System.currentTimeMillis();
        try {
            // applied is the value captured at posting; the ConfigResponse is read from the
            // callback when the task runs.
            SettingsManager.handleSessionOf(this.callback.responseHandler.settingsManager, this.callback.configResponse, this.applied);
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299450L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
