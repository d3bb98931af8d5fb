/*
 * Runs an Alipay authorization end to end. It first fetches encoded auth info through
 * AccountApi.postHeartbeat and pulls a nested JSON object and a string field out of the response.
 * That string is Base64-decoded, passed through ByteCodec.decompress and read as UTF-8. The result
 * is handed to the Alipay SDK's AuthTask.authV2, whose result map is wrapped in AuthResult and
 * checked against the encoded status constants. Each path ends with a call to one of the three
 * null-tolerant notify helpers.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权配置工具
 */
public class AlipayAuthHelper {

    // 所有状态字符串编码
    private static final String RESULT_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * SUCCESS_CODE, CANCEL_CODE and ERROR_CODE are compared against the value from
     * result.getDeviceId().
     */
    private static final String SUCCESS_CODE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String CANCEL_CODE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String ERROR_CODE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String SUCCESS_STATUS = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * SUCCESS_STATUS_VALUE and FAILED_STATUS are compared against the value from
     * result.getRegion().
     */
    private static final String SUCCESS_STATUS_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String FAILED_STATUS = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String AUTH_TYPE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    // 回调辅助方法
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean config) {
        // The three notify helpers let callers pass a null callback, in which case every outcome
        // is silently dropped.
        if (callback != null) {
            callback.onSuccess(config);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 执行支付宝授权
     */
    public static void authWithAlipay(
            Activity activity,
            AlipayAuthCallback callback
    ) {
        // The try covers only the call to postHeartbeat itself. An exception thrown inside the
        // response lambda, for example from Base64 on malformed input, reaches this catch only if
        // postHeartbeat runs the lambda before returning.
        try {
            // 获取授权信息
            AccountApi.getInstance().postHeartbeat(response -> {
                // 解析响应数据
                JSONObject dataConfig = response.optJSONObject(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                // A response without the nested object ends the flow with an error before any
                // decoding.
                if (dataConfig == null) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    return;
                }

                String authInfoEncrypted = dataConfig.optString(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                dataConfig.optString(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // optString returns an empty string for a missing key, so an absent field and an
                // empty value both end here with an error.
                if (TextUtils.isEmpty(authInfoEncrypted)) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    return;
                }

                // 解码授权信息
                byte[] decodedBytes = android.util.Base64.decode(
                        authInfoEncrypted, android.util.Base64.DEFAULT
                );
                byte[] dataBytes = ByteCodec.decompress(decodedBytes);
                String authInfo = new String(dataBytes, StandardCharsets.UTF_8);

                // 发起授权
                AuthTask authTask = new AuthTask(activity);
                // authV2 returns its result map directly, so everything after this line runs only
                // once the Alipay flow has finished.
                Map<String, String> authResult = authTask.authV2(authInfo, true);

                // 解析授权结果
                AuthResult result = new AuthResult(authResult, true);
                String resultStatus = result.getDeviceId();
                String appId = result.getRegion();

                // 检查授权成功
                if (TextUtils.equals(resultStatus, SUCCESS_CODE)
                        && TextUtils.equals(appId, SUCCESS_STATUS_VALUE)) {
                    // 获取配置信息
                    String region = result.getAppKey();
                    String channelSource = result.getChannel();

                    // Even a successful authorization reports an error unless both getAppKey and
                    // getChannel are non-empty, since AlipayAuthBean is built from exactly those
                    // two values.
                    if (!TextUtils.isEmpty(region)
                            && !TextUtils.isEmpty(channelSource)) {
                        notifySuccess(callback, new AlipayAuthBean(
                                region, channelSource));
                    } else {
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        notifyError(callback, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                } else if (TextUtils.equals(resultStatus, CANCEL_CODE)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, ERROR_CODE)) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else if (TextUtils.equals(appId, FAILED_STATUS)) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }, error -> {
                // 获取配置失败
                notifyError(callback, error.getMessage());
            });
        } catch (Exception e) {
            // 处理授权过程异常
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
