/*
 * Estimates server time by pairing the last server timestamp with SystemClock.elapsedRealtime at
 * that moment. It also compares timestamps by epoch days whose boundary is shifted to hour 16.
 * Until setServerTime runs, the device clock is used.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeHelper {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);

    /**
     * Integer.MIN_VALUE marks "not set yet".
     */
    private static long baseServerTime = Integer.MIN_VALUE;
    private static long baseElapsedTime = Integer.MIN_VALUE;

    public static boolean isSameServerDay(long time1, long time2) {
        // 返回是否同一天，切分点为16点
        long day1 = (time1 / DAY_MILLIS) * DAY_MILLIS;
        long day2 = (time2 / DAY_MILLIS) * DAY_MILLIS;

        // 超过切分点，改到第二天
        if (time1 % DAY_MILLIS / HOUR_MILLIS >= 16) {
            day1 += DAY_MILLIS;
        }

        // 超过切分点，改到第二天
        if (time2 % DAY_MILLIS / HOUR_MILLIS >= 16) {
            day2 += DAY_MILLIS;
        }
        return day1 == day2;
    }

    public static void setServerTime(long serverTime) {
        baseServerTime = serverTime;
        // elapsedRealtime is monotonic and unaffected by changes to the device clock, so the
        // offset added later stays consistent.
        baseElapsedTime = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        if (baseServerTime == Integer.MIN_VALUE || baseElapsedTime == Integer.MIN_VALUE) {
            return System.currentTimeMillis();
        } else {
            long curElapsedTime = SystemClock.elapsedRealtime();
            return baseServerTime + (curElapsedTime - baseElapsedTime);
        }
    }

}
