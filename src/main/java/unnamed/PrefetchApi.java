package unnamed;

import android.content.Context;

public interface PrefetchApi {
    /**
     * The result comes back through the AlipayAuthCallback that is passed in.
     */
    void prefetch(Context context, AlipayAuthCallback callback);
}
