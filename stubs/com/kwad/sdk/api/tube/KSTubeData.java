// Stand-in for the Kuaishou content SDK's episode data of a tube (com.kwad.sdk.api.tube.KSTubeData).
package com.kwad.sdk.api.tube;

public class KSTubeData {
    public long authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int episodeNumber;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public boolean isLocked;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
