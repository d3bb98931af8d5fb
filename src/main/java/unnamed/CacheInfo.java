package unnamed;

/** Cached data the server sends with the config. */
public class CacheInfo {
    /**
     * Kept as the raw string; nothing here parses it.
     */
    public String payload;
}
