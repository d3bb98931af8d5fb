// Stand-in for the CSJ/Pangle ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): a plain express view that
// renders at once, reports its show when attached and its clicks; as an interstitial it lays over the activity and
// is dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final View expressView;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.expressView = StubAds.plainView(context, "CSJ express " + slot.getCodeID(), Color.rgb(220, 120, 40));
        expressView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 2);
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null && !destroyed) listener.onAdShow(v, 2);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void render() {
        StubAds.post(() -> {
            if (listener == null) return;
            if (destroyed) {
                listener.onRenderFail(expressView, "ad destroyed", StubAds.ERROR_SLOT);
            } else {
                listener.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void showInteractionExpressAd(Activity activity) {
        final View view = StubAds.showOver(activity, "CSJ interstitial " + slot.getCodeID(), Color.rgb(220, 120, 40));
        StubAds.post(() -> {
            if (listener != null) listener.onAdShow(view, 2);
            StubAds.remove(view);
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        destroyed = true;
        StubAds.remove(expressView);
    }
}
