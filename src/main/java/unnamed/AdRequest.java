/*
 * Builds and sends POST requests for ad data. Each request method first gets its URL from getUrl,
 * which turns the channel from DeviceInfoHelper, the name from getFunName and a key into a signed
 * token. It then gives a JSON body and the caller's listeners to a JsonRequest builder with
 * mContext and executes it. None of the methods return the response; results reach the caller only
 * through the listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求类
 */
public class AdRequest extends BaseHttpClient {
    public AdRequest(Context context) {
        super(context);
    }

    /**
     * The returned name is the second input to the signed token built in getUrl, so changing it
     * changes every URL this class produces.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299459L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String adKey) {
        long startTime = System.currentTimeMillis();
        // The token is used directly as the request URL; the argument order (channel, function
        // name, key) decides the token, so reordering changes every URL.
        String finalUrl = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getChannel(), getFunName(), adKey);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299459L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalUrl;
    }


    /**
     * The key given to getUrl is a fixed decoded string, not adKey, so adKey reaches the server
     * only inside the body.
     */
    public void postWithTags(String adKey, List<String> tags, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String finalUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
            // A null or empty tag list leaves the tags field out entirely instead of sending an
            // empty array.
            if (tags != null && tags.size() > 0) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(tags));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The method is set to POST explicitly, and the caller's two listeners are passed through
        // unchanged.
        JsonRequest.newBuilder(mContext).url(finalUrl).body(body).method(Request.Method.POST).listener(listener).errorListener(errorListener).build().execute();

        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299460L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps the single data string in a one-field body; with org.json, putting a null value
     * removes the key, so null data sends an empty object.
     */
    public void postWithData(String data, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String finalUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonRequest.newBuilder(mContext).url(finalUrl).body(body).method(Request.Method.POST).listener(listener).errorListener(errorListener).build().execute();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299460L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON body and adapts the response for a String listener by wrapping the
     * caller's listener.
     */
    public void fetchString(Response2.SuccessListener<String> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonRequest.newBuilder(mContext).url(url).body(new JSONObject()).listener(response -> {
            long lambdaStartTime = System.currentTimeMillis();
            // The caller receives the text produced by the response's toString, so it must parse
            // that text again to read individual fields.
            listener.onResponse(response.toString());
            long takeTime = System.currentTimeMillis() - lambdaStartTime;
            if (takeTime > 1716185299460L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).errorListener(errorListener).method(Request.Method.POST).build().execute();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299459L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
