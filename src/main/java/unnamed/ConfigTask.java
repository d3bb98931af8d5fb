/*
 * Main-thread step posted by ConfigCallback: passes the callback's SettingsManager and CacheConfig
 * plus the captured flag to SettingsManager.accessHandleResult.
 */
package unnamed;

public class ConfigTask implements Runnable {
    public final ConfigCallback callback;
    public final boolean enabled;

    public ConfigTask(ConfigCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long __start = System.currentTimeMillis();
        try {
            // Both objects are read through the callback at run time; enabled was fixed when the
            // task was created.
            SettingsManager.accessHandleResult(this.callback.settingsManager, this.callback.cacheConfig, this.enabled);
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299449L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
