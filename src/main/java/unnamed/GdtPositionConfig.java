package unnamed;

/**
 * 优量汇广告源的配置：多一个服务端竞价用的 token
 */
public class GdtPositionConfig extends AdConfig6 {
    /**
     * There is no setter, so getBiddingToken returns null unless the field is filled in by other
     * means.
     */
    private String biddingToken;

    public String getBiddingToken() {
        return biddingToken;
    }
}
