package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ConfigKeyFive;
import unnamed.SdkFacade;
import unnamed.ServiceRegistry;

/**
 * 微信回调页：把登录/支付结果交给微信服务（ConfigKeyFive），带上发起时记下的来源
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 发起微信登录时的来源（WxLoginPayHandler 写入） */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat SDK reports results by calling back into this handler from handleIntent.
        api = WXAPIFactory.createWXAPI(this, SdkFacade.getInstance().getWxAppId(), true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the instance is reused, then hands the new intent to the
        // SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // tempFrom is read only when the response arrives, so it must be written before the login
        // or payment starts.
        ServiceRegistry.get(ConfigKeyFive.class).onWxResp(tempFrom, resp);
        finish();
    }
}
