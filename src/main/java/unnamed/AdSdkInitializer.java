/*
 * Builds the ad SDK's AdConfig3 once and hands back the same object afterwards. getInstance
 * returns the one instance created by the nested holder. On its first call, buildSdkConfig fills a
 * builder from PushConfig, static constants and device, channel and environment checks, then
 * stores the result in sdkConfig. Log categories for the config come from enabledLogConfigs, which
 * turns each PushConfig flag into a LogConfigE value.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * AdSdk初始化器
 */
public class AdSdkInitializer {

    /**
     * Read from InstanceHolder, so this field and the holder's getInstance always return the same
     * object.
     */
    private final static AdSdkInitializer instance = InstanceHolder.getInstance();
    /**
     * Null until the first buildSdkConfig call, and never reassigned after that.
     */
    private AdConfig3 sdkConfig;

    /**
     * Adds one log category for each flag that is true, in a fixed order from flag1 to flag13.
     * Null flags give AD_LOAD and AD_SOURCE. A Flags object whose getters all return false gives
     * an empty array. For example, only flag5 and flag11 true also gives [AD_LOAD, AD_SOURCE].
     */
    private LogConfigE[] enabledLogConfigs(Flags flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> list = new ArrayList<>();
        if (flags.getFlag1()) {
            list.add(LogConfigE.USER_TAG);
        }
        if (flags.getFlag2()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.getFlag3()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.getFlag4()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.getFlag5()) {
            list.add(LogConfigE.AD_LOAD);
        }
        if (flags.getFlag6()) {
            list.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.getFlag7()) {
            list.add(LogConfigE.NET_REQUEST);
        }
        if (flags.getFlag8()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.getFlag9()) {
            list.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.getFlag10()) {
            list.add(LogConfigE.BEHAVIOR);
        }
        if (flags.getFlag11()) {
            list.add(LogConfigE.AD_SOURCE);
        }
        if (flags.getFlag12()) {
            list.add(LogConfigE.PUSH);
        }
        if (flags.getFlag13()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // The zero-length array only fixes the element type; toArray allocates an array of the
        // list's size.
        return list.toArray(new LogConfigE[0]);
    }

    public static AdSdkInitializer getInstance() {
        return instance;
    }

    /**
     * Private, so the holder's static instance is the only one created.
     */
    private AdSdkInitializer() {

    }

    /**
     * Only the first call reads pushConfig; later calls return the cached config, even if they
     * pass a different pushConfig.
     */
    public AdConfig3 buildSdkConfig(@NonNull PushConfig pushConfig) {
        if (sdkConfig == null) {
            // Source count is 0 when the identifier is available, 2 when it is unknown and 1
            // otherwise. Page size is the string "1" on a restricted device and "0" otherwise.
            AdConfig3.Builder builder = AdConfig3.newBuilder()
                    .setMediaFlag(pushConfig.mediaFlag)
                    .setSourceCount(
                            DeviceInfoBuilder.isIdentifierAvailable() ? 0 : (DeviceInfoBuilder.isUnknownIdentifier() ? 2 : 1)
                    )
                    .setUserAgent(ConfigConstants2.userAgent)
                    .setAdTypeBuilder(ConfigConstants2.adType)
                    .setProxyHost(ConfigConstants2.proxyHost)
                    .setAppNameBuilder(ConfigConstants2.proxyHost)
                    .setSourcePath(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setFallbackBuilder(ConfigConstants2.fallbackAppId)
                    .setChannel(ChannelUtil.getChannel(AppHelper.getApplication()))
                    .setSourceUser(ConfigConstants2.sourceUser)
                    .setChannelCount(ConfigConstants2.channelCount)
                    .setProxyPort(ConfigConstants2.proxyPort)
                    .setAppName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setSourceType(() -> ComponentManager.getInstance().getAccountService().getCurrentUserId())
                    .setAppTitle(ConfigConstants2.appTitle)
                    .setLogDir(ConfigConstants2.logDir)
                    .setDeviceId(ConfigConstants2.deviceId)
                    .setMediaName(ConfigConstants2.mediaName)
                    .setAppKey(ConfigConstants2.appKey)
                    .setSourceKey(ConfigConstants2.sourceKey)
                    .setIdBuilder(ConfigConstants2.buildId)
                    .setAppId(ConfigConstants2.appIdValue)
                    .setAppMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setSplashTitle(ConfigConstants2.splashTitle)
                    .setAdTypeName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSplashActivity(pushConfig.splashActivity)
                    .setThreadEnabled(DebugConfig.isEnabled())
                    .setAutoShow(true)
                    .setRewardActivity(AdRewardActivity.class)
                    .setInterstitialEnabled(WhitelistChecker.isValidChannel())
                    .setPageSize(String.valueOf(WhitelistChecker.isRestrictedDevice() ? 1 : 0))
                    .setThreadCount(0)
                    .setBlockedIds(WhitelistChecker.getWhitelist())
                    .setSplashConfig(new ConfigInterceptor())
                    .setSourceEnabled(pushConfig.sourceEnabled)
                    .setNativeId(EnvironmentChecker.getPackageCategory(AppHelper.getApplication()))
                    .setMediaKey(EnvironmentChecker.getBuildKind())
                    .setLogConfigs(enabledLogConfigs(pushConfig.flags));
            // Anything thrown while reading or applying meteorAppId is swallowed, so build still
            // runs without it.
            try {
                // 未配置时回退到默认 appId
                String meteorAppId = ConfigConstants2.meteorAppId;
                // TextUtils.isEmpty is true for both null and "", so either one selects the
                // fallback id.
                if (TextUtils.isEmpty(meteorAppId)) {
                    builder.meteorAppId(ConfigConstants2.fallbackAppId);
                } else {
                    builder.meteorAppId(meteorAppId);
                }
            } catch (Throwable ignored) {

            }
            // Stored so that every later call skips the whole builder chain.
            sdkConfig = builder.build();
        }
        return sdkConfig;
    }

    /**
     * 单例持有者
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; class initialization runs once, so one
         * instance exists.
         */
        private final static AdSdkInitializer instance = new AdSdkInitializer();

        /**
         * No instances; the holder is only used through its static getInstance.
         */
        private InstanceHolder() {

        }

        public static AdSdkInitializer getInstance() {
            return instance;
        }
    }
}
