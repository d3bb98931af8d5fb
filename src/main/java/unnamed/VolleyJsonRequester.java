/*
 * Builds and sends JSON API requests through Volley. A JsonRequestBuilder collects the url,
 * method, parameters, listeners and retry settings, and build() checks them and copies them into a
 * VolleyJsonRequester. One of the send methods then makes a request and adds it to the queue the
 * builder was given. Each send first builds a body from device data, a timestamp and an encoding
 * of both, signs it, then wraps the parameters and passes both to JsonApiRequest. Responses and
 * errors come back through private handlers that log the exchange before calling the caller's
 * listeners. Every method times itself in a finally block that prints only past a fixed threshold,
 * so the timing never changes a result.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持 JSONObject params 或 JSONArray paramsArray 的 JSON 请求。
 * 若 paramsArray 非空，则请求参数由数组构建；否则使用 params。
 * <p>通过 {@link #newBuilder(Context)} 获取 {@link JsonRequestBuilder} 来构造。</p>
 */
public class VolleyJsonRequester {
    /**
     * Tag used by every AppLog call in this class; it is decoded once, when the class is
     * initialized.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Object parameters. When the requester comes from build(), this is never null, because
     * build() puts an empty object in place of a missing one.
     */
    public JSONObject params;
    /**
     * Array parameters. buildParams prefers them only when they are non-null and non-empty;
     * otherwise params is used.
     */
    public JSONArray paramsArray;

    public Context context;
    /**
     * Optional. When it is null, onError only logs the failure.
     */
    public Response2.ErrorListener errorListener;
    /**
     * Optional. When it is null, onSuccess only logs the response.
     */
    public Response2.SuccessListener<JSONObject> responseListener;

    @NonNull
    public String url;

    /**
     * A Volley method constant. The builder defaults it to 1, Volley's POST.
     */
    public int method;
    /**
     * Passed unchanged to JsonApiRequest. It is separate from the retry count held inside
     * retryPolicy.
     */
    public int retries;
    /**
     * When this is null, buildRequest installs a default policy in its place.
     */
    public RetryPolicy retryPolicy;
    /**
     * The queue every send method adds to. newBuilder fills it with the small queue from
     * VolleyManager.
     */
    public RequestQueue requestQueue;

