package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy with the timeout, retry count and backoff the caller gives. */
public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        // Passes the values unchanged to Volley's default retry policy.
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
