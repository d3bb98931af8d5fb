/*
 * Volley JSON request for server replies that carry a status code, a message and a payload.
 * parseNetworkResponse turns the raw bytes into a JSONObject. deliverResponse then routes that
 * object through handleResponse, which passes the payload to the success listener or reports a
 * YGServerError or ParseError. The JSONObject given to the constructor becomes the HTTP body. The
 * separate body string, with one key removed when present, is sent as a header value in place of
 * Volley's default headers.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest extends JsonObjectRequest {

    /**
     * Status values; STATUS_OK is the default code that handleResponse treats as success.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_PARSE_ERROR = -2;
    public static final int STATUS_NETWORK_ERROR = -3;
    public static final int STATUS_TIMEOUT = -4;

    /**
     * String that getHeaders sends as a header value; it is not the HTTP body.
     */
    private String requestBody;
    /**
     * Value of the response code field that counts as success.
     */
    private int expectedCode = STATUS_OK;

    public JsonApiRequest(int method, String url, JSONObject requestBody,
                          String body,
                          Response2.SuccessListener<JSONObject> listener,
                          Response2.ErrorListener errorListener) {
        this(method, url, requestBody, body, listener, errorListener, STATUS_OK);
    }

    public JsonApiRequest(int method, String url, JSONObject requestBody,
                          String body,
                          Response2.SuccessListener<JSONObject> listener,
                          Response2.ErrorListener errorListener,
                          int expectedCode) {
        super(method, url, requestBody, listener, errorListener);
        this.requestBody = body;
        // A body that is not JSON is kept unchanged. Only a parsed object that contains the key is
        // rewritten, so a body holding that key plus others is sent with just the others.
        try {
            // if the body is a JSON object, drop one key from it
            JSONObject post = new JSONObject(body);
            if (post.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                post.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.requestBody = post.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedCode = expectedCode;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The HTTP body is the JSONObject passed to the super constructor, not requestBody.
        final byte[] bytes = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt yields 0 when the field is missing or not numeric, so with the default
            // expectedCode a reply without a code is treated as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == expectedCode) {
                String payload = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both the decoded marker and an empty string mean there is no payload.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(payload) || "".equals(payload)) {
                    // no payload: deliver an empty JSONObject
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject gives null when the payload field is not a JSON object, and
                    // that null is what the listener receives.
                    JSONObject payloadObject = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // super.deliverResponse reaches the listener directly; calling this class's
                    // deliverResponse instead would loop back into handleResponse.
                    super.deliverResponse(payloadObject);
                }
            } else {
                // Any other code, e.g. 1001, becomes a YGServerError carrying 1001 and the
                // server's message.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (AppLog.isEnabled()) {
                e.printStackTrace();
            }
            // Anything thrown above, including by the success listener, becomes a ParseError that
            // keeps the original stack trace.
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        // Replaces the content type that Volley's JSON request would report by default.
        String k = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        try {
            // StorageFiles turns the bytes into text before parsing; cache metadata comes from the
            // response headers.
            String jsonString = StorageFiles.bytesToStringMaybeGzip(response.data);
            Response<JSONObject> parsed = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parsed;
        } catch (Exception je) {
            Response<JSONObject> failed = Response.error(new ParseError(je));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return failed;
        }
    }

    // Sends the stored body as a header when present, else the default headers
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        //优先用请求携带的请求体
        if (!TextUtils.isEmpty(requestBody)) {
            // The map holds only this one header, so the superclass headers are left out whenever
            // a body string exists.
            Map<String, String> extHeaders = new HashMap<>();
            extHeaders.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                requestBody
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extHeaders;
        } else {
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Every parsed response passes through handleResponse, which decides between success and
        // error delivery.
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
