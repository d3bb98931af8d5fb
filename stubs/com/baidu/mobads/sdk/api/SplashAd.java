// Stand-in for the Baidu ad SDK's SplashAd (com.baidu.mobads.sdk.api): loads offline; shown as a plain view in the
// container that presents and is dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private View shownView;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        StubAds.post(() -> {
            String error = StubAds.check(adPlaceId);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        // The view is dismissed on the next main-loop turn, with none of the Baidu splash's
        // countdown or skip button.
        shownView = StubAds.plainView(context, "Baidu splash " + adPlaceId);
        shownView.setOnClickListener(v -> listener.onAdClick());
        container.addView(shownView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StubAds.post(() -> {
            listener.onAdPresent();
            StubAds.remove(shownView);
            listener.onAdDismissed();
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

    public void destroy() {
        StubAds.remove(shownView);
    }
}
