package unnamed;

/**
 * 资讯频道查询条件
 */
public class ChannelQuery {
    public String keyword;
    /**
     * Plain fields: sourceId starts at 0 and keyword at null.
     */
    public long sourceId;
}
