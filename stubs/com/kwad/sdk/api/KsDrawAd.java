// Stand-in for the Kuaishou ad SDK's KsDrawAd (com.kwad.sdk.api): a plain full-screen feed view that shows when
// attached and reports clicks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

public class KsDrawAd {
    private final KsScene scene;
    private final AdTemplate adTemplate;
    private AdInteractionListener listener;
    private View drawView;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    KsDrawAd(KsScene scene) {
        this.scene = scene;
        this.adTemplate = StubAds.template(scene.getPosId());
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = StubAds.plainView(context, "KS draw " + scene.getPosId());
            drawView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                        listener.onVideoPlayStart();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return drawView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
