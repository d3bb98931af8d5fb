package unnamed;

import com.android.volley.Request;

/** Puts the service requests on the app's request queue. */
public final class AdConfigProvider {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private AdConfigProvider() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return VolleyQueues.getAppQueue().add(request);
    }

    /**
     * Same as add: the request goes on the app-wide Volley queue and is returned.
     */
    public static <T> Request<T> enqueue(Request<T> request) {
        return add(request);
    }
}
