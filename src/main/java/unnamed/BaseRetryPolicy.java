package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy that can describe where it stands. */
public class BaseRetryPolicy extends DefaultRetryPolicy {
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    public String getRetryInfo() {
        // Starting at 2500 ms with multiplier 1, after one retry this gives "retry 1, timeout 5000
        // ms".
        return "retry " + getCurrentRetryCount() + ", timeout " + getCurrentTimeout() + " ms";
    }
}
