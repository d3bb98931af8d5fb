// Stand-in for the GDT ad SDK's GlobalSetting (com.qq.e.comm.managers.setting): privacy switches, kept.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static boolean agreePrivacyStrategy;
    private static boolean collectAppInstallStatus;

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
