/*
 * Reports ad events to a server as fire-and-forget JSON requests. getUrl signs a URL from a base
 * picked by the registered AppInfo server type, getFunName and a params string. Each post method
 * builds a two-field JSON body, wraps it in a fresh JsonRequest with method code 1 and sends it.
 * Both listeners are empty, so callers learn nothing of the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseHttpClient {

    public ReportClient(Context context) {
        super(context);
    }

    private String getServerBase() {
        // Server type 0 takes the first branch, and any other value, say 1, takes the second.
        // AppInfo is read from ServiceRegistry on every call, so a changed type affects the next
        // URL built.
        return ServiceRegistry.get(AppInfo.class).getServerType() == 0 ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFunName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl(String params) {
        return UrlUtils.getSignUtl(getServerBase(), getFunName(), params);
    }

    public void postEventWithCode(String id, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            // AdTrackReporter turns the status int into its name before it goes into the body.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdTrackReporter.getStatusName(status));
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setRequestData(jsonObject)
                .setMethod(1)
                .setSuccessListener(new Response2.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                    }
                })
                .setFailListener(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
                .build();

        request.request();
    }

    public void postEvent(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike postEventWithCode, the first field gets the fixed integer 2 instead of a
            // status name.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setRequestData(jsonObject)
                .setMethod(1)
                .setSuccessListener(new Response2.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                    }
                })
                .setFailListener(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
                .build();
        // Each call sends a new request and keeps or returns nothing, so repeated calls with the
        // same id post duplicate events.
        request.request();
    }
}
