// Stand-in for the Kuaishou ad SDK's KsLoadManager (com.kwad.sdk.api), ad side: loads each ad type offline. A scene
// without a placement id (posId <= 0) gets no ad, through the listener's error callback.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    private static boolean unknown(KsScene scene) {
        return scene == null || scene.getPosId() <= 0;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StubAds.post(() -> {
            if (unknown(scene)) {
                listener.onError(StubAds.ERROR_NO_AD, "unknown posId");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StubAds.post(() -> {
            if (unknown(scene)) {
                listener.onError(StubAds.ERROR_NO_AD, "unknown posId");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StubAds.post(() -> {
            if (unknown(scene)) {
                listener.onError(StubAds.ERROR_NO_AD, "unknown posId");
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StubAds.post(() -> {
            if (unknown(scene)) {
                listener.onError(StubAds.ERROR_NO_AD, "unknown posId");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StubAds.post(() -> {
            if (unknown(scene)) {
                listener.onError(StubAds.ERROR_NO_AD, "unknown posId");
                return;
            }
            listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene)));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StubAds.post(() -> {
            if (unknown(scene)) {
                listener.onError(StubAds.ERROR_NO_AD, "unknown posId");
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            ads.add(new KsNativeAd(context, scene));
            listener.onNativeAdLoad(ads);
        });
    }

    /** A bid token only for a scene the SDK can serve; "" otherwise. */
    public String getBidRequestToken(KsScene scene) {
        return unknown(scene) ? "" : String.valueOf(scene.getPosId());
    }

    /** The content SDK's tube (short-drama) page for a scene (see KsTubePage). */
    public KsTubePage loadTubePage(KsScene scene, com.kwad.sdk.api.tube.KSTubeParam param) {
        return new KsTubePage(scene, param);
    }
}
