/*
 * Keeps at most one head-bid record per ad position and persists the whole set as one JSON string
 * in an MMKV store. It also turns a live record into request extras. The single instance opens the
 * store and reloads saved records in its constructor, so later calls see earlier contents.
 * recordBid adds or replaces the record at a position, markShowed flags it once its ad is shown,
 * and buildExtras reads it back. Each change re-serializes the full map through saveAsync.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEBUG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which saveRecords writes, and loadRecords reads, the JSON of the whole map.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by ad position. The skip-list map keeps keys sorted and allows access from several
     * threads, and it serializes as the JSON object that loadRecords parses back.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV storage;

    private BidRecordStore() {
        storage = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs before the instance is published through InstanceHolder, so saved records are
        // already in the map when the first caller gets the store.
        loadRecords();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static final class InstanceHolder {
        private static final BidRecordStore INSTANCE = new BidRecordStore();

        private InstanceHolder() {
        }

        public static BidRecordStore getInstance() {
            long startTime = System.currentTimeMillis();
            BidRecordStore instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299410L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return instance;
        }
    }

    /**
     * Delegates to the holder, so the store, its MMKV file and the reload are created lazily on
     * first use.
     */
    public static BidRecordStore getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordStore instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299410L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return instance;
    }

    public void recordBid(boolean isHeadBid, String headBidSessionId, String reqSessionId,
                          String adSource,
                          String adSourceId,
                          int position, double eCPM, String bidExtra, boolean cacheHit,
                          long requestTime) {
        long startTime = System.currentTimeMillis();
        AppLog.verboseChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + reqSessionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidExtra
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isHeadBid + StringDecoder.decode(new byte[]{}, new byte[]{}) + headBidSessionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheHit + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);

        // Records without a request session id or ad source id are ignored
        if (reqSessionId == null || adSourceId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299411L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        BidRecordBean record = bidRecords.get(position);

        if (record != null && AppLog.isEnabled()) {
            AppLog.verboseChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(record));
        }
        // A new record wins when there is none at the position, the stored one is over a day old,
        // it belongs to another head-bid session, or its ecpm is strictly lower. For example, a
        // stored 2.0 in the same session is replaced by 2.5 but kept against 1.5 or 2.0.
        // headBidSessionId must be non-null whenever a live record exists, because equals is
        // called on it.
        if (record == null || isExpired(record) || !headBidSessionId.equals(record.sessionId) || record.ecpm < eCPM) {
            bidRecords.put(position,
                    new BidRecordBean(headBidSessionId, reqSessionId, adSource, adSourceId, position,
                            eCPM, bidExtra, cacheHit, requestTime));
            // Only a changed map is persisted; a bid that loses causes no write.
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }

    /**
     * Passes saveRecords to HandlerUtils.execute instead of running it inline. recordBid,
     * buildExtras and markShowed each call this after changing the map or a record in it.
     */
    private void saveAsync() {
        long startTime = System.currentTimeMillis();
            HandlerUtils.execute(this::saveRecords);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
            // Snapshots the entire map, so each save overwrites the stored string with the full
            // current state rather than adding one record.
            String strJSON = JSON.toJSONString(bidRecords);
        AppLog.verboseChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + strJSON);
            storage.encode(STORAGE_KEY, strJSON);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
            // A missing key yields the empty default; then nothing is parsed and the map stays as
            // it was.
            String strJSON = storage.decodeString(STORAGE_KEY, "");
            if (!TextUtils.isEmpty(strJSON)) {
                AppLog.verboseChunked(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + strJSON);
                // The TypeReference keeps the generic types, so JSON object keys come back as
                // Integer positions and values as BidRecordBean instances.
                Map<Integer, BidRecordBean> savedBidRecords = JSON.parseObject(strJSON,
                        new TypeReference<Map<Integer, BidRecordBean>>() {
                        });
                if (savedBidRecords != null && !savedBidRecords.isEmpty()) {
                    // Merges into the existing map; a null or empty parse result leaves it
                    // untouched.
                    bidRecords.putAll(savedBidRecords);
                }
            }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }

    /**
     * Returns null when the position has no record or its record has expired. Otherwise it returns
     * a new map holding a source entry, a price, a preload flag and a shown flag.
     */
    public ArrayMap<String, String> buildExtras(int position, boolean isPreLoad) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> headBidExtras = null;
        BidRecordBean record = bidRecords.get(position);
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299411L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return null;
        }

        if (isExpired(record)) {
            // The expired record is removed and the removal persisted; headBidExtras stays null,
            // so the caller gets null on this call too.
            bidRecords.remove(position);
            saveAsync();
        } else {
            headBidExtras = new ArrayMap<>();
            // Picks one of four source-specific entries by matching record.sourceType against
            // fixed strings, and falls back to a default entry when none match.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {

                headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The price is the configured base plus the stored ecpm, scaled by 100 and truncated
            // toward zero. For example, base 0.5 plus ecpm 1.234 gives 173.4, which is sent as
            // "173".
            double ecpm = FeatureSwitch.getInstance().getPriceBase().doubleValue()
                    + record.ecpm;
            headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ((int) (100 * ecpm)));

            // Each flag becomes one of two fixed strings, chosen by isPreLoad and by whether
            // markShowed has flagged the record.
            headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isPreLoad ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            headBidExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return headBidExtras;
    }

    // A record expires one day after its request time
    private boolean isExpired(BidRecordBean record) {
        long startTime = System.currentTimeMillis();
        // Strict comparison against 86,400,000 ms: a record exactly one day old is still live, and
        // one 86,400,001 ms old is expired. A requestTime in the future gives a negative age and
        // does not expire.
        boolean expired = System.currentTimeMillis() - record.requestTime > 24
                * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return expired;
    }

    /**
     * True when AdLoaderManager has a config for a fixed name; the stored records are not touched.
     */
    private boolean hasAdConfig() {
        long startTime = System.currentTimeMillis();
        boolean found = AdLoaderManager.findConfig(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299410L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return found;
    }

    /**
     * Flags the record at position as shown only when adSessionId equals its sourceSessionId;
     * headBidSessionId is only logged. The stored bean is changed in place and the whole map is
     * then saved, so buildExtras sees the flag at once and after a reload.
     */
    public void markShowed(String headBidSessionId, String adSessionId, int position) {
        long startTime = System.currentTimeMillis();
        AppLog.verboseChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSessionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + headBidSessionId);
        BidRecordBean record = bidRecords.get(position);
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299411L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return;
        }
        if (adSessionId != null && adSessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299411L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }
}
