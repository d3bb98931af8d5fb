// Stand-in for content.drama.ZpDrama, the in-house ("zp") drama model that DramaItem.zpDrama holds
// (not served by any registry): the fields its users read and write, and the static copy.
package content.drama;

public class ZpDrama {
    public String id;
    public String dramaId;
    public String dramaName;
    public String title;
    public String desc;
    public String typeName;
    public String coverUrl;
    public String playUrl;
    public int count;
    public int current;
    public int currentNo;
    public int maxEpisodeNo;
    public int episodeCount;
    public int totalEpisodes;
    public int lastViewNo;
    public int unlockIndex;

    /** A field-by-field copy of {@code other}, or null when there is none. */
    public static ZpDrama copy(ZpDrama other) {
        if (other == null) {
            return null;
        }
        ZpDrama result = new ZpDrama();
        result.id = other.id;
        result.dramaId = other.dramaId;
        result.dramaName = other.dramaName;
        result.title = other.title;
        result.desc = other.desc;
        result.typeName = other.typeName;
        result.coverUrl = other.coverUrl;
        result.playUrl = other.playUrl;
        result.count = other.count;
        result.current = other.current;
        result.currentNo = other.currentNo;
        result.maxEpisodeNo = other.maxEpisodeNo;
        result.episodeCount = other.episodeCount;
        result.totalEpisodes = other.totalEpisodes;
        result.lastViewNo = other.lastViewNo;
        result.unlockIndex = other.unlockIndex;
        return result;
    }
}
