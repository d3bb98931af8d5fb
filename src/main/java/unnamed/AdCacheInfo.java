package unnamed;

public class AdCacheInfo {
    public boolean enabled;
    /**
     * Plain holder. Until set, caching is off and the duration is zero.
     */
    public long duration;
}
