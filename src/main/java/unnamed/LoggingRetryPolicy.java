/*
 * A retry policy that keeps BaseRetryPolicy's retry behaviour and logs the retry info after each
 * retry the base allows.
 */
package unnamed;

import com.android.volley.VolleyError;

/**
 * 重试时输出日志的重试策略
 */

public class LoggingRetryPolicy extends BaseRetryPolicy {
    public LoggingRetryPolicy(int initialTimeout, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeout, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        long start = System.currentTimeMillis();
        // If super.retry throws, the VolleyError propagates before the log line, so only retries
        // the base accepts get logged.
        super.retry(volleyError);
        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryInfo());
        long end = System.currentTimeMillis();
        if (end - start > 1716185299041L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
