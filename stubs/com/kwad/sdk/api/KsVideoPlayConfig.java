// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (com.kwad.sdk.api) and its Builder: the stand-in's ads
// play no video, so the options change nothing.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
