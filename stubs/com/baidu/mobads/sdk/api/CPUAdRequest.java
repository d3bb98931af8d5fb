// Stand-in for the Baidu content union SDK's feed request parameters (com.baidu.mobads.sdk.api.CPUAdRequest):
// the stand-in's loads fail without a content server, so the settings change nothing.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {

    private CPUAdRequest() {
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

        public Builder setListScene(int listScene) {
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
