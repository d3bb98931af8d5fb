/*
 * Builds and queues signed JSON API requests through Volley. A subclass of ApiRequestBuilder
 * collects the path, parameters, callbacks, method, cache and retry settings, and its self()
 * supplies the concrete request, whose constructor copies those fields once. execute() is the
 * single send path, and send, request and enqueue all call it. It builds the device-info body with
 * buildBody(false), wraps the parameters with buildParams, passes both to the subclass's
 * createRequest, and adds the result to requestQueue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽象类：所有请求基类
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {

    /**
     * Tag string decoded through StringCodec when the class loads.
     */
    public static final String TAG = StringCodec.decode(new byte[]{}, new byte[]{});

    /**
     * Object-form parameters; buildParams ignores them whenever paramArray has at least one
     * element.
     */
    public JSONObject params;
    /**
     * Array-form parameters; a non-empty array takes priority over params in buildParams.
     */
    public JSONArray paramArray;
    @NonNull
    public String apiPath;
    /**
     * Passed to DeviceInfoHelper.buildDeviceJson to produce the body's device fields.
     */
    public Context context;
    public Callbacks.SuccessCallback<U> callback;
    public Callbacks.ErrorCallback listener;
    /**
     * Despite its name this holds a Volley RetryPolicy, set by setHeaders or setRetryPolicy;
     * nothing in this class reads it, so it only takes effect if a createRequest implementation
     * applies it.
     */
    public com.android.volley.RetryPolicy headers;
    /**
     * Together with retryCount and shouldCache, copied from the builder but not read here;
     * createRequest implementations decide how they are used.
     */
    public int requestMethod;
    public int retryCount;
    public boolean shouldCache;
    /**
     * execute adds the request built by createRequest to this queue.
     */
    public RequestQueue requestQueue;

    /**
     * Copies each builder field by reference, so the JSONObject, JSONArray and Context are shared
     * with the builder, while later setter calls on the builder no longer reach this request.
     */
    public ApiRequest(ApiRequestBuilder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.apiPath = builder.apiPath;
        this.callback = builder.callback;
        this.listener = builder.listener;
        this.context = builder.context;
        this.headers = builder.headers;
        this.requestQueue = builder.requestQueue;
        this.requestMethod = builder.method;
        this.retryCount = builder.retryCount;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Subclasses turn the signed body string and the wrapped query parameters into a Volley
     * Request; execute queues whatever is returned.
     */
    public abstract Request<?> createRequest(String body, JSONObject queryParams);

    /**
     * Every setter returns this for chaining. build() delegates to self(), so each subclass
     * returns its own concrete request type T.
     */
    public abstract static class ApiRequestBuilder<T extends ApiRequest<T, U>, U> {

        // 默认配置需要缓存
        public boolean shouldCache;
        public Context context;
        // 请求路径
        public String apiPath;
        public Callbacks.SuccessCallback<U> callback;
        public Callbacks.ErrorCallback listener;
        public RequestQueue requestQueue;
        public JSONObject params;
        public JSONArray paramArray;
        public com.android.volley.RetryPolicy headers;
        // Request.Method.GET = 0 ， Request.Method.POST = 1
        public int method;
        public int retryCount;

        /**
         * Defaults are POST, caching on and retryCount 0 from the int default; path, params and
         * callbacks stay null until set.
         */
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            this.method = Request.Method.POST;
            this.context = context;
            this.requestQueue = requestQueue;
            // 默认需要缓存
            this.shouldCache = true;
        }

        public ApiRequestBuilder<T, U> setHeaders(RetryConfig headers) {
            // The finally block measures elapsed milliseconds even on an early return or
            // exception, and prints only when the time exceeds the fixed threshold; the other
            // methods repeat this pattern.
            long __startTime = System.currentTimeMillis();
            try {
                this.headers = headers;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long __startTime = System.currentTimeMillis();
            try {
                this.shouldCache = shouldCache;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public ApiRequestBuilder<T, U> setParams(JSONObject params) {
            long __startTime = System.currentTimeMillis();
            try {
                this.params = params;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public ApiRequestBuilder<T, U> setCallback(Callbacks.SuccessCallback<U> callback) {
            long __startTime = System.currentTimeMillis();
            try {
                this.callback = callback;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public ApiRequestBuilder<T, U> setMethod(int requestMethod) {
            long __startTime = System.currentTimeMillis();
            try {
                this.method = requestMethod;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public ApiRequestBuilder<T, U> setParamArray(JSONArray paramArray) {
            long __startTime = System.currentTimeMillis();
            try {
                this.paramArray = paramArray;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 设置请求路径
         *
         * @param apiPath api接口地址
         * @return builder
         */
        public ApiRequestBuilder<T, U> setApiPath(String apiPath) {
            long __startTime = System.currentTimeMillis();
            try {
                this.apiPath = apiPath;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 失败接口回调
         *
         * @param listener listener
         * @return buider
         */
        public ApiRequestBuilder<T, U> setListener(Callbacks.ErrorCallback listener) {
            long __startTime = System.currentTimeMillis();
            try {
                this.listener = listener;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 设置重试次数，默认0
         *
         * @param retryCount 重试次数
         * @return builder
         */
        public ApiRequestBuilder<T, U> setRetryCount(int retryCount) {
            // The value is stored without checks, so a negative count is kept as given.
            long __startTime = System.currentTimeMillis();
            try {
                this.retryCount = retryCount;
                return this;
            } finally {
                long __dur = System.currentTimeMillis() - __startTime;
                if (__dur > 1716185300030L) {
                    System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // 在子类实现, 需要返回子类的实例
        // The names callers use for the setters above.
        public ApiRequestBuilder<T, U> url(String apiPath) {
            return setApiPath(apiPath);
        }

        public ApiRequestBuilder<T, U> setUrl(String apiPath) {
            return setApiPath(apiPath);
        }

        public ApiRequestBuilder<T, U> body(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> setBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> jsonBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> jsonObjectBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> json(JSONObject params) {
            return setParams(params);
        }

        /**
         * Unlike setHeaders, this writes the field directly and takes any RetryPolicy, not only a
         * RetryConfig.
         */
        public ApiRequestBuilder<T, U> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            this.headers = retryPolicy;
            return this;
        }

        public ApiRequestBuilder<T, U> setJsonBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> setRequestData(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> params(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> jsonArrayBody(JSONArray paramArray) {
            return setParamArray(paramArray);
        }

        public ApiRequestBuilder<T, U> method(int requestMethod) {
            return setMethod(requestMethod);
        }

        /**
         * The no-argument form can only turn caching on; use setShouldCache(false) to turn it off.
         */
        public ApiRequestBuilder<T, U> setShouldCache() {
            return setShouldCache(true);
        }

        public ApiRequestBuilder<T, U> success(Response2.SuccessListener<U> listener) {
            // Adapts the Response2 listener to Callbacks.SuccessCallback with a method reference;
            // a null listener throws NullPointerException here, when the reference is evaluated.
            return setCallback(listener::onResponse);
        }

        public ApiRequestBuilder<T, U> successListener(Response2.SuccessListener<U> listener) {
            return success(listener);
        }

        public ApiRequestBuilder<T, U> setSuccessListener(Response2.SuccessListener<U> listener) {
            return success(listener);
        }

        public ApiRequestBuilder<T, U> setResponseListener(Response2.SuccessListener<U> listener) {
            return success(listener);
        }

        public ApiRequestBuilder<T, U> listener(Response2.SuccessListener<U> listener) {
            return success(listener);
        }

        public ApiRequestBuilder<T, U> error(Response2.ErrorListener listener) {
            // Same adaptation for errors; a null listener throws NullPointerException at this
            // point.
            return setListener(listener::onErrorResponse);
        }

        public ApiRequestBuilder<T, U> errorListener(Response2.ErrorListener listener) {
            return error(listener);
        }

        public ApiRequestBuilder<T, U> setErrorListener(Response2.ErrorListener listener) {
            return error(listener);
        }

        public ApiRequestBuilder<T, U> setFailListener(Response2.ErrorListener listener) {
            return error(listener);
        }

        public ApiRequestBuilder<T, U> fail(Response2.ErrorListener listener) {
            return error(listener);
        }

        /**
         * No field is checked before delegating, so an unset apiPath or callback is not caught at
         * build time.
         */
        public T build() {
            return self();
        }

        public abstract T self();

    }

    /**
     * send, request and enqueue are final aliases, so every entry point takes the same execute
     * path.
     */
    public final void send() {
        execute();
    }

    public final void request() {
        execute();
    }

    public final void enqueue() {
        execute();
    }

    public final void execute() {
        long __startTime = System.currentTimeMillis();
        try {
            // 构建请求体
            String body;
            // 请求参数需要封装到这
            JSONObject queryParams;

            try {
                // execute always passes false, so the body carries the plain, unencrypted form of
                // the device JSON.
                body = buildBody(false);
                queryParams = buildParams();
                Request<?> request = createRequest(body, queryParams);
                // Only buildBody declares JSONException, so a failure there skips createRequest
                // and the queue. Nothing is sent, the error callback is not called, and only the
                // stack trace is printed.
                requestQueue.add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300030L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 构建请求参数
     *
     * @return 封装后的请求参数
     */
    public JSONObject buildParams() {
        long __startTime = System.currentTimeMillis();
        try {
            JSONObject queryJson;
            // Example: paramArray [1] with params {a:1} wraps only the array; an empty or null
            // array falls through to wrapJson(params).
            if (paramArray != null && paramArray.length() > 0) {
                queryJson = DeviceInfoHelper.wrapArray(paramArray);
            } else {
                queryJson = DeviceInfoHelper.wrapJson(this.params);
            }
            return queryJson;
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300030L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建post请求体
     *
     * @return body
     */
    public String buildBody(boolean encrypt) throws JSONException {
        long __startTime = System.currentTimeMillis();
        try {
            // 1. 构建设备指纹JSON
            JSONObject deviceJson = DeviceInfoHelper.buildDeviceJson(context);

            // 2. 封装签名和时间戳信息
            // 2.1 添加时间戳
            deviceJson.put(StringCodec.decode(new byte[]{}, new byte[]{}), ServerTimeHelper.getServerTime());
            // 2.2 加密通信的JSON
            String json;
            if (encrypt) {
                // Both branches serialize deviceJson as it stands now: the device fields plus the
                // timestamp, before the next put adds this string.
                json = Convert.toEncryptedString(deviceJson);
            } else {
                json = Convert.toPlainString(deviceJson);
            }
            // The string goes back into the same object under a second key, so the final body
            // contains its own earlier snapshot as a nested string.
            deviceJson.put(StringCodec.decode(new byte[]{}, new byte[]{}), json);
            // 2.3 签名
            SignUtils.sign(deviceJson);
            // 返回JSON
            return deviceJson.toString();
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300030L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
