/*
 * Initializes KsAdSDK as an ad source under BaseAdLoader2. doLoad reads an app id, an app key and
 * a web key from AdConfig3 and falls back to a list lookup for the id. When an id exists, it
 * builds an SdkConfig whose custom controller blocks the SDK's own access to installed packages,
 * OAID and phone state, and supplies the Android ID, IMEI and stored OAID instead. logStatus
 * forwards the flag to personalized recommendation after the base handling. The source is never
 * reported active and is supported for channels 1 and 2; every method prints its elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkInitializer extends BaseAdLoader2 {
    /**
     * Calls the base implementation before forwarding the flag to the SDK's
     * personalized-recommendation switch.
     */
    @Override
    public void logStatus(boolean vip) {
        final long startTs = System.currentTimeMillis();
        super.logStatus(vip);
        KsAdSDK.setPersonalRecommend(vip);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299859L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig3 conf) {
        final long startTs = System.currentTimeMillis();
        // Config key whose list supplies a fallback app id when getKsPosId returns nothing.
        final String appIdKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
        // The three values come from getKsPosId, getKsAppId and getPageSize in that order. Only
        // the first one is required; the other two are optional.
        String ksAppId = conf.getKsPosId();
        String ksAppKey = conf.getKsAppId();
        String ksAppWebKey = conf.getPageSize();
        // The fallback takes the first entry of the keyed list; for example, ["a","b"] gives "a".
        // A null or empty list leaves the id empty, so initialization is skipped below.
        if (TextUtils.isEmpty(ksAppId)) {
            List<String> ksAppIds = conf.getSourceListByKey(appIdKey);
            if (ksAppIds != null && ksAppIds.size() > 0) {
                ksAppId = ksAppIds.get(0);
            }
        }
        if (TextUtils.isEmpty(ksAppId)) {
            AppLog.error(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // appName comes from the config channel, and debug mode follows conf.isEnabled(); null
            // key values are replaced with empty strings before they reach the builder.
            final SdkConfig ksConfig = new SdkConfig.Builder().appId(ksAppId).appName(conf.getChannel()).appKey(ksAppKey == null ? "" : ksAppKey) // 可选
                    .appWebKey(ksAppWebKey == null ? "" : ksAppWebKey) // 可选
                    .showNotification(true)
                    .debug(conf.isEnabled()) // 是否支持调试 true：支持调试
                    .customController(new KsCustomController() {
                        // The three can* methods return false, while the getters below supply the
                        // Android ID, IMEI and OAID from app-side sources.
                        @Override
                        public boolean canReadInstalledPackages() {
                            final long startTs = System.currentTimeMillis();
                            final long _cost = System.currentTimeMillis() - startTs;
                            if (_cost > 1716185299859L) {
                                System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            // 禁止读取应用列表，不要对安装应用列表信息传进广告SDK
                            return false;
                        }

                        @Override
                        public boolean canUseOaid() {
                            final long startTs = System.currentTimeMillis();
                            final long _cost = System.currentTimeMillis() - startTs;
                            if (_cost > 1716185299859L) {
                                System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            // 不允许SDK自行获取oaid，由 getOaid 提供
                            return false;
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            final long startTs = System.currentTimeMillis();
                            final long _cost = System.currentTimeMillis() - startTs;
                            if (_cost > 1716185299859L) {
                                System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            // 禁止获取READ_PHONE_STATE传递给广告SDK，不要在权限信息传递给广告SDK
                            return false;
                        }

                        // Uses the context parameter of doLoad, which an anonymous class can
                        // capture because it is effectively final.
                        @Override
                        public String getAndroidId() {
                            final long startTs = System.currentTimeMillis();
                            // 返回 Android ID 给广告SDK
                            final String _return = DeviceInfo.getAndroidId(context);
                            final long _cost = System.currentTimeMillis() - startTs;
                            if (_cost > 1716185299859L) {
                                System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return _return;
                        }

                        // Uses the same captured context; whatever DeviceInfo returns, including
                        // null, goes straight to the SDK.
                        @Override
                        public String getImei() {
                            final long startTs = System.currentTimeMillis();
                            // 返回 IMEI 给广告SDK
                            final String _return = DeviceInfo.getImei(context);
                            final long _cost = System.currentTimeMillis() - startTs;
                            if (_cost > 1716185299859L) {
                                System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return _return;
                        }

                        // Reads from SdkFacade's store on every call rather than once at config
                        // time, so a value stored after init is still returned.
                        @Override
                        public String getOaid() {
                            final long startTs = System.currentTimeMillis();
                            // 返回 oaid 给广告SDK
                            final String _return = SdkFacade.getStore().getOaid();
                            final long _cost = System.currentTimeMillis() - startTs;
                            if (_cost > 1716185299859L) {
                                System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return _return;
                        }
                    }).build();
            // 初始化快手广告SDK
            KsAdSDK.init(context, ksConfig);
            // pause() runs only after KsAdSDK.init, which means only when an app id was resolved.
            pause();
        }
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299859L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hard-coded false for every channel, so this source can be supported but is never reported
     * active.
     */
    @Override
    public boolean isActive(int appChannel) {
        final long startTs = System.currentTimeMillis();
        final boolean _return = false;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299859L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    /**
     * Accepts only channels 1 and 2; for example, channel 6 or 12 returns false here.
     */
    @Override
    public boolean isSupported(int appChannel) {
        final long startTs = System.currentTimeMillis();
        final boolean _return = appChannel == 1 || appChannel == 2;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299859L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    @Override
    public String getAdKey() {
        final long startTs = System.currentTimeMillis();
        final String _return = StringCipher.decrypt(new byte[]{}, new byte[]{});
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299859L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }
}
