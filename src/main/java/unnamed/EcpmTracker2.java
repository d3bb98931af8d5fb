/*
 * Keeps a per-day running tally of ad shows and the sum of their eCPM values, and saves it to an
 * MMKV store so a new process can pick it up again. prepare takes an AdLoader, turns its double
 * eCPM into a BigDecimal through notifyDecimal, and hands it to recordEcpm. Under a write lock,
 * recordEcpm resets the tally when the day changes, adds the value, derives a scaled figure, may
 * notify the listener, and writes a JSON StatsSnapshot back. The single instance comes from
 * InstanceHolder; its constructor reloads the last snapshot and sets missing amounts to zero.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 描述 : 统计当天广告展示次数与累计收益，计算ecpm
 */
public class EcpmTracker2 implements AdCounter3 {
    // 日志标识
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 数据存储键
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 日键
    private static final String dayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 统计JSON键
    private static final String statsJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 日期格式
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Named MMKV instance that holds both the JSON snapshot and the day marker read by
     * checkAndMarkDayShow.
     */
    private final MMKV store = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Sum of the raw eCPM values recorded since the last daily reset; it is never null after
     * construction, because the constructor falls back to zero.
     */
    private BigDecimal cumulativeRevenue;
    /**
     * Scaled figure from the latest recordEcpm call; it is compared with the new figure to decide
     * whether the listener is told, and is saved under the accumulativeARPU JSON name.
     */
    private BigDecimal lastEcpm;
    /**
     * Shows counted for the current day; restored from the snapshot and zeroed when lastDate is
     * not today.
     */
    private int showCount = 0;
    /**
     * Formatted date of the last recorded show; it stays null until restored or first recorded,
     * and isSameDay treats null as a different day.
     */
    private String lastDate;

