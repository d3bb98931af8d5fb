package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad an ad record came from. */
public enum AInfoAdSourceType {
    /**
     * type is ordinal() minus one, since ERROR takes -1.
     */
    ERROR(-1), OTHER(0), REWARD_VIDEO(1), FULL_VIDEO(2), FEED(3), INTERACTION(4), SPLASH(5), BANNER(6), NOTIFICATION(7);

    public final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }
}
