package unnamed;

/** Builds a service address from its base, function and query. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String getSignUtl(String base, String function, String params) {
        String url = base + function;
        if (params == null || params.isEmpty()) {
            return url;
        }
        // Joins with "&" when the url already has a query. For example, ("a?x=1", "", "y=2") gives
        // "a?x=1&y=2".
        return url + (url.contains("?") ? "&" : "?") + params;
    }
}
