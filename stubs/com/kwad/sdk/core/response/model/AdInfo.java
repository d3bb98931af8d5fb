// Stand-in for the Kuaishou ad SDK's AdInfo (com.kwad.sdk.core.response.model): the ad's base info, read by the app
// (through reflection on the ad objects' adTemplate field).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
