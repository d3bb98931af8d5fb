// Stand-in for the CSJ/Pangle ad SDK's TTFullScreenVideoAd (com.bytedance.sdk.openadsdk): shown as a plain view
// over the activity that plays to its end and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        final View view = StubAds.showOver(activity, "CSJ full screen " + slot.getCodeID(), Color.rgb(200, 60, 40));
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
            }
            StubAds.remove(view);
            if (listener != null) listener.onAdClose();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
