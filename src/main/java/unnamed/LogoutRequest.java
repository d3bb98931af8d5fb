/*
 * Describes one HTTP call: it supplies a function name and host to `BaseHttpClient` and posts an
 * empty JSON body. The address comes from `getUrl`, and the result is delivered only through the
 * given listeners. Failures while building or starting the request are logged and passed to the
 * error listener instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LogoutRequest extends BaseHttpClient {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public LogoutRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299907L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value returned here is whatever `DeviceInfoHelper.getMacAddress()` returns.
        String result = DeviceInfoHelper.getMacAddress();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299907L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postRequest(Response2.SuccessListener<JSONObject> listener,
                            Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is an empty JSON object. The builder gets method code 1 and a retry policy
            // built from 30000, 1 and 1.0f, and the listeners are attached before `build`.
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkFacade.getApplication())
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(30000, 1, 1.0f))
                    .build();

            request.execute();
        } catch (Exception e) {
            AppLog.exception(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299907L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
