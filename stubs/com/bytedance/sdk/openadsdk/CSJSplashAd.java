// Stand-in for the CSJ/Pangle ad SDK's CSJSplashAd (com.bytedance.sdk.openadsdk): a plain splash view that shows,
// then closes as a finished countdown (close type 3); the click-eye (small window) is the same view moved.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot slot) {
        splashView = StubAds.plainView(context, "CSJ splash " + slot.getCodeID(), Color.rgb(200, 60, 40));
        splashView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        StubAds.remove(splashView);
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StubAds.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
            // Close follows show in the same posted task, so no countdown runs; the SDK closes the
            // splash only after its countdown or a skip.
            if (listener != null) listener.onSplashAdClose(this, 3);
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
        StubAds.remove(splashView);
        container.addView(splashView);
        StubAds.post(() -> {
            StubAds.remove(splashView);
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
        });
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    /**
     * The listener is dropped, so it never hears of downloads; the SDK reports download progress
     * to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
