// Stand-in for the CSJ short-drama SDK's unlock decision (com.bytedance.sdk.djx.model.DJXDramaUnlockInfo).
package com.bytedance.sdk.djx.model;

public final class DJXDramaUnlockInfo {
    private final long dramaId;
    public final int lockSet;
    private final DJXDramaUnlockMethod method;
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
    }
}
