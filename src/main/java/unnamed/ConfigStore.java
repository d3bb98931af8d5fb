/*
 * Persists two settings in one PreferenceStore owned by a lazily created singleton: a config
 * string under a fixed key and an enabled flag. The store is opened in an instance initializer
 * from SdkFacade.getApplication(), so the first getInstance call binds it to whatever that returns
 * at that moment. The static save is only a shortcut for getInstance().setConfig.
 */
package unnamed;

/**
 * 配置存储
 */
public class ConfigStore
{
    private static final String KEY_STORE_CONFIG = "store_config";
    /**
     * Volatile so a thread that sees a non-null instance also sees its preferences field fully set
     * under the double-checked locking below.
     */
    private static volatile ConfigStore instance;

    private final PreferenceStore preferences;

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a store.
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    /** Keeps the config string the server sent with the user's settings. */
    public static void save(String config) {
        getInstance().setConfig(config);
    }

    public void setConfig(String config) {
        preferences.putString(KEY_STORE_CONFIG, config);
    }

    public String getConfig() {
        return preferences.getString(KEY_STORE_CONFIG);
    }

    {
        // Runs as part of construction before any constructor body, and is the only assignment of
        // the final preferences field.
        preferences=new PreferenceStore(SdkFacade.getApplication(),Decoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled(){
        long millis = System.currentTimeMillis();
        // Defaults to true, so the flag reads as enabled until setEnabled has written a value.
        boolean result = preferences.getBooleanOrDefault(Decoder.decode(new byte[]{}, new byte[]{}), true);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299574L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled){
        long millis = System.currentTimeMillis();
        preferences.putBoolean(Decoder.decode(new byte[]{}, new byte[]{}),enabled);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299574L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
