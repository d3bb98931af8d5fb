// Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (com.kwad.components.core.internal.api): a native
// ad's video options (the stand-in's ads play no video, so they change nothing).
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {

    public void setVideoSoundEnable(boolean enable) {
    }
}
