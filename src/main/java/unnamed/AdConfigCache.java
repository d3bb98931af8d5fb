/*
 * Keeps an ad-configuration JSON array in an MMKV store and derives from it a load timeout, in
 * milliseconds, for the current user. updateConfig parses new JSON right away, so the timeout
 * changes at once, and then writes the JSON to the store on TaskExecutor3. getTimeout reparses the
 * stored JSON only while no timeout is held in memory, and falls back to 12000 ms. A separate
 * timeout set through setTimeout lives under its own key and never feeds getTimeout. Every caller
 * shares one instance through the holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class AdConfigCache {

    public final String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Holds -1 until a matching config has been parsed, and getTimeout uses -1 to decide whether
     * to reparse and whether to fall back to the default.
     */
    private int timeoutMillis = -1;
    // 为 null 时从存储中读取
    private Integer savedTimeout;

    /**
     * Obtained once in the constructor; both the config JSON and the saved timeout live in this
     * one store.
     */
    private final MMKV kv;
    private AdConfigCache() {
        kv = StorageManager.getInstance().getKv(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    private void saveJson(String json) {
        try {
            // A failed write is swallowed, so the store keeps whatever JSON it held before.
            kv.encode(keyConfigJson, json);
        } catch (Exception ignore) {
        }
    }

    public static AdConfigCache getInstance() {
        return Holder.getInstance();
    }

    /**
     * The break leaves only the inner loop, so a later config that also matches overwrites the
     * result. For example, matching configs with timeouts 5 and 8 end at 8000. With no match the
     * field keeps its previous value, possibly -1.
     */
    private void parseTimeouts(List<AdLoadManager.AdConfig> adConfigs) {
        for (AdLoadManager.AdConfig adConfig : adConfigs) {
            String[] userIds = adConfig.getUserGroups();
            for (String userId : userIds) {
                if (AuthCodeUtils.containsCurrentValue(userId)) {
                    // Config timeouts are in seconds, so a timeout of 5 becomes 5000.
                    timeoutMillis = adConfig.timeout * 1000;
                    break;
                }
            }
        }
    }

    public int getTimeout() {
        // Once a timeout is set it stays in memory for the life of the singleton, and the store is
        // not read again.
        if (timeoutMillis == -1) {
            String json = kv.decodeString(keyConfigJson, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdLoadManager.AdConfig> adConfigs = JSON.parseArray(json, AdLoadManager.AdConfig.class);
                    if (adConfigs != null) {
                        parseTimeouts(adConfigs);
                    }
                } catch (Exception ignore) {
                }
            }
        }
        // Reached when the stored JSON is empty, fails to parse, or has no group matching the
        // current user.
        if (timeoutMillis == -1) {
            String msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            //返回默认超时
            return defaultTimeout;
        } else {
            String msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + timeoutMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            return timeoutMillis;
        }
    }

    /**
     * Reads the store once; -1 means no value was ever saved. Later reads come from the field,
     * which setTimeout keeps in step.
     */
    public int getSavedTimeout() {
        if (savedTimeout == null) {
            savedTimeout = kv.decodeInt(keyTimeout, -1);
        }
        return savedTimeout;
    }

    /**
     * Null or empty JSON is ignored entirely. Otherwise the JSON is persisted even if parsing
     * threw, so a bad payload is written to the store.
     */
    public void updateConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<AdLoadManager.AdConfig> adConfigs = JSON.parseArray(json, AdLoadManager.AdConfig.class);
                if (adConfigs != null) {
                    parseTimeouts(adConfigs);
                }
            } catch (Exception ignore) {
            }
            TaskExecutor3.getInstance().execute(() -> saveJson(json));
        }
    }

    /**
     * Writes through to both memory and the store, and leaves the parsed timeout used by
     * getTimeout unchanged.
     */
    public void setTimeout(int timeoutMillis) {
        savedTimeout = timeoutMillis;
        kv.encode(keyTimeout, timeoutMillis);
    }


    /**
     * In milliseconds, that is 12 seconds.
     */
    private static final int defaultTimeout = 12000;
    private static final String keyTimeout = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String keyConfigJson = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String keyConfig = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * The JVM builds INSTANCE when Holder is first used, so the singleton is created lazily on the
     * first getInstance call.
     */
    public static final class Holder {
        private static final AdConfigCache INSTANCE = new AdConfigCache();
        private Holder() {}
        public static AdConfigCache getInstance() {
            return INSTANCE;
        }
    }
}
