package unnamed;

import org.json.JSONObject;

/** Posts report payloads to the report service. */
public final class ApiClient4 extends BaseRequest {
    private static volatile ApiClient4 instance;

    private ApiClient4() {
        super(SdkFacade.getApplication());
    }

    /**
     * Double-checked locking. It relies on instance being volatile so that a half-built client is
     * never seen.
     */
    public static ApiClient4 getInstance() {
        if (instance == null) {
            synchronized (ApiClient4.class) {
                if (instance == null) {
                    instance = new ApiClient4();
                }
            }
        }
        return instance;
    }

    /** Sends a report; its answer is not needed. */
    public RequestHandle sendRequest(String path, JSONObject payload) {
        // With no listeners, neither the answer nor a failure reaches the caller.
        return post(getUrl(path), payload, null, null);
    }

    public RequestHandle requestJson(JSONObject payload, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        return post(getUrl(""), payload, listener, errorListener);
    }

    /** As {@link #requestJson}, with the device info around the payload. */
    public RequestHandle requestJsonWithDefaults(JSONObject payload, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        JSONObject wrapped = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        DeviceReporter.copyJsonKeys(payload, wrapped);
        // The device-info object, not payload, is what gets posted.
        return post(getUrl(""), wrapped, listener, errorListener);
    }

    private RequestHandle post(String url, JSONObject payload, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        ServerJsonRequest2 request = new ServerJsonRequest2(url, payload, listener, errorListener);
        AdConfigProvider.add(request);
        return RequestHandle.of(request);
    }
}
