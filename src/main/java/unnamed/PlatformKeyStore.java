/*
 * Holds per-platform credentials (app key, secure key, partner and app id) in a lazily created
 * singleton backed by an MMKV store. The constructor loads a JSON map from storage once. The four
 * getters read from that in-memory map, using platform plus type as the key, and fall back to a
 * caller default. update swaps the map and writes it back as JSON, so a later process start loads
 * the new map.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {


    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile PlatformKeyStore instance;
    /**
     * May be null when nothing usable was parsed; every getter checks for that before looking up.
     */
    private Map<String, ContentPlatformKey> platformKeys;
    private final MMKV storage = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Runs once, inside the lock in getInstance; it parses with fastjson and uses a Gson TypeToken
     * only to supply the generic Map<String, ContentPlatformKey> type.
     */
    private PlatformKeyStore() {
        platformKeys = JSON.parseObject(storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public static PlatformKeyStore getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The first check skips locking once the instance exists; the second, inside
            // synchronized, stops two racing threads from both constructing one.
            if (instance == null) {
                synchronized (PlatformKeyStore.class) {
                    if (instance == null) {
                        instance = new PlatformKeyStore();
                    }
                }
            }
            return instance;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup key is the plain concatenation of platform and type: platform "p" with type
        // "1" reads entry "p1", so maps passed to update must be keyed the same way.
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        // TextUtils.isEmpty treats both null and "" as missing, so a stored empty appKey also
        // yields defaultValue.
        if (platformKey == null || TextUtils.isEmpty(platformKey.appKey)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        } else {
            String appKey = platformKey.appKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
    }

    /**
     * Same lookup and fallback as getAppKey, applied to the appSecureKey field.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        if (platformKey == null || TextUtils.isEmpty(platformKey.appSecureKey)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        } else {
            String appSecureKey = platformKey.appSecureKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
    }

    /**
     * Same lookup and fallback as getAppKey, applied to appPartner.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        if (platformKey == null || TextUtils.isEmpty(platformKey.appPartner)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        } else {
            String appPartner = platformKey.appPartner;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
    }

    /**
     * Same lookup and fallback as getAppKey, applied to appId; defaultValue is returned as given,
     * even when it is null.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        if (platformKey == null || TextUtils.isEmpty(platformKey.appId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        } else {
            String appId = platformKey.appId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306474L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
    }

    /**
     * Replaces the whole map rather than merging it, so entries absent from the argument stop
     * resolving. The map is kept by reference: later changes the caller makes to it show up in the
     * getters but are not persisted until update runs again.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        this.platformKeys = platformKeys;
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306474L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
