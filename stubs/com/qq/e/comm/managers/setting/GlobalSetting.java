// Stand-in for the GDT ad SDK's GlobalSetting (com.qq.e.comm.managers.setting): privacy switches (the stand-in
// collects nothing, so they change nothing).
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
