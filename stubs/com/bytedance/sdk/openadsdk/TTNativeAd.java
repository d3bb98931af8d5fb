// Stand-in for the CSJ/Pangle ad SDK's TTNativeAd (com.bytedance.sdk.openadsdk): a self-rendered ad's material
// (title, text, button, images taken from the slot) and its interaction registration.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    protected final AdSlot slot;
    private final Context context;
    private View adView;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public String getTitle() {
        return "CSJ " + slot.getCodeID();
    }

    public String getDescription() {
        return slot.getMediaExtra() != null ? slot.getMediaExtra() : "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "CSJ";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return 3;
    }

    public View getAdView() {
        if (adView == null) {
            adView = StubAds.plainView(context, getTitle(), Color.rgb(230, 150, 60));
        }
        return adView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        StubAds.post(() -> listener.onAdShow(this));
    }

    public void destroy() {
        StubAds.remove(adView);
    }
}
