/*
 * Persists one string in a PreferenceStore opened on the application taken from SdkFacade.
 * getValue reads and putValue writes under the same key, which is decoded on each call rather than
 * stored.
 */
package unnamed;

// Every method times itself and prints the elapsed time only past a fixed threshold.
public class SettingsStore {
    /**
     * Opened once per SettingsStore; every instance opens the store under the same decoded name.
     */
    private final PreferenceStore storage;

    public SettingsStore() {
        // SdkFacade.getApplication() is read at construction, so the application must be available
        // before a SettingsStore is built.
        this.storage = new PreferenceStore(SdkFacade.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getValue() {

        long startTime = System.currentTimeMillis();
        String value = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299574L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return value;
    }

    public void putValue(String value) {

        long startTime = System.currentTimeMillis();
        // Overwrites whatever the key held, so a later getValue returns this value.
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299574L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