    /**
     * The whole update runs under the write lock, so the count, sum, lastEcpm, date and stored
     * JSON change together. dateFormat is only used on this path, so the lock also covers the
     * shared SimpleDateFormat.
     */
    private void recordEcpm(String adUnitId, AdCounter3.AdTaskListener callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // A missing or older lastDate zeroes all three figures before the add, so the first
            // show of a new day starts from this ad's value alone.
            if (!isSameDay(lastDate)) {
                // 不是同一天则清零统计
                showCount = 0;
                cumulativeRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cumulativeRevenue.toString());
            // lastECPM要延迟赋值
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());
            // 记录广告展示次数
            showCount++;
            // 记录广告展示收益
            cumulativeRevenue = cumulativeRevenue.add(ecpm);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cumulativeRevenue.toString());
            // 累计收益 * 100 / 1000，保留三位小数
            BigDecimal ecpmValue = cumulativeRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValue.toString());
            // The listener is only considered while the stored day marker matches today. compareTo
            // ignores scale, so a zero show right after a reset gives 0.000 against 0 and fires no
            // callback.
            if (checkAndMarkDayShow()) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ecpmValue.compareTo(lastEcpm) != 0) {
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(ecpmValue.toString());
                    }
                }
            } else {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastEcpm is assigned only after the comparison above, so the check saw the previous
            // show's figure; stamping the date here makes the next isSameDay compare against this
            // show.
            lastEcpm = ecpmValue;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // Save data
            String ecpmJson = StatsSnapshot.serialize(showCount, cumulativeRevenue.toString(), lastEcpm.toString(), lastDate);
            store.putString(statsJsonKey, ecpmJson);
        } finally {
            lock.writeLock().unlock();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716185299399L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder class, whose instance is built when InstanceHolder is first
     * initialised; the JVM does that once, so concurrent first calls share one object.
     */
    public static EcpmTracker2 getInstance() {
        long startTime = System.currentTimeMillis();
        EcpmTracker2 instance = InstanceHolder.getInstance();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Bridges the loader's double to recordEcpm through notifyDecimal's synchronous callback, so
     * recording has finished before this returns.
     */
    private void recordEcpmValue(String adUnitId, double ecpmValue, AdCounter3.AdTaskListener callback) {
        long startTime = System.currentTimeMillis();
        notifyDecimal(ecpmValue, decimal -> recordEcpm(adUnitId, callback, decimal));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for null or empty input; otherwise it compares the string with today's
     * formatted date, so the day boundary depends entirely on dateFormat's pattern.
     */
    private boolean isSameDay(String date) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(date)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716185299398L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     *
     * @return true today
     */
    private boolean checkAndMarkDayShow() {
        long startTime = System.currentTimeMillis();
        // Writes today's date under dayKey only when nothing is stored yet, and then returns true.
        // Once a value exists it is not rewritten here, so afterwards the result is true only
        // while the stored day equals today.
        String day = store.getString(dayKey, null);
        if (TextUtils.isEmpty(day)) {
            store.putString(dayKey, dateFormat.format(System.currentTimeMillis()));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716185299398L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = day.equals(dateFormat.format(System.currentTimeMillis()));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BigDecimal getLastEcpm() {
        long startTime = System.currentTimeMillis();
        // Gives the figure from the latest recordEcpm call, or the restored or zero value before
        // any call.
        BigDecimal lastEcpm = this.lastEcpm;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastEcpm;
    }

    @Override
    public void refresh(AdCounter3.AdTaskListener callback) {
        // refresh has no effect on the tally or the listener.
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepare(AdLoader adLoader, AdCounter3.AdTaskListener callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is recorded and the callback is not invoked.
        if (adLoader == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716185299398L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        recordEcpmValue(adLoader.getAdUnitId(), adLoader.getEcpm(), callback);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant type code reported through AdCounter3.
        return 10;
    }

    public void notifyDecimal(double value, DecimalCallback callback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1 rather than the long
        // binary expansion that new BigDecimal(double) would give. The callback runs on the
        // caller's thread before this returns.
        callback.onDecimal(BigDecimal.valueOf(value));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716185299398L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the converted value; recordEcpmValue supplies a lambda that feeds it to recordEcpm.
     */
    public interface DecimalCallback {
        void onDecimal(BigDecimal value);
    }

    // 内部类：统计恢复
    public static class StatsSnapshot {
        // 广告展示次数(存在本地存储中用于恢复)
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        // 广告展示收益(存在本地存储中用于恢复)
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        // 最近一次计算的ecpm(存在本地存储中用于恢复)
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        // 缓存日期
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Besides serialize, parsing stored JSON in the outer constructor also produces instances.
         */
        private StatsSnapshot() {}

        /**
         * 序列化为JSON
         */
        public static String serialize(int currentADShowCount, String accumulativeEcpm, String accumulativeARPU, String cacheDayARPU) {
            long startTime = System.currentTimeMillis();
            StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.currentAdShowCount = currentADShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeARPU;
            snapshot.cacheDayArpu = cacheDayARPU;
            // The JSONField names, not the Java field names, become the JSON keys. Renaming a Java
            // field therefore keeps stored data readable, while changing a name attribute would
            // not.
            String json = JSON.toJSONString(snapshot);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716185299398L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    // 单例持有
    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialisation, which also runs the outer
         * constructor's restore from storage.
         */
        private static final EcpmTracker2 INSTANCE = new EcpmTracker2();

        private InstanceHolder() {}

        public static EcpmTracker2 getInstance() {
            long startTime = System.currentTimeMillis();
            EcpmTracker2 instance = INSTANCE;
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716185299398L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    // 私有构造函数
    private EcpmTracker2() {
        // 从存储中恢复统计数据
        String ecpmJson = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // Restores only when a non-empty string is stored and parses to a snapshot; otherwise the
        // fields keep their initial values and are defaulted below.
        if (!TextUtils.isEmpty(ecpmJson)) {
            StatsSnapshot snapshot = JSON.parseObject(ecpmJson, StatsSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.currentAdShowCount;
                // Built from the stored string, keeping its scale, for example "1.235".
                cumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(snapshot.accumulativeArpu);
                // 还原最后一次广告的日期
                lastDate = snapshot.cacheDayArpu;
            }
        }
        // Defaults here let recordEcpm call add and toString without null checks, for example on a
        // fresh install with nothing stored.
        if (cumulativeRevenue == null) {
            cumulativeRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

}
