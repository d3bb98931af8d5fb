package unnamed;

import com.android.volley.Response;

/** The request families' listener pair: Volley's listeners under the app's name. */
public final class Response2 {
    private Response2() {
    }

    /**
     * Any lambda that fits Volley's Response.Listener fits here as well.
     */
    public interface SuccessListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
    }
}
