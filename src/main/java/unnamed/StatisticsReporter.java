package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Uploads the device info; the server answers with the session config. */
public class StatisticsReporter extends BaseRequest {

    public StatisticsReporter(Context context) {
        super(context);
    }

    public RequestHandle uploadDeviceInfo(Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        // The URL comes from getUrl with an empty path, and the payload is wrapped with the debug
        // flag before it is sent.
        ServerJsonRequest2 request = new ServerJsonRequest2(getUrl(""),
                DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug()), successListener, errorListener);
        // The request is queued here, and the returned handle lets the caller cancel it.
        AdConfigProvider.add(request);
        return RequestHandle.of(request);
    }
}
