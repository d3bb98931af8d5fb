/*
 * Turns a batch of Stat records into one JSON object and hands it to a Config2 sender. The
 * reporter records the elapsed-realtime clock value at construction and passes it with every batch
 * to StatUtils.buildStatsJson, so all reports from one instance share that start time.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final Config2 sender;
    /**
     * Taken from SystemClock.elapsedRealtime, which counts from boot including deep sleep, so it
     * is unaffected by wall-clock changes.
     */
    private final long startTimeMillis;

    public StatReporter(Config2 sender) {
        this.sender = sender;
        startTimeMillis = SystemClock.elapsedRealtime();
    }

    /**
     * A null or empty list, or a null JSON result from StatUtils, returns without calling the
     * sender.
     */
    public void reportStats(List<Stat> stats) {
        long current = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1716185298860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = StatUtils.buildStatsJson(stats, startTimeMillis);

        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1716185298860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sender.reportJson(jsonObject);
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185298860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
