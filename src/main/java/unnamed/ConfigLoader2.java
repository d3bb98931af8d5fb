package unnamed;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 第三方 SDK 的可用检查：按名称找到 SDK 的类，读它的版本字段（key），不低于最低版本即为已加载
 */
public final class ConfigLoader2 {

    private final String seriesId;
    private String key;
    private int minVersion;
    private boolean loaded;

    public ConfigLoader2(String seriesId) {
        this.seriesId = seriesId;
    }

    public ConfigLoader2 setMinVersion(int minVersion) {
        this.minVersion = minVersion;
        return this;
    }

    public ConfigLoader2 setKey(String key) {
        this.key = key;
        return this;
    }

    public void load(Context context) {
        // Cleared first, so a failed lookup leaves the SDK reported as not loaded.
        loaded = false;
        try {
            Class<?> sdkClass = Class.forName(seriesId);
            Field versionField = sdkClass.getField(key);
            // get(null) reads a static field. An instance field throws here, and the SDK then
            // counts as not loaded.
            Object version = versionField.get(null);
            // Dots are dropped from string versions: "3.2.1" becomes 321, which is then compared
            // with minVersion.
            int versionCode = version instanceof Number
                    ? ((Number) version).intValue()
                    : Integer.parseInt(String.valueOf(version).replace(".", ""));
            loaded = versionCode >= minVersion;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
