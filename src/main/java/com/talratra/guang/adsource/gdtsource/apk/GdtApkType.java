package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 优量汇下载类广告的应用操作：安装 / 打开
 */
public final class GdtApkType {
    /**
     * The class only holds the Type enum, and this constructor blocks instances.
     */
    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
