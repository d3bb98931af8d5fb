package com.talratra.guang.base.log;

/**
 * Log tags that can be switched on; a tag is logged when it contains the value of an active entry.
 */
public enum LogConfigE {
    AD_LOAD,
    AD_SOURCE,
    USER_TAG,
    AD_STAT_UPLOAD_TAG,
    AD_STATIST_LOG,
    RECORD_AD_SHOW_COUNT,
    HIGH_ECPM,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_LOADER_INTERCEPT,
    AUTO_AD_LOAD,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL;

    /**
     * Returns the constant's name, so renaming a constant changes which tags it matches.
     */
    public String getValue() {
        return name();
    }
}
