// Stand-in for the GDT ad SDK's GDTADManager (com.qq.e.comm.managers): the buyer id for server bidding and the
// SDK's open/install dialog (the stand-in has no pending app, so it shows none and answers 0).
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTADManager {
    /** The buyer id is the app id the SDK was initialized with; "" before init. */
    public String getBuyerId(Map<String, Object> params) {
        return GDTAdSdk.appId == null ? "" : GDTAdSdk.appId;
    }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
