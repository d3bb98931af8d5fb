/*
 * Sends a request to a URL built by getHostCommerceNew through the inherited request builder, and
 * hands the JSON response or the failure to the caller's listeners. postRequest and getRequest
 * differ only in the method code they pass, 1 versus 0.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class HostCommerceFunction extends BaseHttpClient {
    private final String functionName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostCommerceFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postRequest(Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL, listeners and method are set on the builder before build(), and request() then
        // sends the built request.
        requestBuilder().url(url).success(successListener).fail(errorListener).method(1).build().request();
    }

    public void getRequest(Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(url).success(successListener).fail(errorListener).method(0).build().request();
    }
}