    /**
     * Usual entry point. Callers get a builder already bound to the context and to VolleyManager's
     * small queue, so they never pass a queue themselves.
     */
    public static JsonRequestBuilder newBuilder(Context context) {
        long start = System.currentTimeMillis();
        JsonRequestBuilder builder;
        try {
            builder = JsonRequestBuilder.create(context, VolleyManager.getSmallQueue(context));
        } finally {
            // Runs even when create throws. It only prints, so any exception still reaches the
            // caller.
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder;
    }

    /**
     * Copies each builder field through the static getters, so later setter calls on the builder
     * do not reach this requester. The JSON objects and listeners are shared by reference, so
     * changing the contents of params after build still shows up at send time.
     */
    public VolleyJsonRequester(JsonRequestBuilder builder) {
        this.params = JsonRequestBuilder.getParams(builder);
        this.paramsArray = JsonRequestBuilder.getParamsArray(builder);
        this.url = JsonRequestBuilder.getUrl(builder);
        this.responseListener = JsonRequestBuilder.getResponseListener(builder);
        this.errorListener = JsonRequestBuilder.getErrorListener(builder);
        this.context = JsonRequestBuilder.getContext(builder);
        this.retryPolicy = JsonRequestBuilder.getRetryPolicy(builder);
        this.requestQueue = JsonRequestBuilder.getRequestQueue(builder);
        this.method = JsonRequestBuilder.getMethod(builder);
        this.retries = JsonRequestBuilder.getRetries(builder);
    }

    /**
     * Fluent builder: every setter returns this so calls can chain. Nothing is checked until
     * build(), which is where params gets its default and a missing url is rejected.
     */
    public static class JsonRequestBuilder {

        private JSONObject params;
        private JSONArray paramsArray;

        private Response2.SuccessListener<JSONObject> responseListener;
        private Response2.ErrorListener errorListener;

        private String url;
        /**
         * 1 is Volley's Request.Method.POST, so requests are POST unless method() or setMethod()
         * changes it.
         */
        private int method = 1;
        private Context context;
        private RequestQueue requestQueue;
        /**
         * Zero unless set, and passed to JsonApiRequest as it is.
         */
        private int retries = 0 ;
        private RetryPolicy retryPolicy;

        /**
         * Private, so instances come only from create(), which also sets the queue.
         */
        private JsonRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * newBuilder calls this with the small queue. Calling it directly with a different queue
         * sends the requests there instead.
         */
        public static JsonRequestBuilder create(Context context, RequestQueue requestQueue) {
            long start = System.currentTimeMillis();
            JsonRequestBuilder builder;
            try {
                builder = new JsonRequestBuilder(context);
                builder.requestQueue = requestQueue;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return builder;
        }

        /**
         * Replaces any earlier value. A null here is turned into an empty object by build().
         */
        public JsonRequestBuilder setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            try {
                this.params = params;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        /**
         * An empty array set here is passed over by buildParams, which then falls back to params.
         */
        public JsonRequestBuilder setParamsArray(JSONArray paramsArray) {
            long start = System.currentTimeMillis();
            try {
                this.paramsArray = paramsArray;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        /**
         * Required: build() throws if this was never set or was set to null. An empty string is
         * not rejected.
         */
        public JsonRequestBuilder setUrl(String url) {
            long start = System.currentTimeMillis();
            try {
                this.url = url;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method constant. The value is not checked anywhere in this
         * class.
         */
        public JsonRequestBuilder setMethod(int method) {
            long start = System.currentTimeMillis();
            try {
                this.method = method;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        // 设置重试次数
        public JsonRequestBuilder setRetries(int retries) {
            long start = System.currentTimeMillis();
            try {
                this.retries = retries;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        /**
         * Replaces the DefaultRetryPolicy that buildRequest would otherwise apply.
         */
        public JsonRequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            try {
                this.retryPolicy = retryPolicy;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        /**
         * The stored listener is called only after onSuccess has logged the exchange.
         */
        public JsonRequestBuilder setResponseListener(Response2.SuccessListener<JSONObject> responseListener) {
            long start = System.currentTimeMillis();
            try {
                this.responseListener = responseListener;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        /**
         * The stored listener is called only after onError has logged the failure.
         */
        public JsonRequestBuilder setErrorListener(Response2.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            try {
                this.errorListener = errorListener;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return this;
        }

        // The names callers use for the setters above.
        public JsonRequestBuilder retryPolicy(RetryPolicy retryPolicy) {
            return setRetryPolicy(retryPolicy);
        }

        /**
         * Same as build(), including the url check and the params default.
         */
        public VolleyJsonRequester prepare() {
            return build();
        }

        public JsonRequestBuilder url(String url) {
            return setUrl(url);
        }

        public JsonRequestBuilder method(int method) {
            return setMethod(method);
        }

        public JsonRequestBuilder params(JSONObject params) {
            return setParams(params);
        }

        /**
         * body, setBody and json all set params, not the request body string. The body actually
         * sent is always produced by encodeBody.
         */
        public JsonRequestBuilder body(JSONObject params) {
            return setParams(params);
        }

        public JsonRequestBuilder setBody(JSONObject params) {
            return setParams(params);
        }

        public JsonRequestBuilder json(JSONObject params) {
            return setParams(params);
        }

        /**
         * success, onSuccess, listener and setSuccessListener all store the same response
         * listener, so the last one called wins.
         */
        public JsonRequestBuilder success(Response2.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public JsonRequestBuilder onSuccess(Response2.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public JsonRequestBuilder listener(Response2.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public JsonRequestBuilder setSuccessListener(Response2.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        /**
         * error, onError, fail and errorListener all store the same error listener, so the last
         * one called wins.
         */
        public JsonRequestBuilder error(Response2.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public JsonRequestBuilder onError(Response2.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public JsonRequestBuilder fail(Response2.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public JsonRequestBuilder errorListener(Response2.ErrorListener listener) {
            return setErrorListener(listener);
        }

        /**
         * Writes the params default into the builder itself, so a reused builder keeps that empty
         * object and later requesters share it. paramsArray gets no default.
         */
        public VolleyJsonRequester build() {
            long start = System.currentTimeMillis();
            VolleyJsonRequester requester;
            try {
                if (this.params == null) {
                    this.params = new JSONObject();
                }
                // Checked after params has been defaulted, so a build that fails still leaves an
                // empty params on the builder.
                if (this.url == null) {
                    IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
                requester = new VolleyJsonRequester(this);
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return requester;
        }

        /**
         * The outer constructor reads the private fields through these static getters. Each one
         * returns the stored reference as it is.
         */
        public static JSONObject getParams(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            JSONObject result;
            try {
                result = builder.params;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static JSONArray getParamsArray(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            JSONArray result;
            try {
                result = builder.paramsArray;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static int getMethod(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            int result;
            try {
                result = builder.method;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static int getRetries(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            int result;
            try {
                result = builder.retries;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        /**
         * Returns the raw SuccessListener type, which the constructor assigns to the generic field
         * without a check.
         */
        public static Response2.SuccessListener getResponseListener(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Response2.SuccessListener<JSONObject> result;
            try {
                result = builder.responseListener;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static Response2.ErrorListener getErrorListener(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Response2.ErrorListener result;
            try {
                result = builder.errorListener;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            RetryPolicy result;
            try {
                result = builder.retryPolicy;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static String getUrl(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            String result;
            try {
                result = builder.url;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static RequestQueue getRequestQueue(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            RequestQueue result;
            try {
                result = builder.requestQueue;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        public static Context getContext(JsonRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Context result;
            try {
                result = builder.context;
            } finally {
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1716185300033L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }
    }

    /**
     * execute, send and request are the same call: each sends a signed body through sendSigned.
     */
    public void execute() {
        sendSigned();
    }

    public void send() {
        sendSigned();
    }

    public void request() {
        sendSigned();
    }

    /**
     * Order matters: the body is encoded before the parameters are wrapped. If encodeBody throws a
     * JSONException, the exception is printed and nothing is queued, and neither listener is
     * called, so the caller gets no callback for that failure.
     */
    public final void sendSigned() {
        long start = System.currentTimeMillis();
        try {
            String bodyString = encodeBody(true);
            JSONObject paramsObject = buildParams();
            Request<?> request = buildRequest(bodyString, paramsObject);
            // Volley takes over from here. The listeners run later, when the response or error
            // arrives.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same steps as sendSigned except that encodeBody(false) picks the plain encoding.
     * SignUtils.sign still runs on the body.
     */
    public final void sendUnsigned() {
        long start = System.currentTimeMillis();
        try {
            String bodyString = encodeBody(false);
            JSONObject paramsObject = buildParams();
            Request<?> request = buildRequest(bodyString, paramsObject);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建请求参数 JSON：若 paramsArray 非空则由数组构建，否则由 params 构建。
     */
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject result;
        try {
            // Example: paramsArray = [] with params {"a":1} takes the else branch and wraps
            // {"a":1}. paramsArray = [1] wraps the array and ignores params entirely.
            if (paramsArray != null && paramsArray.length() > 0) {
                result = DeviceInfoHelper.wrapArray(paramsArray);
            } else {
                result = DeviceInfoHelper.wrapJson(params);
            }
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * 构造请求但不立即发送，返回 JsonApiRequest。
     */
    public Request<?> buildRequest(final String plainBodyString, JSONObject paramsObject) {
        long start = System.currentTimeMillis();
        Request<?> result;
        try {
            // Both lambdas capture plainBodyString so the handlers can log the body that was sent.
            // Callbacks reach the caller's listeners only through onSuccess and onError.
            Request<JSONObject> request = new JsonApiRequest(
                    method,
                    url,
                    paramsObject,
                    plainBodyString,
                    response -> onSuccess(plainBodyString, response),
                    error -> onError(plainBodyString, error),
                    retries
            );

            // A caller's policy is used as given. Otherwise DefaultRetryPolicy(10000, 1, 1.0f)
            // means a 10000 ms first timeout, one retry and a backoff multiplier of 1.0. Volley
            // adds timeout × multiplier before a retry, so the retry waits 20000 ms.
            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            } else {
                request.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        1,
                        1.0f
                ));
            }

            // These lines only log and do not affect the request. The parameter line shows
            // paramsArray whenever it is non-null, even when it is empty and buildParams used
            // params instead.
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (paramsArray != null) {
                AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
            } else {
                AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            }
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + plainBodyString);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            result = request;
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Runs when JsonApiRequest delivers a parsed response. It logs the method, url, params, the
     * body that was sent and the response, then forwards the same object. It logs params even when
     * the request was built from paramsArray.
     */
    private void onSuccess(String plainBodyString, JSONObject response) {
        long start = System.currentTimeMillis();
        try {
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + plainBodyString);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // With no listener, the response is only logged.
            if (responseListener != null) {
                responseListener.onResponse(response);
            }
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Works like onSuccess, but for failures. Only the error's message is logged, while the full
     * VolleyError goes to the listener.
     */
    private void onError(String plainBodyString, VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + plainBodyString);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // With no listener, the failure is only logged and the caller never hears of it.
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the request body as a string. A JSONException from any put goes back to the caller;
     * both send methods catch it and print it.
     */
    public String encodeBody(boolean signed) throws JSONException {
        long start = System.currentTimeMillis();
        String bodyString;
        try {
            // Starts from the device JSON for the stored context. Every later field is added to
            // this same object.
            JSONObject body = DeviceInfoHelper.buildDeviceJson(context);
            // The time is taken when the body is encoded, so each send carries its own timestamp,
            // even when the same requester is sent twice.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // The flag only chooses the encoding. The encoding is made before the next put, so it
            // covers the device fields and the timestamp but not its own result.
            String contentString = signed
                    ? Convert.encodeSecure(body)
                    : Convert.encodePlain(body);

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentString);

            // Signing comes last so that it sees both the timestamp and the encoded content. Its
            // return value is not used; the string is read from body after the call.
            SignUtils.sign(body);
            // This exact string is what buildRequest passes to JsonApiRequest and what both
            // handlers log.
            bodyString = body.toString();
        } finally {
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1716185300033L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bodyString;
    }

}
