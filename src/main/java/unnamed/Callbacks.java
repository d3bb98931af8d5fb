package unnamed;

import com.android.volley.VolleyError;

/** The {@link Response2} listeners under the onSuccess / onError names. */
public final class Callbacks {
    private Callbacks() {
    }

    public interface SuccessCallback<T> extends Response2.SuccessListener<T> {
        void onSuccess(T response);

        /**
         * The default bridges let a lambda implement onSuccess alone and still serve as a
         * Response2 listener.
         */
        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorCallback extends Response2.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
