// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk.TDRisk), which no registry serves.
// Without the TongDun service there is no device fingerprint: the black box is empty.
package cn.tongdun.mobrisk;

import android.content.Context;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static Builder options;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }

    public static final class Builder {
        private String partnerCode;
        private String appKey;
        private String country;
        private boolean installPackageList = true;
        private boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }
}
