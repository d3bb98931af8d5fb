/*
 * A singleton login entry point implementing three interfaces. Each method that needs an Activity
 * resolves it from the context, falls back to ActivityTracker's top activity, and returns without
 * any callback when neither is found. authorize hands off to WeChatAuthHelper.deleteAuth. login
 * checks the background-start permission before Alipay authorisation. authorizeWithCheck checks
 * the float-window permission before WeChatAuthHelper.fetchUserInfo. loginWeChat wraps
 * authorizeWithCheck and reports the start, cancel and error to an optional LoginCallback, while
 * prefetch does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录
 */
public class LoginManager implements AuthApi, LoginApi, PrefetchApi {
    private LoginManager() {

    }

    public static LoginManager getInstance() {
        return LoginManager.Holder.getInstance();
    }

    @Override
    public void authorize(Context context, LoginCallback3 loginCallback3) {
        // A null context ends the call silently; the callback is never told.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // Used when the context does not lead to an Activity, for example an application
            // context.
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        WeChatAuthHelper.deleteAuth(activity,loginCallback3);
    }

    @Override
    public void prefetch(Context context, AlipayAuthCallback alipayAuthCallback) {
    }

    @Override
    public void login(Context context, AlipayAuthCallback alipayAuthCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Without this permission the callback's onError gets a fixed message and Alipay is never
        // started.
        if (!AppHelper.hasBackgroundStartPermission()) {
            alipayAuthCallback.onError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authWithAlipay(activity,alipayAuthCallback);
    }

    @Override
    public void authorizeWithCheck(Context context, LoginCallback3 loginCallback3) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // This check runs against the resolved activity, after the activity lookup.
        if (!AppHelper.hasFloatWindowPermissionFor(activity)) {
            loginCallback3.onError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.fetchUserInfo(activity, loginCallback3);
    }

    @Override
    public void loginWeChat(String partnerId, Context context, @Nullable LoginCallback loginCallback) {
        //判断权限
         boolean hasPermission = AppHelper.hasFloatWindowPermissionFor(context);
        if (hasPermission) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // Success is handled only by WeChatAuthCallback's own onSuccess. Cancel and error both
            // reach loginCallback as onError, each after its super call.
            authorizeWithCheck(context, new WeChatAuthCallback() {

                @Override
                public void onSuccess(AuthResult authResult) {
                    super.onSuccess(authResult);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }


    }

    /**
     * The JVM creates INSTANCE when Holder is first touched, so the singleton is built lazily and
     * only once.
     */
    public static class Holder {
        private static final LoginManager INSTANCE = new LoginManager();

        private Holder() {

        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }


}
