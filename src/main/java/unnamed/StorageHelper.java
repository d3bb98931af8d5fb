package unnamed;

import com.tencent.mmkv.MMKV;

/** Keeps the device risk token, when it was saved, and the retry counter. */
public final class StorageHelper {
    private static final String STORE = "device_risk";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_COUNTER = "counter";

    private StorageHelper() {
    }

    private static MMKV store() {
        return MmkvProvider.getMMKV(STORE);
    }

    public static void saveToken(String token) {
        store().encode(KEY_TOKEN, token);
        // Every save restamps the time in epoch milliseconds, so getTimestamp tells when the
        // current token was saved.
        store().encode(KEY_TIMESTAMP, System.currentTimeMillis());
    }

    public static String getToken() {
        // Before any save, the token is empty and the timestamp is 0.
        return store().decodeString(KEY_TOKEN, "");
    }

    public static long getTimestamp() {
        return store().decodeLong(KEY_TIMESTAMP, 0L);
    }

    public static long getCounter() {
        return store().decodeLong(KEY_COUNTER, 0L);
    }

    /**
     * The counter is kept apart from the token, so saving a token leaves it unchanged.
     */
    public static void setCounter(long counter) {
        store().encode(KEY_COUNTER, counter);
    }
}
