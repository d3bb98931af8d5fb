/*
 * Decides whether caching is enabled and reports the answer through a callback. The flag sits in a
 * shared static Boolean: when AppSettings has a key it is read once from the user preference
 * store, defaulting to false; otherwise the caller polls for something else to set it. A flag that
 * is unset or false makes the request fall back to config.defaultEnabled.
 */
package unnamed;

public class ConfigInterceptor implements CallbackHub {
    public static Boolean enabled = null;

    /**
     * Without a stored key this blocks the calling thread for up to 20 polls of 50 ms, about one
     * second, then gives up leaving enabled null.
     */
    public void fetchConfig() {
        if (!AppSettings.getInstance().hasKey()) {
            int i = 0;
            while (enabled == null && i < 20) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        } else {
            if (enabled == null) {
                enabled = SharedPrefs.getUserStore(AppHelper.getApplication())
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
        }
    }

    @Override
    public void request(CacheConfig config, CallbackHub.BoolCallback callback) {
        fetchConfig();
        // Copied to a local so the null check and unboxing read the same value even if another
        // thread changes the static field.
        Boolean enabledValue = enabled;
        if (enabledValue != null && enabledValue) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.defaultEnabled;
            callback.onResult(config.defaultEnabled);
        }
    }
}
