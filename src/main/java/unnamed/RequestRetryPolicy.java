package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RequestRetryPolicy extends DefaultRetryPolicy {
    /**
     * Passes the timeout, retry count and backoff to Volley unchanged.
     */
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
