package unnamed;

/** The ad service module: whether it is ready, its timeout, loading an ad of a placement, its source's name. */
public interface AdService extends ServiceModule {
    boolean isReady();

    long getTimeoutMillis();

    void loadAd(String placementId, ResponseCallback callback);

    /**
     * Same as loadAd, with mediaExtra passed along with the placement.
     */
    void loadAdWithPlacement(String placementId, String mediaExtra, ResponseCallback callback);

    String getAdSourceName();
}
