package unnamed;

import org.json.JSONObject;

public class ApiClient extends BaseRequest {

    private static volatile ApiClient instance;
    
    public ApiClient() {
        super(AppHelper.getApplication());
    }
    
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
    
    public RequestHandle sendRequest(TestCaseInfo testCase, 
                                    Response2.SuccessListener<JSONObject> successListener,
                                    Response2.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSuffixedToken(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCase.testId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCase.groupId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCase.caseId);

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
    
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
