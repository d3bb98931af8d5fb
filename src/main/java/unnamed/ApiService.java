/*
 * Sends the app's requests to its server through one shared instance, which is created lazily
 * under double-checked locking and built on the application context. Most methods follow the same
 * path: they build a URL token from a path string, getSecret() and the debug flag, and start the
 * body from device info plus method-specific fields. They then wrap the body with wrapPayload,
 * build a ServerJsonRequest2 set to the alternate URL, hand it to AdConfigProvider and return a
 * RequestHandle. reportOnlineTime is the exception: it posts through ServerApi.postEncrypted and
 * gives its result only to the listeners. Failures from building the JSON propagate as the
 * declared Exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiService extends BaseRequest {
    /**
     * volatile is needed for double-checked locking, so another thread never sees a reference to a
     * half-built instance.
     */
    private static volatile ApiService instance;

    private ApiService() {
        // The context field read by the request methods is inherited, and it is bound here to the
        // application context.
        super(AppHelper.getApplication());
    }

    /**
     * The returned Call is dropped by reportOnlineTime, so callers of that method get no handle
     * for the request.
     */
    private Call postRequest(String url, JSONObject body, Response2.SuccessListener<JSONObject> onSuccess, Response2.ErrorListener onError) {
        return ServerApi.postEncrypted(url, body, onSuccess, onError);
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    public RequestHandle requestBaseInfo(Response2.SuccessListener<JSONObject> onSuccess,
                                         Response2.ErrorListener onError) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.getSecret(),
                DebugConfig.isDebug());

        // false is passed to wrapDeviceInfo here, while the methods with extra fields below use
        // getDeviceInfoWrapped.
        JSONObject wrapped = DeviceInfoBuilder.wrapDeviceInfo(context, false);

        ServerJsonRequest2 req = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(wrapped, DebugConfig.isDebug()), onSuccess, onError);
        // Each queued request is flagged for the alternate URL before AdConfigProvider.add takes
        // it, so set every option before that call.
        req.setUseAltUrl(true);
        AdConfigProvider.add(req);
        return RequestHandle.wrap(req);
    }

    public RequestHandle requestWithParam(int param,
                                          Response2.SuccessListener<JSONObject> onSuccess,
                                          Response2.ErrorListener onError) throws Exception {
        // The id is read before the URL is built and then placed in the body next to param.
        String privateId = AppHelper.getOrCreateUniqueId();

        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.getSecret(),
                DebugConfig.isDebug());
        JSONObject wrapped = DeviceInfoBuilder.wrapDeviceInfo(context, false);
        wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), privateId);
        wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

        ServerJsonRequest2 req = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(wrapped, DebugConfig.isDebug()), onSuccess, onError);
        req.setUseAltUrl(true);
        AdConfigProvider.add(req);
        return RequestHandle.wrap(req);

    }

    public void reportOnlineTime(boolean isTodayFirst, int accumulatedSeconds,
                                 Response2.SuccessListener<JSONObject> onSuccess,
                                 Response2.ErrorListener onError) throws Exception {
        // Unlike the other calls, this token is built with buildTokenRaw, led by an identifier
        // from resolveIdentifier.
        String url = DeviceInfoBuilder.buildTokenRaw(
                DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.getSecret(),
                DebugConfig.isDebug());

        JSONObject wrapped = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        // The flag goes out as an integer, so true is sent as 1 and false as 0.
        wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTodayFirst ? 1 : 0);
        wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accumulatedSeconds);

        // The request is sent immediately and nothing is returned, so the caller cannot cancel it.
        this.postRequest(url, DeviceInfoBuilder.wrapPayload(wrapped, DebugConfig.isDebug()), onSuccess, onError);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestByKey(String inviteCode,
                                      Response2.SuccessListener<JSONObject> onSuccess,
                                      Response2.ErrorListener onError) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.getSecret(),
                DebugConfig.isDebug());

        JSONObject wrapped = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        // org.json's put removes the key when the value is null, so a null inviteCode sends the
        // body without that field.
        wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inviteCode);

        ServerJsonRequest2 req = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(wrapped, DebugConfig.isDebug()), onSuccess, onError);
        req.setUseAltUrl(true);
        AdConfigProvider.add(req);
        return RequestHandle.wrap(req);
    }

    public RequestHandle requestSigned(Response2.SuccessListener<JSONObject> onSuccess,
                                       Response2.ErrorListener onError) throws Exception {
        String deviceId = DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication());
        // The device id sits between two path pieces, and a null id becomes the text "null"
        // through string concatenation.
        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        deviceId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.getSecret(),
                DebugConfig.isDebug());
        // This request carries no body, because everything it sends is in the URL.
        ServerJsonRequest2 req = new ServerJsonRequest2(url, null, onSuccess, onError);
        req.setUseAltUrl(true);
        AdConfigProvider.add(req);
        return RequestHandle.wrap(req);
    }

    public RequestHandle requestWithDeviceInfo(Response2.SuccessListener<JSONObject> onSuccess,
                                               Response2.ErrorListener onError) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.getSecret(),
                DebugConfig.isDebug());
        JSONObject deviceInfoObj = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        // All the optional extras share one try, so an exception stops the remaining puts, yet the
        // request is still sent with whatever was added.
        try {
            String IMEI = DeviceInfoUtils.getImei(context);
            if (!TextUtils.isEmpty(IMEI)) {
                // An empty or null IMEI is skipped; otherwise its bytes are compressed at level 3
                // and then Base64-encoded with NO_WRAP, so the value has no line breaks.
                byte[] encoded = ByteCodec.compress(IMEI.getBytes(), 3);
                String base64imei = new String(Base64.encode(encoded, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base64imei);
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            String userId = companion.getInstance().getAccountService().getCurrentUserId();
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getBooleanFlag());
            // The flush runs after the boolean flag is put and before the stored values are read,
            // so keep that order when moving these lines.
            StorageManager.getInstance().flush();
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredString());
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvValue());
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServerJsonRequest2 req = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(deviceInfoObj, DebugConfig.isDebug()), onSuccess, onError);
        req.setUseAltUrl(true);
        AdConfigProvider.add(req);
        return RequestHandle.wrap(req);
    }
}
