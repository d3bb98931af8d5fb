/*
 * Builds account-related JSON POST requests and hands each one to AdConfigProvider.add, returning
 * a RequestHandle for it. Every method follows the same path: it builds a URL from
 * DeviceInfoBuilder, starts from the device-info payload for the inherited context, adds its own
 * fields, wraps the payload for the current NetworkConfig environment, and sets the alternate-URL
 * flag on a ServerJsonRequest2. Some URLs use the suffix style with getEndpoint, and others use
 * the raw style with resolveIdentifier and getServicePath. The environment is read again on each
 * call rather than cached.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseRequest{

    /**
     * The shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static AccountApi sInstance;

    /**
     * Hands the application object from AppHelper to BaseRequest, so the inherited context the
     * methods read is application-wide rather than tied to a screen.
     */
    public AccountApi() {
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized so that two threads making the first call at once still get a single instance;
     * the public constructor can still create extra, separate instances.
     */
    public static synchronized AccountApi getInstance() {
        if (sInstance == null) {
            sInstance = new AccountApi();
        }
        return sInstance;
    }


    /**
     * Sends only the device-info payload. It is built the same way as postHeartbeat and differs
     * only in the decoded path segment passed to buildTokenWithSuffix.
     */
    public RequestHandle postRefresh(Response.SuccessListener<JSONObject> successListener,
                                     Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        // The flag is set before the request reaches AdConfigProvider.add, so it is already in
        // place when that call receives the request.
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }

    /**
     * Uses the same suffix-style URL and the same device-info-only payload as postRefresh.
     */
    public RequestHandle postHeartbeat(Response.SuccessListener<JSONObject> successListener,
                                       Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }

    /**
     * Adds seven AuthResult fields on top of the device info. With the platform's org.json,
     * putting a null value removes the key, so an empty field is left out rather than sent as
     * null. A JSONException from put propagates before any request is created.
     */
    public RequestHandle postUserInfo(AuthResult authResult,
                                      Response.SuccessListener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.code);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.nickname);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.avatar);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.phone);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.gender);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.userId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.newUser);
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }


    /**
     * Like postUserInfo, but copies only the phone field into the payload.
     */
    public RequestHandle syncUserInfo(AuthResult authResult,
                                      Response.SuccessListener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.phone);
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }

    /**
     * Raw-style URL: the base comes from resolveIdentifier for the current environment, and the
     * path comes from getServicePath rather than getEndpoint.
     */
    public RequestHandle requestSession(Response.SuccessListener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(NetworkConfig.getEnvironment()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Path segment shared by every suffix-style URL in this class, namely postRefresh,
     * postHeartbeat, postUserInfo, syncUserInfo and loginWithAlipay.
     */
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestWithAppInfo(Response.SuccessListener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception{
        // Kept in a local variable so that the success lambda below can capture the same base used
        // to build the URL.
        String baseUrl = DeviceInfoBuilder.resolveIdentifier(NetworkConfig.getEnvironment());
        String url = DeviceInfoBuilder.buildTokenRaw(baseUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), NetworkConfig.getEnvironment());

        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        int t = AppSettings.getInstance().getIntValue();
        // Only positive values are sent; zero or a negative value leaves the key out.
        if (t > 0) {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        }

        String androidOaid = ComponentManager.Companion.getInstance().getSyhService().getMdidInfo().getOaid();
        // Skipped when the identifier is null or empty, so the server only receives a real value.
        if (!TextUtils.isEmpty(androidOaid)) {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidOaid);
        }

        // Unlike the two fields above, this flag is always sent, whether true or false.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getBooleanFlag());

        // 回调前把baseUrl写入响应
        Response.SuccessListener listener = (Response.SuccessListener<JSONObject>) json -> {
            try {
                // If the put fails, the response is still passed on, just without the base URL.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseUrl);
            } catch (JSONException e) {
            }
            // The caller receives the same object that was just changed, so it can read the base
            // URL from the response.
            successListener.onResponse(json);
        };

        // Passes the wrapping listener instead of the caller's listener; errors go straight to the
        // caller's errorListener unchanged.
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), listener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }

    /**
     * The type is put into the payload as given, including zero or a negative value, unlike the
     * positive-only integer in requestWithAppInfo.
     */
    public RequestHandle postWithType(int type, Response.SuccessListener<JSONObject> successListener,
                                                      Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(NetworkConfig.getEnvironment()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }


    /**
     * Suffix-style URL; sends both identifiers from the auth bean along with the device info.
     */
    public RequestHandle loginWithAlipay(AlipayAuthBean authBean, Response.SuccessListener<JSONObject> successListener,
                                         Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), NetworkConfig.getEnvironment());
        JSONObject payload = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);

        ServerJsonRequest2 request2 = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(payload, NetworkConfig.getEnvironment()), successListener, errorListener);
        request2.setUseAltUrl(true);
        AdConfigProvider.add(request2);
        return RequestHandle.of(request2);
    }

}
