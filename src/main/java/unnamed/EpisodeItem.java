package unnamed;

/** One episode in the in-house player's pager: its cover, play address and number (1-based). */
public class EpisodeItem {
    public String coverUrl;
    public String playUrl;
    public int episodeNo;
    /**
     * This is the episode the entry was built from.
     */
    public DramaItem.Episode episode;
}
