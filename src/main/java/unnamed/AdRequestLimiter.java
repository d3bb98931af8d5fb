/*
 * Limits ad requests on one placement with a sliding time window. recordLog marks a
 * reason-and-placement key as pending, and reportEvent turns a pending key into a timestamp from
 * the monotonic elapsedRealtime clock. checkStrategy then evicts timestamps older than the window
 * and compares pending plus recorded requests with maxCount. The pendingKeys set and the
 * timestamps queue are the only shared state, and configure must first run with both values
 * positive, since every callback returns early while the limiter is disabled.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class AdRequestLimiter implements StrategyReporter {

    /**
     * Window length in seconds; evictExpired converts it to milliseconds to match elapsedRealtime
     * values.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys from buildKey for requests that were recorded but not yet reported. Because this is a
     * set, two recordLog calls with the same reason and placement leave one entry, and the first
     * matching reportEvent consumes it, so a second report adds no timestamp.
     */
    private Set pendingKeys = new HashSet();
    /**
     * elapsedRealtime values appended in call order, so the oldest is at the head, which lets
     * evictExpired stop at the first entry still inside the window.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * Joins the id, a decoded string and the placement, so the same pair always yields the same
     * key in recordLog and reportEvent.
     */
    private String buildKey(String adId, String placement) {
        long startTime = System.currentTimeMillis();
        String v = adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    // 移除超出时间窗口的记录
    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        Long first = timestamps.peekFirst();
        // Example with windowSeconds 60: an entry taken at 100000 ms is removed once
        // elapsedRealtime reaches 160000, because the difference 60000 meets the 60000 ms limit.
        while (first != null
                && SystemClock.elapsedRealtime() - first >= windowSeconds * 1000) {
            timestamps.poll();
            first = timestamps.peekFirst();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String reasonStr, String placement, String cacheKey, int cacheCount, String extra) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events whose cacheKey equals the decoded constant are counted; all others are
        // ignored.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cacheKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = buildKey(reasonStr, placement);
        // A timestamp is added only when the key was pending, so a report without a matching
        // recordLog does not count against the limit.
        if (pendingKeys.remove(key)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;

        // Zero or a negative value in either argument disables the limiter, and configure can be
        // called again to change or clear the limits.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AdDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-56, -123, -79, -43, -96, -103}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -68, -126, -39, -89, -101}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordLog(String reasonStr, String placement, String cacheKey) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cacheKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(reasonStr, placement));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int checkStrategy(String reasonStr, String placement, String cacheKey, boolean isAppInBackground, boolean haveAlreadLoaded) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Unlike the other callbacks, this filter compares the placement, not the cacheKey, with a
        // decoded constant; other placements are never limited.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (isAppInBackground) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Expired timestamps must be dropped before counting, or old requests would keep the limit
        // reached.
        evictExpired();

        // Pending requests count too, so loads still in flight use up the budget. Example with
        // maxCount 3: two timestamps inside the window plus one pending key give 3, which meets
        // the limit and returns 6; with no pending key the sum is 2 and the result is 0.
        int queueSize = timestamps.size() + pendingKeys.size();
        StringBuffer logMsg = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logMsg.append(reasonStr);
        logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logMsg.append(timestamps.size());
        logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logMsg.append(pendingKeys.size());
        logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 达到上限时返回 6
        if (queueSize >= maxCount) {
            logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg.toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else {
            AdDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg.toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }
}
