package unnamed;

import android.content.Context;

public interface AuthApi {
    void authorize(Context context, LoginCallback3 callback);

    /**
     * Both take a callback, so the outcome arrives there rather than as a return value.
     */
    void authorizeWithCheck(Context context, LoginCallback3 callback);
}
