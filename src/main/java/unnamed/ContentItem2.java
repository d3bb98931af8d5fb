package unnamed;

/** A Kuaishou drama episode as the app keeps it: the page item and its drama details. */
public class ContentItem2 {
    public String id;
    public int position;
    public long videoDuration;
    /**
     * May be null, since no constructor fills it.
     */
    public ContentItemDetail detail;
    public Object item;

    public static class ContentItemDetail {
        public long id;
        public String dramaId;
        public String title;
        public String description;
        public String coverUrl;
        public long authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        /**
         * Two pairs look alike, episodeNumber with currentNo and totalEpisodeCount with
         * totalEpisodes; nothing here keeps them in step.
         */
        public int episodeNumber;
        public int currentNo;
        public int totalEpisodeCount;
        public int totalEpisodes;
        public long playCount;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public String playId;
    }
}
