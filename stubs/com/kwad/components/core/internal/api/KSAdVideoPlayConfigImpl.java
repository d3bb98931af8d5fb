// Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (com.kwad.components.core.internal.api): a native
// ad's video options.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
