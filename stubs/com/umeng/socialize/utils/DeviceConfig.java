// Stand-in for Umeng share's device helper (com.umeng.socialize.utils.DeviceConfig), which no registry serves.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The MAC address: Android has not handed it to apps since 6.0. */
    public static String getMac(Context context) {
        return "";
    }
}
