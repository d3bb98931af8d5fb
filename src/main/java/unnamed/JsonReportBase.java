/*
 * Provides a JSON reporting client on top of BaseHttpClient. track and flush are passed to an
 * EventReporter2 built around this object, and reportJson sends a JSON body tagged with the
 * subclass's getUrl2 value through Volley-style callbacks. Requests created by newRequestBuilder
 * start with a success callback that hands the response JSON to that same reporter through submit.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonReportBase extends BaseHttpClient implements Config2, EventSink {
    /**
     * Built during field initialization with this passed in, before any subclass constructor body
     * runs, so subclass state is not yet set when EventReporter2 receives it.
     */
    private final EventReporter2 sender = new EventReporter2(this);

    public JsonReportBase(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Delegates entirely to sender.
        sender.flush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getFunName() {
        long startTime = System.currentTimeMillis();
        // final, so every subclass returns this same StringDecoder result.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public void reportJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Each call builds and sends a fresh request tagged with getUrl2 and set to a retry count
        // of 1.
        newRequestBuilder()
                .setTag(getUrl2())
                .setJsonParams(json)
                .setRetryCount(1)
                .setApiCallback(new ResponseCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime2 = System.currentTimeMillis();
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration2 = System.currentTimeMillis() - startTime2;
                        if (duration2 > 1716185298860L) {
                            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime2 = System.currentTimeMillis();
                        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long duration2 = System.currentTimeMillis() - startTime2;
                        if (duration2 > 1716185298860L) {
                            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .send();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getUrl2();

    public final ApiJsonRequest.Builder newRequestBuilder() {
        long startTime = System.currentTimeMillis();
        // Uses mContext inherited from BaseHttpClient. A caller that sets no other success
        // callback gets each response passed to sender.submit.
        ApiJsonRequest.Builder builder = new ApiJsonRequest.Builder(mContext).setApiCallback(new ResponseCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime2 = System.currentTimeMillis();
                sender.submit(response);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1716185298861L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public final void track(String action, JSONObject json) {
        long startTime = System.currentTimeMillis();
        sender.track(action, json);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
