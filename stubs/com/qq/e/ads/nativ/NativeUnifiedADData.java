// Stand-in for the GDT ad SDK's NativeUnifiedADData (com.qq.e.ads.nativ): a self-rendered ad's material (taken
// from its placement id: no images, not an app ad) and its binding; exposure is reported once bound views attach.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.StubAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener eventListener;

    /** The app-compliance data of an app ad; the stand-in's ads are no app ads. */
    public static class AppMiitInfo {
        public String getAppName() {
            return null;
        }

        public String getVersionName() {
            return null;
        }

        public String getAuthorName() {
            return null;
        }

        public String getPrivacyAgreement() {
            return null;
        }

        public String getPermissionsUrl() {
            return null;
        }
    }

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT " + posId;
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    /** 1: one image with text (no video). */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        StubAds.post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
    }
}
