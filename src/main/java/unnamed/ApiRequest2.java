/*
 * Sends one POST request carrying a single key value to an endpoint whose host depends on the
 * application's status code. getFunName and getHost supply the parts that BaseRequest combines
 * through getUrl. postRequest wraps the key in a JSON body and passes it, with the caller's
 * callbacks, to the request builder before enqueueing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class ApiRequest2 extends BaseRequest {

    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long t = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public String getHost() {
        long t = System.currentTimeMillis();
        // A status code of 0 selects one host string; every other value, negatives included,
        // selects the other.
        if (AppContext.getStatusCode() == 0) {
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185299461L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void postRequest(String key, Callbacks.SuccessCallback<JSONObject> successBack, Callbacks.ErrorCallback errorCallback) {
        long t = System.currentTimeMillis();
        // getUrl is inherited, so the final address also depends on getHost and on BaseRequest's
        // own rules.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject reqData = new JSONObject();
            // The key is stored as given; with org.json, putting a null value removes the field
            // instead of adding it.
            reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            requestBuilder()
                    .url(url)
                    .body(reqData)
                    .success(successBack)
                    .error(errorCallback)
                    .method(Request.Method.POST)
                    .build()
                    .enqueue();
        } catch (Exception e) {
            // Exceptions while building are printed and swallowed, so in that case neither
            // callback runs and the caller gets no result.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
