/*
 * Sends one JSON request through the queue inherited from BaseRequest, using a single lazily
 * created shared client. sendRequest builds a token from the service URL, fills a device-info
 * object with the three caller values, wraps it and enqueues it, and the callbacks receive the
 * outcome.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient3 extends BaseRequest {
    /**
     * Marked volatile so that the double-checked lock in getInstance cannot hand another thread a
     * partly built client.
     */
    private static volatile ApiClient3 sharedInstance;

    private ApiClient3() {
        super(AppHelper.getApplication());
    }

    public static ApiClient3 getInstance() {
        if (sharedInstance == null) {
            synchronized (ApiClient3.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ApiClient3();
                }
            }
        }
        return sharedInstance;
    }

    public RequestHandle sendRequest(String requestMethod, String subject, int type,
                                     ApiResponse.SuccessCallback<JSONObject> success,
                                     ApiResponse.ErrorCallback error) throws Exception {
        String apiPath = getServiceUrl();
        String token = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), apiPath, DebugConfig.isDebugEnabled());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestMethod);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        // type is stored as a JSON number, not as a string.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        ServerJsonRequest2 request = new ServerJsonRequest2(token, DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebugEnabled()), success, error);
        request.setUseAltUrl(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
