// Stand-in for the CSJ content SDK's entry point (com.bytedance.sdk.dp.DPSdk): init keeps the app key and config,
// start succeeds only after an init with a non-empty key; factory() builds plain widgets offline.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static Context context;
    private static String appKey;
    private static DPSdkConfig config;
    private static boolean started;
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new ContentWidget(params == null ? null : params.listener);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new ContentWidget(null);
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new ContentWidget(null);
        }
    };

    private DPSdk() {
    }

    public static void init(Context context, String appKey, DPSdkConfig config) {
        DPSdk.context = context;
        DPSdk.appKey = appKey;
        DPSdk.config = config;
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

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
