// Stand-in for the Baidu content union SDK's web (H5 list) request parameters (com.baidu.mobads.sdk.api.CPUWebAdRequestParam):
// the stand-in loads no content, so the settings change nothing.
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {

    private CPUWebAdRequestParam() {
    }

    public static final class Builder {
        public Builder setCustomUserId(String customUserId) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
