/*
 * Collects settings for a JSON request through chained calls and hands them to ContentRequest2.
 * Most setters forward directly to one VolleyJsonRequester.JsonRequestBuilder made from the
 * context. addParam instead fills a separate string map on this object. build then passes the
 * whole object to the ContentRequest2 constructor. Several setter names do not match what they
 * set, as noted on each.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {

    /**
     * Null until the first addParam call, and public, so it can still be null when build is called
     * if no param was added.
     */
    public Map<String, String> params;
    /**
     * Created once in the constructor and final, so every setter on one instance configures the
     * same underlying builder.
     */
    public final VolleyJsonRequester.JsonRequestBuilder builder;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private RequestBuilder2(Context context) {
        builder = VolleyJsonRequester.newBuilder(context);
    }

    public static RequestBuilder2 create(Context context) {
        long start = System.currentTimeMillis();
        RequestBuilder2 builder = new RequestBuilder2(context);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Despite the name, this sets the retry policy on the underlying builder.
     */
    public RequestBuilder2 setListener(RetryPolicy retryPolicy) {
        long start = System.currentTimeMillis();
        builder.setRetryPolicy(retryPolicy);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int goes to setMethod, so this picks the request method, not a timeout.
     */
    public RequestBuilder2 setTimeout(int method) {
        long start = System.currentTimeMillis();
        builder.setMethod(method);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 addParam(String key, String value) {
        long start = System.currentTimeMillis();
        // The map is made on first use. A repeated key replaces its earlier value, as HashMap.put
        // does: addParam("a","1") then addParam("a","2") leaves "a" mapped to "2".
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the listener that receives the JSONObject when the request succeeds.
     */
    public RequestBuilder2 setDataCallback(Callbacks.SuccessCallback<JSONObject> responseListener) {
        long start = System.currentTimeMillis();
        builder.setResponseListener(responseListener);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 setArray(JSONArray paramsArray) {
        long start = System.currentTimeMillis();
        builder.setParamsArray(paramsArray);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * T is chosen at the call site and is not tied here to the JSONObject response type. Each call
     * creates a new ContentRequest2 from the same builder state.
     */
    public <T> ContentRequest2<T> build() {
        long start = System.currentTimeMillis();
        ContentRequest2<T> contentRequest = new ContentRequest2<>(this);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentRequest;
    }

    /**
     * Sets the JSON object params; setArray sets a separate params array on the same builder.
     */
    public RequestBuilder2 setJson(JSONObject params) {
        long start = System.currentTimeMillis();
        builder.setParams(params);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Despite the name, the string is passed to setUrl, so this sets the URL, not a tag.
     */
    public RequestBuilder2 setTag(String url) {
        long start = System.currentTimeMillis();
        builder.setUrl(url);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Despite the name, this registers the error listener.
     */
    public RequestBuilder2 setResultCallback(Callbacks.ErrorCallback errorListener) {
        long start = System.currentTimeMillis();
        builder.setErrorListener(errorListener);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Sets the retry count, not a type; the retry policy is set separately through setListener.
     */
    public RequestBuilder2 setType(int retries) {
        long start = System.currentTimeMillis();
        builder.setRetries(retries);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185306493L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

}
