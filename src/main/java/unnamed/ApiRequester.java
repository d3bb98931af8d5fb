/*
 * Supplies the host and function name that BaseHttpClient asks for, and sends JSON requests
 * carrying one or two string fields. Each post method resolves its path through the inherited
 * getUrl and fills a JSONObject body. It then gives the body and both listeners to a JsonRequest
 * builder, using the application from SdkFacade, and sends the request. Each method also times
 * itself.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester extends BaseHttpClient {

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value comes from the device MAC address as DeviceInfoHelper reports it, not
        // from a configured server address.
        String host = DeviceInfoHelper.getMacAddress();
        long elapsed = System.currentTimeMillis() - startTime;
        // prints the elapsed time only above this threshold
        if (elapsed > 1716185299576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return funName;
    }

    public void postWithParam(String param1Value, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener)
    {
        long startTime = System.currentTimeMillis();
        // The path is resolved before the body is built, so getUrl runs even when building the
        // body later fails.
        String path = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put throws JSONException only here, before the request is built, so on
            // that path nothing is sent.
            params.put(StringDecoder.decode(new byte[0], new byte[0]), param1Value);
            // The method returns nothing; results reach the caller only through the two listeners
            // handed to the builder.
            JsonRequest request = JsonRequest.newBuilder(SdkFacade.getApplication())
                    .setUrl(path)
                    .setJsonBody(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            // With a null error listener a body failure is dropped without notice. Runtime
            // exceptions from the builder or send are not caught here and reach the caller.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        // Timing is taken after the catch, so it covers both the sent path and the failed path.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    public void postWithTwoParams(String param1Value,String param2Value, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener)
    {
        long startTime = System.currentTimeMillis();
        String path = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[0], new byte[0]), param1Value);
            // The fields are put in order. A second put under an existing key replaces the earlier
            // value, because JSONObject keeps one value per key.
            params.put(StringDecoder.decode(new byte[0], new byte[0]), param2Value);
            JsonRequest request = JsonRequest.newBuilder(SdkFacade.getApplication())
                    .setUrl(path)
                    .setJsonBody(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            // The error listener is told of a failure only when it comes from building the body.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
