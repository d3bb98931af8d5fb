/*
 * Sends JSON POST requests on the inherited request queue, each carrying the wrapped device-info
 * object plus fields specific to the call. Every request gets its URL from a decoded path, the
 * inherited base URL and the debug flag. Its payload is wrapped with the same debug flag, and it
 * is marked to use the alternate URL before being queued. The call returns a handle to the queued
 * request. sendRequest builds its request inline so that it can add test-case fields and pass JSON
 * errors up. The config and report calls go through post. A shared instance, created on first use,
 * is bound to the application context.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient extends BaseRequest {

    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile ApiClient instance;
    
    public ApiClient() {
        super(AppHelper.getApplication());
    }

    public ApiClient(android.content.Context context) {
        super(context);
    }
    
    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }
    
    /**
     * A failing JSONObject.put on a test-case field is not caught here, unlike in reportEvent, so
     * the caller gets the exception and nothing is queued.
     */
    public RequestHandle sendRequest(TestCaseInfo testCase, 
                                    Response2.SuccessListener<JSONObject> successListener,
                                    Response2.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCase.testName);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCase.owner);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCase.matchFlag);

        ServerJsonRequest2 request = new ServerJsonRequest2(
                url,
                DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug()),
                successListener,
                errorListener
        );
        request.setUseAltUrl(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }
    
    /** Fetches the user's config for this device. */
    public RequestHandle requestUserConfig(Response2.SuccessListener<JSONObject> successListener,
                                           Response2.ErrorListener errorListener) {
        return post(DeviceInfoBuilder.getDeviceInfoWrapped(context), successListener, errorListener);
    }

    /** Reports an error code and message; the answer is not needed. */
    public RequestHandle reportEvent(int errorCode, String errorMessage) {
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // With both listeners null, neither the response nor an error reaches the caller; only the
        // returned handle is left.
        return post(payload, null, null);
    }

    /** Reports an error code; the answer is not needed. */
    public RequestHandle reportStatus(int errorCode) {
        // Passes an empty message, so the payload has the same fields as a full reportEvent.
        return reportEvent(errorCode, "");
    }

    /**
     * Shared by requestUserConfig and the report calls; the listeners may be null.
     */
    private RequestHandle post(JSONObject payload, Response2.SuccessListener<JSONObject> successListener,
                               Response2.ErrorListener errorListener) {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugConfig.isDebug());
        ServerJsonRequest2 request = new ServerJsonRequest2(url,
                DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltUrl(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    /**
     * Overrides the base class endpoint with a decoded constant.
     */
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
