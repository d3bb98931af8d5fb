package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's default key-value store. */
public final class MediaStoreKvStore {
    private static final MediaStoreKvStore INSTANCE = new MediaStoreKvStore();

    private MediaStoreKvStore() {
    }

    public static MediaStoreKvStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns defaultValue when the key is absent; MMKV must be initialized before the first call.
     */
    public String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
