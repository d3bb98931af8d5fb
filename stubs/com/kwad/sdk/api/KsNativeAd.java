// Stand-in for the Kuaishou ad SDK's KsNativeAd (com.kwad.sdk.api): a self-rendered ad's material (named after its
// placement; no images, no app) and its interaction registration.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    private final KsScene scene;
    private final AdTemplate adTemplate;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(Context context, KsScene scene) {
        this.scene = scene;
        this.adTemplate = StubAds.template(scene.getPosId());
    }

    public String getAppName() {
        return null;
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAdDescription() {
        return adTemplate.adInfoList.get(0).adBaseInfo.productName;
    }

    public String getActionDescription() {
        return "";
    }

    public String getAdSource() {
        return "KS";
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    /** 2: opens a web page (not an app download). */
    public int getInteractionType() {
        return 2;
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        StubAds.post(() -> listener.onAdShow(this));
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
