package unnamed;

import com.android.volley.toolbox.JsonRequest;

/** A Volley request whose body is a string and whose result goes to a {@link Response2.SuccessListener}. */
public abstract class BaseVolleyRequest<T> extends JsonRequest<T> {

    public BaseVolleyRequest(int method, String url, String requestBody,
                             Response2.SuccessListener<T> listener, Response2.ErrorListener errorListener) {
        // JsonRequest sends requestBody as UTF-8 and routes both listeners; subclasses still parse
        // the response.
        super(method, url, requestBody, listener, errorListener);
    }

    /** The address the request was made with. */
    public String getBaseUrl() {
        return super.getUrl();
    }
}
