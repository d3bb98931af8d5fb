package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/** Logs how long each OkHttp call took. */
public class CallTimingListener extends EventListener {
    private static final String TAG = "CallTiming";

    /**
     * The factory makes one listener per call, so this field is never shared between calls.
     */
    private long startNanos;

    public static EventListener.Factory get() {
        return call -> new CallTimingListener();
    }

    @Override
    public void callStart(Call call) {
        startNanos = System.nanoTime();
    }

    @Override
    public void callEnd(Call call) {
        // Nanoseconds are truncated to whole milliseconds, so 2,499,999 ns logs as 2 ms.
        AppLog.info(TAG, call.request().url() + " " + (System.nanoTime() - startNanos) / 1_000_000 + " ms");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        AppLog.info(TAG, call.request().url() + " failed after " + (System.nanoTime() - startNanos) / 1_000_000 + " ms");
    }
}
