package unnamed;

import android.content.Context;

public interface CacheableChecker {
    void clearCache(Context context);

    /**
     * The result arrives through the callback instead of a return value.
     */
    void checkStatus(Callback5<Boolean> callback);
}
