/*
 * Wraps a Volley JSON request so that callers configure it through a fluent Builder, which
 * forwards most settings to a JsonRequestBuilder and keeps two JSON callbacks itself. The
 * constructor passes the configured JsonRequestBuilder to the superclass, copies the two callbacks
 * and installs an internal response listener. When buildRequest runs, it creates a JsonRequest2
 * whose success and error hooks log the call and then reach that internal listener or the
 * inherited error listener. On success the internal listener first hands the body kept by
 * buildParams to the callback set through setFailureCallback, then gives the server response to
 * the callback set through setApiCallback.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiJsonRequest extends VolleyJsonRequester {

    /**
     * Both callbacks are read from the builder once, here, and stored in final fields, so Builder
     * calls made after build do not change this request's callbacks.
     */
    public ApiJsonRequest(Builder builder) {
        super(Builder.getRequestConfig(builder));
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener3 = Builder.getErrorListener(builder);
        // Replaces the inherited responseListener that onSuccess calls, so every successful
        // response passes through this two-step dispatch; either callback may be null and is then
        // skipped.
        this.responseListener = new ResponseCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // The callback set through setFailureCallback receives lastResponse, the body
                // stored by buildParams, not the server answer; it gets null if buildParams has
                // not run before the response arrives.
                if (getErrorListener(ApiJsonRequest.this) != null) getErrorListener(ApiJsonRequest.this).onResponse(getLastResponse(ApiJsonRequest.this));
                // Runs after the call above returns, so any work in the first callback is finished
                // before this one sees the response.
                if (getSuccessListener(ApiJsonRequest.this) != null) getSuccessListener(ApiJsonRequest.this).onResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298862L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
    }

    /**
     * Request-level values go straight into the JsonRequestBuilder, while the two JSON callbacks
     * stay in this class until build hands them over through the static getters.
     */
    public static class Builder {
        /**
         * Created once from the Context and handed to ApiJsonRequest by getRequestConfig; every
         * setter except the two JSON callback setters writes into it.
         */
        private final JsonRequestBuilder requestBuilder;
        /**
         * Set by setApiCallback; receives the server response on success.
         */
        private ResponseCallbacks.SuccessListener<JSONObject> resultListener;
        /**
         * Set by setFailureCallback; it is called from the success path with the body kept by
         * buildParams.
         */
        private ResponseCallbacks.SuccessListener<JSONObject> cb;

        /**
         * The Context is used only to create the JsonRequestBuilder.
         */
        public Builder(Context ctx) {
            requestBuilder = newBuilder(ctx);
        }

        /**
         * Stores the callback here rather than in the JsonRequestBuilder; a second call replaces
         * the first, and passing null means no callback runs.
         */
        public Builder setApiCallback(ResponseCallbacks.SuccessListener<JSONObject> callback) {
            long startTime = System.currentTimeMillis();
            resultListener = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Sets an object body; setJsonArrayParams sets an array body through a separate setter on
         * the same JsonRequestBuilder.
         */
        public Builder setJsonParams(JSONObject body) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setParams(body);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Volley represents methods as the int constants in Request.Method; buildRequest passes
         * the inherited method field straight to JsonRequest2.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setMethod(method);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Unlike setErrorListener, this callback is never given a VolleyError; it is invoked on
         * success with the stored body.
         */
        public Builder setFailureCallback(ResponseCallbacks.SuccessListener<JSONObject> callback) {
            long startTime = System.currentTimeMillis();
            cb = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * buildRequest reads only the inherited retryPolicy, so this count has an effect only
         * through what JsonRequestBuilder does with it.
         */
        public Builder setRetryCount(int retries) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setRetries(retries);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * If the inherited retryPolicy ends up null, buildRequest falls back to a 30-second
         * timeout with no retries.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * When an array body is present, buildRequest logs it instead of the object body.
         */
        public Builder setJsonArrayParams(JSONArray array) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setParamsArray(array);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Unlike the two JSON callbacks, this one goes into the JsonRequestBuilder; onError calls
         * the inherited errorListener field with the VolleyError when that field is not null.
         */
        public Builder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The string goes to setUrl, not to any tag; the tag that appears in the logs is the
         * separate argument of buildRequest.
         */
        public Builder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            requestBuilder.setUrl(tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * All callbacks must be set before this call; every request built from one builder
         * receives the same JsonRequestBuilder instance.
         */
        public ApiJsonRequest build() {
            long startTime = System.currentTimeMillis();
            ApiJsonRequest request = new ApiJsonRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return request;
        }

        /**
         * Returns the callback set through setFailureCallback as a raw type; the constructor
         * assigns it to a typed field, which compiles with an unchecked warning.
         */
        public static ResponseCallbacks.SuccessListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.SuccessListener<JSONObject> result = builder.cb;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        public static ResponseCallbacks.SuccessListener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.SuccessListener<JSONObject> result = builder.resultListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Supplies the builder's JsonRequestBuilder for the constructor's superclass call.
         */
        public static JsonRequestBuilder getRequestConfig(Builder builder) {
            long startTime = System.currentTimeMillis();
            JsonRequestBuilder result = builder.requestBuilder;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /** The business code a successful answer carries. */
    private final int progressListener = JsonApiRequest.STATUS_OK;
    /**
     * Copied from the Builder's setApiCallback value; may be null.
     */
    private final ResponseCallbacks.SuccessListener<JSONObject> successListener;
    /**
     * Copied from the Builder's setFailureCallback value; may be null.
     */
    private final ResponseCallbacks.SuccessListener<JSONObject> errorListener3;
    /**
     * Written only by buildParams and read only by the constructor's response listener; null until
     * buildParams runs.
     */
    private JSONObject lastResponse;

    /**
     * The anonymous listener in the constructor reads the private fields through these static
     * accessors, passing ApiJsonRequest.this.
     */
    public static ResponseCallbacks.SuccessListener getErrorListener(ApiJsonRequest request) {
        long startTime = System.currentTimeMillis();
        ResponseCallbacks.SuccessListener<JSONObject> result = request.errorListener3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static JSONObject getLastResponse(ApiJsonRequest request) {
        long startTime = System.currentTimeMillis();
        JSONObject result = request.lastResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static ResponseCallbacks.SuccessListener getSuccessListener(ApiJsonRequest request) {
        long startTime = System.currentTimeMillis();
        ResponseCallbacks.SuccessListener<JSONObject> result = request.successListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Logs method, url, the params field, the tag and the error message, using an empty string for
     * null params or a null error, then forwards the error.
     */
    private void onError(final String tag, final VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (params != null ? params.toString() : ""));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + tag);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (error != null ? error.getMessage() : ""));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The error goes only to the inherited errorListener; neither JSON callback is reached
        // from this path.
        if (errorListener != null) errorListener.onErrorResponse(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses the same log layout as onError, with the response body in place of the error message.
     */
    private void onSuccess(final String tag, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (params != null ? params.toString() : ""));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + tag);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (response != null ? response.toString() : ""));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // responseListener is the listener installed in the constructor, which passes the result
        // on to the two JSON callbacks.
        if (responseListener != null) responseListener.onResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The params argument, not the params field, becomes the request body, while the log below
     * prints the field; the success and error hooks both capture the tag so that onSuccess and
     * onError can log it.
     */
    @Override
    public Request<?> buildRequest(final String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // progressListener carries STATUS_OK into JsonRequest2 as the final argument.
        Request<JSONObject> mRequest = new JsonRequest2(method, url, params, tag, new ResponseCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onSuccess(tag, response);
            }
        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ApiJsonRequest.this.onError(tag, error);
            }
        }, progressListener);
        // A non-null inherited retryPolicy takes precedence over the default.
        if (retryPolicy != null) {
            mRequest.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy takes an initial timeout in milliseconds, a retry count
            // and a backoff multiplier: 30 * 1000 gives 30000 ms with 0 retries, so a single
            // attempt fails after 30 seconds without an answer, and the 1.0 multiplier has no
            // effect when there are no retries.
            mRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F));
        }
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        // An array body, when set, is logged in place of the object body, although the
        // JsonRequest2 above receives only the object argument.
        if (paramsArray != null) {
            AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + paramsArray.toString());
        } else {
            AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.params != null ? this.params.toString() : ""));
        }
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + tag);
        AppLog.verboseChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mRequest;
    }

    @Override
    /**
     * Gets body and keeps it for the response callback
     * @return JSONObject
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        // Stores the superclass result in lastResponse and returns it, so the constructor's
        // listener later hands this object to the setFailureCallback callback; calling buildParams
        // again replaces the stored value.
        JSONObject result = lastResponse = super.buildParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

}
