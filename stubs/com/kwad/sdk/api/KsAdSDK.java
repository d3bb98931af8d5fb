// Stand-in for the Kuaishou ad SDK's KsAdSDK (com.kwad.sdk.api): init with an app id; the load manager exists only
// after a successful init (null before, as callers check).
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return false;
        }
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /** Personalised recommendation on or off (the stand-in recommends nothing). */
    public static void setPersonalRecommend(boolean enable) {
    }

    /** Resumes the content page played last (the Kuaishou content SDK's current player). */
    public static void resumeCurrentPlayer() {
        if (KsContentPage.current != null) {
            KsContentPage.current.resume();
        }
    }

    public static void pauseCurrentPlayer() {
        if (KsContentPage.current != null) {
            KsContentPage.current.pause();
        }
    }
}
