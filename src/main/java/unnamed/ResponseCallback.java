package unnamed;

import org.json.JSONObject;

/** Takes a request's result. */
public interface ResponseCallback<T> {
    void accept(T value);

    /** The result with its status: the data is handed on to {@link #accept}. */
    @SuppressWarnings("unchecked")
    default void onResponse(boolean success, String code, String message, JSONObject data) {
        // The cast is unchecked, so T must accept a JSONObject. The success flag, code and message
        // are ignored.
        accept((T) data);
    }
}
