/*
 * Routes WeChat login and payment flows: a login is tagged with a fromType, answered either from
 * the already-logged-in user or through a SendAuth request, and each login result reaches a
 * callback through responseDispatcher, which is built over the two callback lists and the
 * forwarder. Payment runs separately: startWechatPay keeps one pending AuthCallback in
 * resultCallback, and onWxResp consumes and clears it when a type-5 response arrives.
 * startWechatLogin registers its callback before any result is sent, since sendAuthResult only
 * looks a callback up by fromType.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayHandler extends ApplicationHolder implements ConfigKeyFive {

    /**
     * Login callbacks for any fromType other than 1; the same list instance is handed to
     * responseDispatcher.
     */
    private final List<LoginCallback2> defaultCallbacks = new ArrayList<>();
    /**
     * Login callbacks registered with fromType 1.
     */
    private final List<LoginCallback2> secondarySourceCallbacks = new ArrayList<>();
    private LoginCallbackForwarder callbackRegistry = new LoginCallbackForwarder();
    private final ListenerRouter responseDispatcher = new ListenerRouter(defaultCallbacks, secondarySourceCallbacks, callbackRegistry);
    /**
     * Pending payment callback, set when a pay request is started and cleared by its response or
     * by a failed send.
     */
    private AuthCallback resultCallback;

    /**
     * Collapses fromType to two values: 1 stays 1 and anything else, for example 0 or 7, becomes
     * 2, the same 1-versus-other split used for the two callback lists.
     */
    public static int mapFromType(int fromType) {
        long d = System.currentTimeMillis();
        int i = fromType == 1 ? 1 : 2;
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    private void sendUserInfoResult(int fromType, UserInfo user) {
        long d = System.currentTimeMillis();
        // Builds a success record from the stored user: level 0 and enabled, with sex in port,
        // head image URL in user, weixinName in scheme, access token in path, union id in label
        // and open id in token; receivers read the values under these field names.
        ProfileRecord data = new ProfileRecord();
        data.setLevel(0);
        ProfileRecord.ConnectionInfo config = new ProfileRecord.ConnectionInfo();
        config.setPort(user.getSex());
        config.setUser(user.getHeadImgUrl());
        config.setScheme(user.getWeixinName());
        data.setConfig(config);
        data.setPath(user.getAccessToken());
        data.setLabel(user.getWeixinUnionId());
        data.setToken(user.getWeixinOpenId());
        data.setEnabled(true);
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendAuthResult(fromType, data);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onWxResp(int fromType, BaseResp resp) {
        long d = System.currentTimeMillis();
        // type 5 is a payment response
        if (resp.getType() == 5 && resultCallback != null) {
            // Codes passed to AuthCallback: 0 success, 1 user cancelled, 2 communication error, 3
            // anything else, which takes the SDK's errStr as message when it is non-empty.
            int errCode = 3;
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errCode = 2;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errCode = 1;
                    break;
                default:
                    errCode = 3;
                    if (resp.errStr != null && !"".equals(resp.errStr))
                        errMsg = resp.errStr;
                    else{
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }

            // If no payment is pending, a type-5 response never reaches here and instead falls
            // through to the login dispatcher below.
            if (errCode == 0) {
                resultCallback.onSuccess();
            } else {
                resultCallback.onFailure(errCode, errMsg);
            }
            // Cleared so a repeated or late response cannot invoke the same payment callback
            // twice.
            resultCallback = null;
            long c = System.currentTimeMillis() - d;
            if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Non-payment responses go to the callback that responseDispatcher picks for fromType.
        responseDispatcher.getCallback(fromType).onResp(resp);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void addCallback(LoginCallback2 callback) {
        long d = System.currentTimeMillis();
        // Hands the callback to the forwarder that responseDispatcher was built with, not to
        // either list.
        callbackRegistry.setDelegate(callback);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startWechatLogin(Context context, int fromType, LoginCallback2 callback) {
        long d = System.currentTimeMillis();
        // Registering first puts the callback in place for every exit below, including the
        // immediate results for a logged-in user or a missing app.
        if(fromType == 1) {
            secondarySourceCallbacks.add(callback);
        } else {
            defaultCallbacks.add(callback);
        }

        UserService userService = ServiceRegistry.get(UserService.class);
        // An existing session skips the WeChat request only when user info is actually available;
        // otherwise the flow continues as if logged out.
        if (userService.isLoggedIn()) {
            // 已經登錄
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendUserInfoResult(fromType, userInfo);
                long c = System.currentTimeMillis() - d;
                if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        boolean isSupported = AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the package check fails, the caller receives a level -1 record carrying a message
        // rather than an exception.
        if (!isSupported) {
            ProfileRecord data = new ProfileRecord();
            data.setLevel(-1);
            data.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(null, data.getName());

            sendAuthResult(fromType, data);
            long c = System.currentTimeMillis() - d;
            if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The true argument turns on the SDK's signature check; the app id comes from SdkFacade,
        // not from the caller.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SdkFacade.getInstance().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // fromType is stored in a static field of WXEntryActivity after the request is sent;
        // concurrent logins with different fromType values share that one field.
        WXEntryActivity.tempFrom = fromType;
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void sendAuthResult(int fromType, ProfileRecord data) {
        long d = System.currentTimeMillis();
        // A null record is replaced by a level -1 failure record, so onResult never receives null.
        if(data == null){
            data = new ProfileRecord();
            data.setLevel(-1);
            data.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        responseDispatcher.getCallback(fromType).onResult(data);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startWechatPay(Context context, String data, AuthCallback callback) {
        long d = System.currentTimeMillis();
        // The JSON payload supplies both the app id for createWXAPI and every PayReq field.
        AppWXPayBean wxPayBean = JSON.parseObject(data, AppWXPayBean.class);
        boolean isSupported = AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isSupported) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
            // minimum WeChat API level that supports payment
            if (api.getWXAppSupportAPI() >= 0x22000001) {
                // Set only on this path; an unsupported API level or a missing app fails the given
                // callback directly with code 2 and leaves resultCallback unchanged.
                resultCallback = callback;
                PayReq req = new PayReq();
                req.appId = wxPayBean.appid;
                req.partnerId = wxPayBean.partnerId;
                req.prepayId = wxPayBean.prepayId;
                req.packageValue = wxPayBean.replacePackage;
                req.nonceStr = wxPayBean.nonceStr;
                req.timeStamp = wxPayBean.timestamp;
                req.sign = wxPayBean.sign;
                boolean send = api.sendReq(req);
                // A refused send is reported at once with code 3 and the pending callback cleared,
                // so it is not left waiting.
                if (!send) {
                    resultCallback.onFailure(3,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultCallback = null;
                }
            } else {
                callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // App not installed is reported with code 2, the same code as an unsupported API
            // level.
            callback.onFailure(2,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299902L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
