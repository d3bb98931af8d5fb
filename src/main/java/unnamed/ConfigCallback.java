/*
 * Receives a boolean from a CallbackHub, stores it on the CacheConfig right away, then posts a
 * ConfigTask so SettingsManager.accessHandleResult runs with it on the main thread.
 */
package unnamed;

public class ConfigCallback implements CallbackHub.BoolCallback {
    public final SettingsManager settingsManager;
    public final CacheConfig cacheConfig;

    public ConfigCallback(SettingsManager settingsManager, CacheConfig cacheConfig) {
        this.settingsManager = settingsManager;
        this.cacheConfig = cacheConfig;
    }

    @Override
    public void onResult(boolean enabled) {
        long __start = System.currentTimeMillis();
        try {
            // Set before posting, so the field already holds the value when the task runs.
            this.cacheConfig.enabledOverride = enabled;
            HandlerUtils.postToMainThread(new ConfigTask(this, enabled));
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299449L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
