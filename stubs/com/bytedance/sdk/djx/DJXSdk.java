// Stand-in for the CSJ short-drama SDK's entry point (com.bytedance.sdk.djx.DJXSdk): init keeps the app key and
// config, start succeeds only after an init with a non-empty key; service() and factory() work offline.
package com.bytedance.sdk.djx;

import android.content.Context;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static Context context;
    private static String appKey;
    private static DJXSdkConfig config;
    private static boolean started;
    private static final IDJXService SERVICE = new OfflineDramaService();
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDramaDetail(com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams params) {
            return new DramaDetailWidget(params);
        }
    };

    private DJXSdk() {
    }

    public static void init(Context context, String appKey, DJXSdkConfig config) {
        DJXSdk.context = context;
        DJXSdk.appKey = appKey;
        DJXSdk.config = config;
    }

    public static void start(StartListener listener) {
        started = context != null && appKey != null && !appKey.isEmpty();
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "not initialized or empty app key");
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
