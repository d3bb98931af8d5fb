package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * JSON 请求：请求体为 JSON 对象，响应解析成 JSONObject 交给成功回调，失败交给错误回调
 */
public class BaseJsonRequest extends Request<JSONObject> {
    private final JSONObject requestBody;
    private final Response2.SuccessListener<JSONObject> listener;
    private final Response2.ErrorListener errorListener;

    public BaseJsonRequest(int method, String url, JSONObject requestBody,
                           Response2.SuccessListener<JSONObject> listener,
                           Response2.ErrorListener errorListener) {
        // Volley's own listener is left null: errors reach errorListener through the deliverError
        // override below.
        super(method, url, null);
        this.requestBody = requestBody;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // With no body object nothing is sent. Otherwise the JSON text goes out as UTF-8, matching
        // the content type above.
        return requestBody == null ? null : requestBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in Content-Type, or UTF-8 when none is given.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // Malformed JSON becomes a ParseError, so it reaches the error listener and not the
            // success one.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // Either listener may be null; the result is then dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
