// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (com.kwad.sdk.api): shown as a plain view over the activity
// that shows, plays and closes.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

public class KsInterstitialAd {
    private final KsScene scene;
    private final AdTemplate adTemplate;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
        this.adTemplate = StubAds.template(scene.getPosId());
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final View view = StubAds.showOver(activity, "KS interstitial " + scene.getPosId());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
            }
            StubAds.remove(view);
            if (listener != null) {
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
