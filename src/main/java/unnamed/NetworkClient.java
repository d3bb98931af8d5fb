/*
 * Builds and enqueues JSON POST requests to a server through one lazily created client bound to
 * the application context. For each call, the caller's params get a config value, a device
 * identifier and the current time added. They are then compressed and Base64-encoded and placed
 * under a decoded key in a device-info header, which is wrapped and sent as a ServerJsonRequest2.
 * postRequest also stamps an integer from AppSettings into params. postRequestWithTimeout skips
 * that and sets a 5000 ms retry policy.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 处理服务端的交互请求
 */
public class NetworkClient extends BaseRequest {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * client.
     */
    private static volatile NetworkClient instance;

    private NetworkClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Mutates the passed JSONObject, so the caller's params keep the three added entries after the
     * call. Base64 flag 2 is NO_WRAP, giving one line with no newlines. On any exception the
     * plain, uncompressed JSON text is returned instead.
     */
    private String encodePayload(JSONObject data) {
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants2.requestConfigValue);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getDeviceIdentifier(context));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] compressed = ByteCodec.compress(data.toString().getBytes(), 3);
            return new String(Base64.encode(compressed, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return data.toString();
        }
    }

    /**
     * 获取单例实例
     */
    public static NetworkClient getInstance() {
        // The first null check avoids locking once the instance exists. The second, inside the
        // lock, stops two threads from both constructing one.
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 默认超时时间
     */
    public RequestHandle postRequest(final JSONObject params,
                               final Callbacks.SuccessCallback<JSONObject> callback,
                               final Callbacks.ErrorCallback errorHandler) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject header = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        int intValue = AppSettings.getInstance().getIntValue();
        // Added before encodePayload so the setting travels inside the compressed payload. A
        // JSONException here propagates to the caller and nothing is enqueued.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
        header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(params));
        ServerJsonRequest2 request = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(header, DebugConfig.isDebug()), callback, errorHandler);
        request.setUseAltUrl(true);
        AdConfigProvider.enqueue(request);
        // The handle wraps the already enqueued request; the response arrives through callback or
        // errorHandler.
        return RequestHandle.of(request);
    }

    /**
     * 设置超时时间为5秒
     */
    public RequestHandle postRequestWithTimeout(final JSONObject params,
                                          final Callbacks.SuccessCallback<JSONObject> callback,
                                          final Callbacks.ErrorCallback errorHandler) throws Exception {
        String url = DeviceInfoBuilder.buildTokenWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject header = DeviceInfoBuilder.getDeviceInfoWrapped(context);
        // Unlike postRequest, params get no AppSettings value here; only the encoded payload
        // differs in content.
        header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(params));
        ServerJsonRequest2 request = new ServerJsonRequest2(url, DeviceInfoBuilder.wrapPayload(header, DebugConfig.isDebug()), callback, errorHandler);
        request.setUseAltUrl(true);
        // 5000 is the 5 second timeout named in the method's comment.
        request.setRetryPolicy(new RetryPolicy(5000, 0, 0));
        AdConfigProvider.enqueue(request);
        return RequestHandle.of(request);
    }
}
