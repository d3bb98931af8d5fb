// Stand-in for the CSJ/Pangle ad SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk): shown as a plain view over
// the activity that plays to its end, grants the reward and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    private static final long VALID_MILLIS = 60 * 60 * 1000L;

    private final AdSlot slot;
    private final long expiration = System.currentTimeMillis() + VALID_MILLIS;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean rewardValid, int rewardType, Bundle extraInfo);
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        final View view = StubAds.showOver(activity, "CSJ reward " + slot.getCodeID(), Color.rgb(200, 60, 40));
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, slot.getCodeID(), 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
            StubAds.remove(view);
            if (listener != null) listener.onAdClose();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public long getExpirationTimestamp() {
        return expiration;
    }
}
