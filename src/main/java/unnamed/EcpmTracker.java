/*
 * Counts ad shows and accumulates their converted eCPM value, derives an ARPU figure, and persists
 * all three in MMKV as JSON. prepare reads the ad loader's place id and CNY eCPM. requestRecord
 * drops the event when the UserService update time is more than 24 hours old; otherwise
 * EcpmTracker2 converts the price and calls back into recordRevenue. recordRevenue updates the
 * shared fields under a write lock, reports a changed ARPU to the AdTaskListener, and writes a
 * StatsSnapshot that the constructor reads back on the next start.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdCounter3 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock makes concurrent callbacks apply their updates to the count, revenue and ARPU
     * one at a time, so none is lost between read and save.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // 广告展示次数
    private int showCount = 0;
    // ECPM总收益
    private BigDecimal totalRevenue;
    // 最后一次更新时计算的ARPU
    private BigDecimal lastArpu;

    /**
     * Restores the last snapshot stored under the decoded key; with no stored JSON or a null parse
     * result, showCount stays 0 and both totals start at zero.
     */
    public EcpmTracker() {
        // 从存储中获取上一次的数据进行初始化
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            StatsSnapshot statsJson = JSON.parseObject(json, StatsSnapshot.class);
            if (statsJson != null) {
                this.showCount = statsJson.currentAdShowCount;
                this.totalRevenue = new BigDecimal(statsJson.accumulativeEcpm);
                this.lastArpu = new BigDecimal(statsJson.accumulativeArpu);
            }
        }
        if (this.totalRevenue == null) {
            this.totalRevenue = new BigDecimal(0);
        }
        if (this.lastArpu == null) {
            this.lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Callback body run after conversion: under the write lock it counts the show, adds the value,
     * derives the new ARPU, may notify the listener, and saves a snapshot so a new tracker resumes
     * from these numbers.
     */
    private void recordRevenue(String adPlaceId,
                               UserService statService,
                               AdTaskListener adListener,
                               BigDecimal adValueUsd) {
        long stime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adValueUsd);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastArpu.toString());

            this.showCount += 1;
            this.totalRevenue = this.totalRevenue.add(adValueUsd);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            // ARPU is the total times 100 over 1000, rounded up to three decimals: a total of
            // 1.2345 gives 123.45, then 0.12345, then 0.124.
            final BigDecimal newArpu = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());
            // With no UserService the show is still recorded and saved; only the listener
            // notification is skipped.
            if (statService != null) {
                long updateMillis = statService.getLastUpdateTime();
                // The 24 hour window is 86,400,000 ms, which fits in an int; it is checked again
                // here because the callback may run later than the check in requestRecord.
                if (System.currentTimeMillis() - updateMillis <= 24 * 60 * 60 * 1000) {
                    // compareTo ignores scale, so the starting 0 and a computed 0.000 count as
                    // equal and raise no callback.
                    if (newArpu.compareTo(this.lastArpu) != 0) {
                        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onArpuChanged(newArpu.toString());
                        }
                    }
                } else {
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Stored even when no listener was told, so the next comparison is made against this
            // value.
            this.lastArpu = newArpu;
            // Amounts are saved as BigDecimal strings, so the constructor rebuilds them without
            // loss of precision.
            String json = StatsSnapshot.toJson(showCount, totalRevenue.toString(), lastArpu.toString());
            storage.encode(storageKey, json);
        } finally {
            lock.writeLock().unlock();
            long etime = System.currentTimeMillis();
            long costTime = etime - stime;
            if (costTime > 1716185299401L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Skips recording entirely when the user data was last updated more than 24 hours ago;
     * otherwise it hands the CNY eCPM to EcpmTracker2 and records whatever value its callback
     * delivers.
     */
    private void requestRecord(String adPlaceId, double ecpmWithCnyPrice, AdTaskListener adListener) {
        long stime = System.currentTimeMillis();
        UserService statService = ServiceRegistry.get(UserService.class);
        if (statService != null) {
            long updateMillis = statService.getLastUpdateTime();
            //时间中没有更新过
            if (System.currentTimeMillis() - updateMillis > 24 * 60 * 60 * 1000) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long etime = System.currentTimeMillis();
                long costTime = etime - stime;
                if (costTime > 1716185299401L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // notifyDecimal 方法会在它完成其任务（可能是一个异步操作）后，
        // 通过调用提供的回调函数（在这里是一个Lambda表达式）来通知你。
        EcpmTracker2.getInstance().notifyDecimal(ecpmWithCnyPrice,
                (adValueUsd) -> {
                    recordRevenue(adPlaceId, statService, adListener, adValueUsd);
                });
        long etime = System.currentTimeMillis();
        long costTime = etime - stime;
        if (costTime > 1716185299401L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh(AdTaskListener adListener) {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        long costTime = etime - stime;
        if (costTime > 1716185299401L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for each ad: reads the place id and CNY eCPM from the loader and starts the
     * recording path.
     */
    @Override
    public void prepare(AdLoader adLoader, AdTaskListener adListener) {
        long stime = System.currentTimeMillis();
        String adPlaceId = adLoader.getAdPlaceId();
        double ecpmWithCnyPrice = adLoader.getEcpmWithCnyPrice();
        requestRecord(adPlaceId, ecpmWithCnyPrice, adListener);
        long etime = System.currentTimeMillis();
        long costTime = etime - stime;
        if (costTime > 1716185299401L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getType() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        long costTime = etime - stime;
        if (costTime > 1716185299401L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * JSON form of the tracker state; the JSONField names fix the keys, so the ARPU key is
     * accumulativeARPU both when written and when read back.
     */
    public static class StatsSnapshot {
        /**
         * 广告展示次数
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        /**
         * ECPM 累计收益
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /**
         * ARPU 累计收益
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;


        private StatsSnapshot(){
        }

        /**
         * Fills a fresh snapshot and serializes it with fastjson; the caller stores the returned
         * string.
         */
        public static String toJson(int showCount, String totalRevenue, String lastArpu) {
            long stime = System.currentTimeMillis();
            StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.currentAdShowCount = showCount;
            snapshot.accumulativeEcpm = totalRevenue;
            snapshot.accumulativeArpu = lastArpu;
            String json = JSON.toJSONString(snapshot);
            long etime = System.currentTimeMillis();
            long costTime = etime - stime;
            if (costTime > 1716185299401L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

}
