package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one ad event to the server as a JsonRequest, like the neighbouring BaseHttpClient reporters (AdRequestService). */
public class JsonRequestSender extends BaseHttpClient {
    public JsonRequestSender(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each argument becomes a body field of the same name. With org.json, putting a null value
     * removes the key, so null arguments are left out of the body. The request is sent as a POST.
     */
    public void sendEvent(int type, String eventType, String adAction, String param, String timestamp,
                          Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("eventType", eventType);
            body.put("adAction", adAction);
            body.put("param", param);
            body.put("timestamp", timestamp);
        } catch (JSONException e) {
            // If the body cannot be built, errorListener is told and no request is sent.
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }
        ((JsonRequest) JsonRequest.newBuilder(mContext).url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .jsonBody(body).successListener(successListener).errorListener(errorListener)
                .method(Request.Method.POST).build()).send();
    }
}
