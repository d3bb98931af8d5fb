// Stand-in for the Kuaishou content SDK's tube (short-drama) page params (com.kwad.sdk.api.tube.KSTubeParam): the
// free and unlock episode counts the content page uses; the page's look settings have no effect here.
package com.kwad.sdk.api.tube;

public final class KSTubeParam {
    public int freeEpisodeCount;
    public int unlockEpisodeCount;

    private KSTubeParam() {
    }

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        this.freeEpisodeCount = count;
        return this;
    }

    public KSTubeParam setUnlockEpisodeCount(int count) {
        this.unlockEpisodeCount = count;
        return this;
    }

    public KSTubeParam setShowTitleBar(boolean show) {
        return this;
    }

    public KSTubeParam setUserId(String userId) {
        return this;
    }

    public KSTubeParam setUserName(String userName) {
        return this;
    }

    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        return this;
    }

    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) {
        return this;
    }
}
