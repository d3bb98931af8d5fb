/*
 * Holds the details of a tube and maps them to JSON keys through fastjson annotations. copy builds
 * a shallow duplicate, and toString prints every field in one line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ContentInfo {
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * Uses the JSON key isFinished rather than the field name.
     */
    @JSONField(name = "isFinished")
    public boolean finished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    /**
     * Typed as Object, so its JSON value stays in whatever form fastjson parses it to.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    /**
     * Copies ten fields into a new instance, sharing the same String references. detailParam is
     * not carried over and stays null in the copy, and a null src throws NullPointerException.
     */
    public static ContentInfo copy(ContentInfo src) {
        ContentInfo cp = new ContentInfo();
        cp.authorId = src.authorId;
        cp.authorName = src.authorName;
        cp.tubeId = src.tubeId;
        cp.tubeName = src.tubeName;
        cp.totalEpisodeCount = src.totalEpisodeCount;
        cp.playCount = src.playCount;
        cp.coverUrl = src.coverUrl;
        cp.finished = src.finished;
        cp.freeEpisodeCount = src.freeEpisodeCount;
        cp.unlockEpisodeCount = src.unlockEpisodeCount;
        return cp;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null fields print as null. The text ends
        // with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam +
                "}";
    }
}
