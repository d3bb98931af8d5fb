// Stand-in for the Baidu ad SDK's RewardVideoAd (com.baidu.mobads.sdk.api): loads offline; shown as a plain view over
// the resumed activity that plays to its end, verifies the reward and closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdLoaded();

        void onAdFailed(String message);

        void onAdClick();

        void onAdClose(float playScale);

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        StubAds.post(() -> {
            String error = StubAds.check(adPlaceId);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        final Activity activity = StubAds.resumedActivity(context);
        if (!loaded || activity == null) {
            StubAds.post(() -> listener.onAdFailed(loaded ? "no activity to show in" : "ad not loaded"));
            return;
        }
        loaded = false;
        final View view = StubAds.showOver(activity, "Baidu reward " + adPlaceId);
        StubAds.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            StubAds.remove(view);
            listener.onAdClose(1f);
        });
    }

    /** No price: the stand-in's ads don't bid. */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
