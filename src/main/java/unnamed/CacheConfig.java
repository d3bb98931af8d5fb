/*
 * Plain mutable settings holder for a cache position, with fields assigned directly by callers.
 * isEnabled resolves the effective enabled state from a nullable override and a default.
 */
package unnamed;

import java.util.List;

public class CacheConfig {
    public String positionId;
    public String sceneId;
    public List<String> urls;
    public boolean autoRefresh;
    public int priority = 1;
    public boolean isPreload;
    public int retryTimes;
    public int maxCount;
    public long expireTime;
    public boolean defaultEnabled = true;
    public AdCacheInfo adStrategy;
    /**
     * Null means no override; when it is set, it takes precedence over defaultEnabled in
     * isEnabled.
     */
    public Boolean enabledOverride;
    public int statusCode;
    public boolean verified;
    public String token;
    public int level;
    public boolean enabledFlag;
    public String extraConfig;

    public interface StatusCode {
        int SUCCESS = 200;
        int SERVER_ERROR = 500;
        int NETWORK_ERROR = -2;
        int UNKNOWN_ERROR = -1;
    }

    /**
     * Example: an override of FALSE with defaultEnabled true gives false, while a null override
     * gives defaultEnabled, which starts as true.
     */
    public boolean isEnabled() {
        long __startTime = System.currentTimeMillis();
        try {
            if (enabledOverride != null) {
                return enabledOverride;
            }
            return defaultEnabled;
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185299455L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
