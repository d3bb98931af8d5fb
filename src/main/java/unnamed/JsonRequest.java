/*
 * Builds Volley requests that send a JSON object as an encoded body and hand the server's reply
 * back to a caller as a JSONObject. A caller gets a JsonRequestBuilder from newBuilder, and
 * buildJson turns it into a JsonRequest. createRequest then wraps the request state in a
 * JsonBodyRequest and routes both outcomes through deliverSuccess or deliverError to the stored
 * callback and listener. Inside JsonBodyRequest, parseNetworkResponse turns the raw bytes into a
 * string, deliverResponse sends it to parseResponse, and parseResponse checks the business code
 * field. Only a matching code passes the content string on to the wrapping listener, which parses
 * it into a JSONObject.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the generic ApiRequest to JSONObject results, so callers receive parsed objects rather
 * than strings.
 */
public final class JsonRequest extends ApiRequest<JsonRequest, JSONObject> {

    public JsonRequest(ApiRequestBuilder<JsonRequest, JSONObject> builder) {
        super(builder);
        // Runs after the superclass copies builder state, so it replaces any retry count set there
        // with 0. createRequest passes this field as the business code that a reply must carry to
        // count as success.
        this.retryCount = 0;
    }

    private void deliverSuccess(final String url, final JSONObject response) {
        // Each method records its start time and prints the elapsed milliseconds only when they
        // exceed a fixed, very large threshold. The timing here covers both the logging and the
        // caller's callback.
        long startTime = System.currentTimeMillis();
        // All request details are logged before the callback runs, so they appear even if the
        // callback throws.
        if (AppLog.isEnabled()) {
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no callback set, a successful reply is logged and then dropped.
        if (callback != null) {
            callback.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ApiRequestBuilder<JsonRequest, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // Builders from this factory always target the queue returned by
        // VolleyManager.getSmallQueue for the given context.
        JsonRequestBuilder builder = new JsonRequestBuilder(context, VolleyManager.getSmallQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * This mirrors deliverSuccess, but it logs the error's message instead of the body and then
     * notifies the error listener. Errors are silently dropped when no listener is set.
     */
    private void deliverError(final String url, final VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(final String asdk, final JSONObject object) {
        long startTime = System.currentTimeMillis();
        Response2.SuccessListener<JSONObject> successListener = new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                deliverSuccess(asdk, response);
            }
        };
        Response2.ErrorListener errorListener = new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(asdk, error);
            }
        };
        Request<String> request = new JsonBodyRequest(requestMethod, apiPath, object, asdk, shouldCache, successListener, errorListener, retryCount);
        // The builder's headers field is used as the retry policy when present. Otherwise a new
        // RetryPolicy is built from 10000, 1 and 1.0F.
        if (headers != null) {
            request.setRetryPolicy(headers);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }
        if (AppLog.isEnabled()) {
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            // When an array of parameters was given, it is logged in place of the object params.
            if (paramArray != null) {
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            }
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + asdk);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Extends the raw ApiRequestBuilder, so its params and apiPath fields are the inherited
     * builder state read by buildJson.
     */
    public static class JsonRequestBuilder extends ApiRequestBuilder {
        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public JsonRequest buildJson() {
            long startTime = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so later logging and encoding
            // never see null here.
            if (params == null) {
                params = new JSONObject();
            }
            // apiPath is required. The exception is created first, the timing check runs, and then
            // the exception is thrown, so no JsonRequest exists without a path.
            if (apiPath == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185300036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            JsonRequest request = new JsonRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public ApiRequest self() {
            long startTime = System.currentTimeMillis();
            JsonRequest request = buildJson();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * Wraps the caller's JSON callback around a String-level Volley request. Each reply goes
     * through business-code checking in parseResponse before any JSON conversion happens.
     */
    public static class JsonBodyRequest extends BaseVolleyRequest {
        // 业务code码
        private int successCode = 0;
        private String requestBody;
        private boolean compressed;
        public static final int DEFAULT_CODE = 0;

        /**
         * The body sent is Convert.encode applied to jsonRequest.toString(), so jsonRequest must
         * not be null. The string listener given to super is the only place a JSONObject is
         * produced for the callback.
         */
        public JsonBodyRequest(int method, String url, JSONObject jsonRequest,
                               String requestBody, boolean compressed,
                               final Response2.SuccessListener<JSONObject> callback, final Response2.ErrorListener errorListener, int successCode) {
            super(method,
                    url,
                    Convert.encode(jsonRequest.toString()),
                    new Response2.SuccessListener<String>() {
                        @SuppressWarnings({"unchecked", "rawtypes"})
                        @Override
                        public void onResponse(String response) {
                            long startTime = System.currentTimeMillis();
                            // With a null callback the content string is ignored. A reply that
                            // isn't a JSON object, for example a bare array or text, raises
                            // JSONException and is passed to errorListener wrapped in a
                            // VolleyError.
                            if (callback != null) {
                                try {
                                    JSONObject output = new JSONObject(response);
                                    ((Response2.SuccessListener) callback).onResponse(output);
                                } catch (JSONException e) {
                                    errorListener.onErrorResponse(new VolleyError(e));
                                }
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185300037L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    errorListener);
            // Set after super returns, and read later by parseNetworkResponse to decide whether to
            // run Convert.decode.
            this.compressed = compressed;
            if (AppLog.isEnabled()) {
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }
            this.successCode = successCode;
            this.requestBody = requestBody;
            // If requestBody parses as a JSON object that holds a certain key, that key is removed
            // and the body is re-serialised. A body that isn't JSON, or is null, is kept unchanged
            // because the JSONException is swallowed.
            try {
                JSONObject jsonObject = new JSONObject(this.requestBody);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.requestBody = jsonObject.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * Called through deliverResponse. It uses super.deliverResponse to reach the wrapping
         * string listener; calling its own override would recurse back into this method.
         */
        public void parseResponse(String response) {
            long startTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null response, such as one from an empty body that failed to decode, delivers a
            // fixed string instead of failing.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185300037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt gives 0 when the code field is missing or not numeric. A reply without a
                // code therefore counts as success whenever successCode is 0.
                int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errorCode == successCode) {
                    String contentStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An absent, empty or placeholder content value is replaced by a fixed string,
                    // so the listener always receives something to parse.
                    if (contentStr == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(contentStr) || "".equals(contentStr)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(contentStr);
                    }
                } else {
                    // A mismatched code becomes a YGServerError carrying that code and the
                    // server's message. It then goes through Volley's error path instead of the
                    // JSON callback.
                    String errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(errorCode);
                    yGServerError.setMessage(errorMsg);
                    deliverError(yGServerError);
                }
            } catch (Exception e) {
                if (AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result = null;
            try {
                String jsonString = null;
                // For compressed requests the bytes are decoded with Convert.decode. If that
                // returns null for non-empty data, the raw text is used instead. Empty data that
                // decodes to null leaves jsonString null, which parseResponse handles.
                if (this.compressed) {
                    jsonString = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    // new String(byte[]) uses the platform's default charset, not one taken from
                    // the response headers.
                    jsonString = new String(response.data);
                }
                // HttpHeaderParser.parseCacheHeaders builds the cache entry from the response
                // headers, so caching follows the server's headers.
                result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                result = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185300037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // A non-empty requestBody replaces every header from the superclass with a single
            // header holding that body. The superclass headers are used only when requestBody is
            // empty or null.
            if (!TextUtils.isEmpty(requestBody)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185300037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> superHeaders = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return superHeaders;
        }

        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            // The cast assumes Volley passes the String produced by parseNetworkResponse, which
            // may be null.
            parseResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // Supplies a fixed content type for the encoded body instead of the superclass
            // default.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }
    }
}
