package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** A Volley request that hands its result to a {@link Response2.SuccessListener}; by default the result is the body as text. */
public class Request2<T> extends Request<T> {
    private Response2.SuccessListener<T> listener;

    public Request2(int method, String url, Response2.SuccessListener<T> listener, Response2.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public Request2(String url, Response2.SuccessListener<T> listener, Response2.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        // The listener is dropped so that a response arriving after the cancel is ignored.
        listener = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Decodes with the charset the headers name, falling back to Volley's default when they
        // name none.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        // The cast is unchecked, so T must be String unless a subclass overrides this method.
        return Response.success((T) text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener is read once into a local, so a cancel between the check and the call
        // cannot null it.
        Response2.SuccessListener<T> current = listener;
        if (current != null) {
            current.onResponse(response);
        }
    }
}
