package com.talratra.guang.adcore.ad.loader;

/**
 * The ad SDKs the ad core knows, each with its code and name.
 */
public enum AdVersion {
    CSJ,
    GDT,
    KuaiShou,
    MOBVISTA,
    BAIDU,
    Sigmob,
    Vloveplay,
    MUSTANG,
    CSJMediation,
    TopOn,
    Bingomobi,
    OPPO,
    VIVO,
    TANX,
    ZJ;

    /**
     * Codes start at 1 in declaration order: CSJ is 1, GDT is 2 and ZJ is 15. Add new SDKs only at
     * the end, or existing codes shift.
     */
    public int getTargetCode() {
        return ordinal() + 1;
    }

    /**
     * This is the constant's own name, so renaming a constant changes the name it reports.
     */
    public String getTargetName() {
        return name();
    }
}
