/*
 * Builds JSON request bodies and sends them through the inherited request builder with method code
 * 1. Each of the three senders resolves its URL with getHostCommerceNew, wraps the caller's params
 * in a fresh JSONObject, and sends it with the same RetryPolicy(15000, 1, 1f). Results reach the
 * caller only through the success and error listeners, because the senders return nothing.
 * postRequest additionally encodes params with TextConverter and adds a flag, falling back to the
 * raw params if that fails. postWithFlag and postData log their whole body on every call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsRequestFunction extends BaseHttpClient {

    /**
     * Tag passed to every AppLog.debugSplit call in this class, so all three senders log under the
     * same key.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsRequestFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
long traceTiming = System.currentTimeMillis();
String result = StringDecoder.decode(new byte[]{}, new byte[]{});

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299571L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

return result;
}

    public void postRequest(String function, JSONObject params,Response2.SuccessListener<JSONObject> successListener,
                                       Response2.ErrorListener errorListener) {
        long traceTiming = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // The function name is added first and always, so even a null params yields a body
            // carrying it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), function);
            if (params != null) {
                // Encoding happens only when params is present; the encoded text and the boolean
                // flag are added together.
                String encrypt = TextConverter.encode(params.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding or any put throws, the raw params object is added instead, so the
            // request is still sent. Entries put before the failure stay in the body.
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // The plain-text log of function and params is written only in debug mode and only for
        // non-null params. Its failures are swallowed, so logging can never stop the send.
        if (SdkFacade.isDebugMode() && params != null) {
            try {
                JSONObject savePrivacyConfig = new JSONObject();
                savePrivacyConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), function);
                savePrivacyConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                String call = LogTextFormatter.format(savePrivacyConfig.toString());
                AppLog.debugSplit(cacheKey, call);
            } catch (Exception e) {
            }
        }

        // The other two senders use identical retry settings; changing the settings here alone
        // makes the three senders differ.
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(url)
                .body(jsonObject)
                .retryPolicy(retryPolicy)
                .onSuccess(successListener)
                .onError(errorListener)
                .setMethod(1)
                .build().send();

        final long traceElapsed = System.currentTimeMillis() - traceTiming;
        if (traceElapsed > 1716185299571L) {
            System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithFlag(JSONObject params,Response2.SuccessListener<JSONObject> successListener,
                                       Response2.ErrorListener errorListener) {
                                        long traceTiming = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike postRequest, params goes in unencoded next to a boolean flag, and no function
            // name is sent. With null params, org.json's put removes that key instead of storing
            // null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logged unconditionally, not only in debug mode, and the logged text includes the
        // unencoded params.
        String call = LogTextFormatter.format(jsonObject.toString());
        AppLog.debugSplit(cacheKey, call);

        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(url)
                .body(jsonObject)
                .retryPolicy(retryPolicy)
                .onSuccess(successListener)
                .onError(errorListener)
                .setMethod(1)
                .build().send();

        final long traceElapsed = System.currentTimeMillis() - traceTiming;
        if (traceElapsed > 1716185299571L) {
            System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postData(JSONObject params,Response2.SuccessListener<JSONObject> successListener,
                                       Response2.ErrorListener errorListener) {
                                        long traceTiming = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only params under one key. A null params leaves the body empty,
            // because org.json's put removes the mapping for a null value.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String call = LogTextFormatter.format(jsonObject.toString());
        AppLog.debugSplit(cacheKey, call);

        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(url)
                .body(jsonObject)
                .retryPolicy(retryPolicy)
                .onSuccess(successListener)
                .onError(errorListener)
                .setMethod(1)
                .build().send();

        final long traceElapsed = System.currentTimeMillis() - traceTiming;
        if (traceElapsed > 1716185299571L) {
            System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
