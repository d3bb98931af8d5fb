// Stand-in for the CSJ short-drama SDK's init config (com.bytedance.sdk.djx.DJXSdkConfig).
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private final boolean debug;

    private DJXSdkConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public static final class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
