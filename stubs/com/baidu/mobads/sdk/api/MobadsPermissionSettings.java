// Stand-in for the Baidu ad SDK's MobadsPermissionSettings (com.baidu.mobads.sdk.api): permission switches (the stand-in reads no device data, so they change nothing).
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }
}
