package unnamed;

import com.android.volley.Request;

/** What a request call hands back: lets the caller cancel the request. */
public final class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }

    /**
     * wrap and create do exactly what of does.
     */
    public static RequestHandle wrap(Request<?> request) {
        return of(request);
    }

    public static RequestHandle create(Request<?> request) {
        return of(request);
    }

    public void cancel() {
        // Cancels the wrapped Volley request. For a Request2, this also drops its listener so no
        // result is delivered.
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }
}
