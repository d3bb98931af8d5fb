/*
 * Builds JSON POST requests for seven endpoints through the inherited base client, with one public
 * method per endpoint. Each method turns one of the static path constants into a URL with getUrl
 * and fills a JSONObject body from its arguments. It then builds a JsonRequest on the inherited
 * mContext with the caller's success and error listeners, and calls execute. None of the methods
 * return a result, so the outcome reaches the caller only through those listeners. The getFunName
 * and getHost overrides supply values to the base class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient5 extends BaseHttpClient {
    /**
     * Endpoint paths are decoded once, when the class loads. Each post method passes exactly one
     * of them to getUrl, and no two methods share a path.
     */
    private static final String pathSingleField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathFullReport = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOptionalReport = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOptionalQuery = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathStatusReport = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathNoParams = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathRequired = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * mContext, which every request builder below uses, is inherited and not declared here; this
     * constructor only forwards the context to the base class.
     */
    public ApiClient5(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Returns a string decoded from constant byte arrays, decoding it again on every call
        // instead of caching it.
        long timestamp = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getHost() {
        long timestamp = System.currentTimeMillis();
        // The host value handed to the base class is whatever DeviceInfoHelper.getMacAddress
        // returns. It is fetched again on each call, and nothing here checks or caches it.
        String result = DeviceInfoHelper.getMacAddress();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * field1 and field5 are sent only when non-empty, and TextUtils.isEmpty treats null and ""
     * alike. field2, field3 and field4 are always put. With field1 "", field2 "x", field3 3,
     * field4 4 and field5 null, the body gets three keys. A null field2 also leaves out its key,
     * because org.json's put removes the key when the value is null.
     */
    public void postFullReport(String field1, String field2, int field3, int field4, String field5, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathFullReport);
        JSONObject body = new JSONObject();
        // A JSONException from any put is caught below and dropped, so the request still goes out
        // with the entries added before the failing put.
        try {
            if (!TextUtils.isEmpty(field1)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
            if (!TextUtils.isEmpty(field5)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
            }
           } 
        catch (JSONException e) {
            }
        // The method is set to POST explicitly. The URL, body and both listeners only configure
        // the builder, and nothing is sent until execute is called.
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        // Hands the request off. Success or failure comes back only through the listeners passed
        // in.
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When field1 is null or "", body stays null and the builder receives null, not an empty
     * object. postOptionalQuery is the variant that sends {} in that case.
     */
    public void postOptionalField(String field1, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathSingleField);
        JSONObject body = null;
        if (!TextUtils.isEmpty(field1)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
               } 
            catch (JSONException e) {
                }
        }
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The body is always a new, empty JSONObject, never null, and no argument affects what is
     * sent.
     */
    public void postEmpty(Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathNoParams);
        JSONObject body = new JSONObject();
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Follows the same split as postFullReport: field1 is added only when non-empty, while field2
     * and field3 are always put. The fourth key always carries the fixed int 1, whatever the
     * arguments.
     */
    public void postStatusReport(String field1, String field2, int field3, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathStatusReport);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(field1)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
           } 
        catch (JSONException e) {
            }
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * field1 is put without an emptiness check, so "" is sent as an empty string. A null field1
     * drops the key, because org.json's put removes a key with a null value. Either way the body
     * object itself is non-null.
     */
    public void postRequired(String field1, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathRequired);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
           } 
        catch (JSONException e) {
            }
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same null-body-when-empty behaviour as postOptionalField, but posts to
     * pathOptionalReport instead.
     */
    public void postOptionalReport(String field1, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathOptionalReport);
        JSONObject body = null;
        if (!TextUtils.isEmpty(field1)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
               } 
            catch (JSONException e) {
                }
        }
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The body is always an object. For field1 null or "" it is {}, and otherwise it holds the
     * single key.
     */
    public void postOptionalQuery(String field1, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(pathOptionalQuery);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(field1)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
            }
           } 
        catch (JSONException e) {
            }
        JsonRequest request = JsonRequest.newBuilder(mContext)
            .url(url)
            .body(body)
            .listener(successListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build();
        request.execute();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299908L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
