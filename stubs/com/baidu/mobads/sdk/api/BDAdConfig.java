// Stand-in for the Baidu ad SDK's BDAdConfig (com.baidu.mobads.sdk.api) and its Builder: init with the app sid.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static String appsid;

    private final Context context;
    private final String configAppsid;

    private BDAdConfig(Context context, String appsid) {
        this.context = context;
        this.configAppsid = appsid;
    }

    public void init() {
        if (appsid == null) {
            StubAds.track(context);
        }
        appsid = configAppsid;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appsid);
        }
    }
}
