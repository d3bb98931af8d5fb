package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginApi {
    void login(Context context, AlipayAuthCallback callback);

    /**
     * The WeChat route also needs the partner id; the other route takes only a context and its
     * callback.
     */
    void loginWeChat(String partnerId, Context context, LoginCallback loginCallback);
}
