package unnamed;

/** A request for a cached resource: its address and the key its file is named by. */
public class CacheRequest {
    private final String url;

    public CacheRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        // Derived from the URL on each call, so equal URLs share one file.
        return Md5Utils.md5Hex(url);
    }
}
