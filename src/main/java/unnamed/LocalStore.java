/*
 * A lazily created singleton that reads and writes one string under a fixed key in
 * MediaStoreKvStore; getValue returns an empty string when nothing is stored.
 */
package unnamed;

public class LocalStore {
    private volatile static LocalStore sInstance;
    private final static String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[] {
    });

    private LocalStore() {
    }

    public static LocalStore getInstance() {
        // Double-checked locking on a volatile field creates only one instance across threads.
        if (sInstance == null) {
            synchronized (LocalStore.class) {
                if (sInstance == null) {
                    sInstance = new LocalStore();
                }
            }
        }
        return sInstance;
    }

    public String getValue() {
        return MediaStoreKvStore.getInstance().getString(PREF_KEY, "");
    }

    public void setValue(String value) {
        MediaStoreKvStore.getInstance().putString(PREF_KEY, value);
    }
}
