/*
 * Builds Volley GET requests whose raw string body is handed back through the callbacks held by
 * ApiRequest. A caller gets a JsonRequestBuilder from newBuilder, which binds it to the small
 * request queue, and building it checks that apiPath is set. When asked for the Volley request,
 * createRequest returns a Request2 that routes success and failure to deliverResponse and
 * deliverError, each tagged with the transaction id. Both delivery paths log method, path, params
 * and result when AppLog is enabled, then call the matching callback if one is set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Yields a String result; the builder passed in carries the path, method, params and callbacks,
 * which the superclass constructor takes over.
 */
public final class JsonStringRequest extends ApiRequest<JsonStringRequest, String> {

    public JsonStringRequest(ApiRequest.ApiRequestBuilder<JsonStringRequest, String> builder) {
        super(builder);
    }

    /**
     * Returned with the generic builder type so callers can chain the shared ApiRequestBuilder
     * setters; every builder made here targets VolleyManager's small queue for the given context.
     */
    public static ApiRequest.ApiRequestBuilder<JsonStringRequest, String> newBuilder(Context mContext) {

        long currentTimeMillis = System.currentTimeMillis();
        JsonRequestBuilder builder = new JsonRequestBuilder(mContext, VolleyManager.getSmallQueue(mContext));
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1716185300032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static class JsonRequestBuilder extends ApiRequest.ApiRequestBuilder {

        public JsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * apiPath is the only field checked; a builder with no path fails fast with
         * IllegalArgumentException instead of producing a request with no URL.
         */
        public JsonStringRequest buildJsonRequest() {

            long currentTimeMillis = System.currentTimeMillis();
            if (apiPath == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1716185300031L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            JsonStringRequest jsonStringRequest = new JsonStringRequest(this);
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1716185300031L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonStringRequest;
        }

        /**
         * self() builds rather than returning the builder, so shared code calling it gets a
         * finished JsonStringRequest and goes through the same missing-path check.
         */
        @Override
        public ApiRequest self() {
            long currentTimeMillis = System.currentTimeMillis();
            JsonStringRequest jsonStringRequest = this.buildJsonRequest();
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1716185300031L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonStringRequest;
        }
    }

    /**
     * transId is captured by both lambdas, so each delivery is labelled with the id of the call
     * that produced it.
     */
    @Override
    public Request<?> createRequest(final String transId, final JSONObject back) {

        long currentTimeMillis = System.currentTimeMillis();

        RequestCallbacks.SuccessCallback response = (RequestCallbacks.SuccessCallback<String>) response1 -> deliverResponse(transId, response1);

        RequestCallbacks.ErrorCallback listener = error -> deliverError(transId, error);

        // The method is always GET and apiPath is used as the URL as-is; params are not attached
        // here and appear only in the logs.
        Request2 jsonRequest = new Request2(
                Request.Method.GET,
                apiPath,
                response,
                listener);

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1716185300032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequest;
    }

    /**
     * 请求成功时输出日志并回调结果
     * @param apiPath path
     * @param response 响应
     */
    private void deliverResponse(String apiPath, String response) {
        // The parameter named apiPath holds the transaction id from createRequest and shadows the
        // field, so the logs print this.apiPath for the URL and the bare apiPath for the id.
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.apiPath);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no callback set, the response is only logged and then dropped.
        if (callback != null) {
            callback.onSuccess(response);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1716185300032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回错误的时候
     * @param apiPath path
     * @param error 错误
     */
    private void deliverError(String apiPath, VolleyError error) {

        // As in deliverResponse, the apiPath parameter is the transaction id; only the error's
        // message, not the whole error, is logged.
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.apiPath);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no listener set, the error is logged if enabled and otherwise ignored; nothing is
        // rethrown.
        if (this.listener != null) {
            listener.onError(error);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1716185300032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
