// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (com.kwad.sdk.api): shown as a plain view over the activity
// that plays to its end, grants the reward and is dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd {
    private final KsScene scene;
    private final AdTemplate adTemplate;
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
        this.adTemplate = StubAds.template(scene.getPosId());
    }

    /** Usable until shown once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        final View view = StubAds.showOver(activity, "KS reward " + scene.getPosId());
        StubAds.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
            StubAds.remove(view);
            if (listener != null) listener.onPageDismiss();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
