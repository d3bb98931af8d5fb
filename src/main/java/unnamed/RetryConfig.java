package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** The retry settings a request builder hands its request. */
public class RetryConfig extends DefaultRetryPolicy {
    public RetryConfig(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        // Passed straight to Volley's policy with nothing changed or bounded.
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
