package unnamed;

/**
 * 当前内容渠道来源（快手短剧列表的位置、百度资讯的内容来源）
 */
public final class ChannelSourceProvider {

    private static final ChannelSourceProvider INSTANCE = new ChannelSourceProvider();

    /**
     * The one Source of the process: getCurrent always returns this same object, never a copy.
     */
    private final Source current = new Source();

    private ChannelSourceProvider() {
    }

    public static ChannelSourceProvider getInstance() {
        return INSTANCE;
    }

    public Source getCurrent() {
        return current;
    }

    public static final class Source {
        private long id;

        public long getId() {
            return id;
        }
    }
}
