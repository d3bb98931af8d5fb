/*
 * Stores, reads and removes string values in an MMKV instance that StorageManager returns for a
 * fixed decoded id. Each call takes its key and its value or default from fields of the given
 * JSONObject, and the stored key is a decoded prefix followed by that key. putToCache and
 * removeFromCache act only on MMKV. getFromCache falls back to a SharedPrefs cache store when the
 * MMKV result equals the default. The remaining public methods delegate to these.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonCacheUtils {

    private static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeFromCache(JSONObject json) {
        // optString yields an empty string when the field is absent, so a missing key still
        // removes an entry under the bare prefix.
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = StorageManager.getInstance().getMmkv(cacheId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static boolean putToCache(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cacheValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = StorageManager.getInstance().getMmkv(cacheId);
        if (mmkv != null) {
            // Returns MMKV's own success flag for the write, and false when no instance is
            // available.
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheValue);
        }
        return false;
    }

    public static String getFromCache(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An absent default field becomes the empty string, which is also the value used when no
        // MMKV instance exists.
        String defaultString = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = StorageManager.getInstance().getMmkv(cacheId);
        String value = "";
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultString);
        }
        // The fallback runs when MMKV had no entry or held exactly the default, and also when MMKV
        // was null and the default is empty. With a null MMKV and a non-empty default, value stays
        // "" and is returned as is.
        if (defaultString.equals(value)) {
            return SharedPrefs.getCacheStore(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultString);
        }
        return value;
    }

    // The names DataCenter calls these by.
    public static boolean submit(JSONObject json) {
        return putToCache(json);
    }

    /**
     * Performs no JSON conversion; it returns the same cached lookup as getFromCache.
     */
    public static String toJsonString(JSONObject json) {
        return getFromCache(json);
    }

    public static String loadFromCache(JSONObject json) {
        return getFromCache(json);
    }

    public static String getCacheString(JSONObject json) {
        return getFromCache(json);
    }
}
