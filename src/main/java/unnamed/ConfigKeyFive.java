package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat: sign-in and payment through the WeChat SDK. */
public interface ConfigKeyFive extends ServiceModule {
    void onWxResp(int fromType, BaseResp resp);

    void addCallback(LoginCallback2 callback);

    void startWechatLogin(Context context, int fromType, LoginCallback2 callback);

    void sendAuthResult(int fromType, ProfileRecord data);

    /**
     * The payment result comes back through AuthCallback, not a return value.
     */
    void startWechatPay(Context context, String data, AuthCallback callback);
}
