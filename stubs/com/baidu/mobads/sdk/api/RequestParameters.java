// Stand-in for the Baidu ad SDK's RequestParameters (com.baidu.mobads.sdk.api) and its Builder: the stand-in's
// ads load without a server, so the request settings change nothing.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public Builder addCustExt(String key, String value) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
