// Stand-in for the GDT ad SDK's GDTAdSdk (com.qq.e.comm.managers): init with the app id, and the ad manager.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    static String appId;
    private static final GDTADManager MANAGER = new GDTADManager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        if (appId == null) {
            StubAds.track(context);
        }
        appId = id;
    }

    public static GDTADManager getGDTAdManger() {
        return MANAGER;
    }
}
