// Stand-in for the CSJ/Pangle ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk): init with an app id, start, and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        StubAds.post(() -> {
            if (config == null || TextUtils.isEmpty(config.getAppId())) {
                started = false;
                if (callback != null) callback.fail(StubAds.ERROR_NOT_INIT, "app id missing");
                return;
            }
            started = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static void updateAdConfig(TTAdConfig update) {
        if (config != null && update != null) {
            config.setData(update.getData());
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
