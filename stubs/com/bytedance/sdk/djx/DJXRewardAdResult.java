// Stand-in for the CSJ short-drama SDK's reward result (com.bytedance.sdk.djx.DJXRewardAdResult).
package com.bytedance.sdk.djx;

public final class DJXRewardAdResult {
    public final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }
}
