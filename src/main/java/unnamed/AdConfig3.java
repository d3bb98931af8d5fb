/*
 * Builds and carries one set of ad SDK settings. A Builder collects values, and build() fills each
 * of nineteen flagged options from the static defaultX() methods when its setter was never called;
 * the resulting AdConfig3 exposes everything through getters. Many ID-like getters do not return
 * their field directly: they pass it through lookupSourceValue, which prefers a non-empty appId,
 * appKey or appSecret from the AdSourceConfigCache entry under an upper-cased key and otherwise
 * falls back to the stored field. toBuilder() feeds every constructor-held value back into a fresh
 * Builder with each flag marked, so rebuilding keeps explicit values instead of reapplying
 * defaults. Most methods wrap their work in a start/elapsed millisecond measurement that can only
 * print and never alters the returned value. A few fields stay writable after construction, and
 * sourceConfig is held outside the builder.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置参数
 */
public class AdConfig3 {

    /**
     * Status codes span 0 to 2. STATUS_DEFAULT below reuses the value 1, so it compares equal to
     * STATUS_DISABLED in any int comparison.
     */
    public static final int STATUS_NONE = 0;

    public static final int STATUS_DISABLED = 1;

    public static final int STATUS_ENABLED = 2;

    /**
     * Numerically the same as STATUS_DISABLED. Code that switches on these ints cannot tell a
     * defaulted status from a disabled one.
     */
    public static final int STATUS_DEFAULT = 1;

    /**
     * When the builder never calls setAdType, build() fills this with 1 through defaultAdType();
     * an explicit setAdType(0) keeps 0, because the adTypeSet flag decides rather than the value.
     */
    private int adType;
    /**
     * Has no builder flag or default method, so a builder that never calls setEnabled delivers
     * Java's false here.
     */
    private boolean enabled;
    private String appName;
    /**
     * appId, appKey and appSecret are all read back through lookupSourceValue with type 0. All
     * three getters therefore return the cached entry's appId whenever it is non-empty, and return
     * their own field only on a miss.
     */
    private String appId;
    private String appKey;
    private String appSecret;
    private String adSourceName;
    private String adSourceIdKey;
    private String adSourceId;
    private String sourceTitle;
    private String sourceId;
    private String sourceDesc;
    private String channel;
    private String userAgent;
    private String deviceId;
    /**
     * Unflagged int: an unset builder value arrives as 0, and getTimeoutMillis() returns it
     * without any range check.
     */
    private int timeoutMillis;
    private int retryCount;
    private String placementId;
    private String pageTitle;
    /**
     * Holds an SdkFacade.InitCallback reference exactly as the builder received it;
     * getSourceType() hands back that same object.
     */
    private SdkFacade.InitCallback sourceType;
    private String sourceExtra;
    private String sourceVersion;
    private String gdtAppId;
    private String gdtPosId;
    private String ttAppId;
    private String ttPosId;
    private String ksPosId;
    private String ksAppId;
    private String mediaId;
    private String mediaName;
    /**
     * A boolean flag whose default, when setMediaKey(boolean) is never called, is true via
     * mediaKeyDefaultValue(). Only this option and trackingEnabled default to true among the
     * flagged booleans.
     */
    private boolean mediaKey;
    private String mediaSecret;
    private String privacyUrl;
    /**
     * The constructor and Builder.setTestDeviceIds both assign the reference directly, so later
     * changes to the caller's list show through getTestDeviceIds().
     */
    private List<String> testDeviceIds;
    private boolean debugMode;
    private boolean useHttps;
    private String cacheDir;
    private String logDir;
    private String splashTimeout;
    private String bannerId;
    private String nativeId;
    private String rewardId;
    private String interstitialId;
    private boolean autoLoad;
    private boolean autoShow;
    /**
     * Exposed by the deprecated isLegacy(). When setLegacyFlag is never called, build() fills it
     * with false from legacyFlagDefaultValue().
     */
    @Deprecated
    private boolean legacyFlag;
    /**
     * getFallbackText() replaces a null or empty value with a decoded built-in string, so callers
     * of that getter never see an empty result from this field.
     */
    private String fallbackText;
    private String testFlag;
    private String userNotice;
    private String sdkVersion;
    private String extraInfo;
    private boolean logEnabled;
    /**
     * A boolean flag. When setProxyHost is never called, build() fills it with false through
     * defaultProxyHost().
     */
    private boolean proxyHost;
    /**
     * Defaults to -1 rather than 0 when setProxyPort was never called. That keeps an explicit 0
     * distinguishable from "not configured": proxyPortSet true with 0 yields 0, and an unset
     * builder yields -1.
     */
    private int proxyPort;
    private boolean allowDownload;
    private boolean coppaEnabled;
    private String pageSize;
    /**
     * A boolean in spite of the counting name. When unset, build() supplies false through
     * defaultMaxRetries().
     */
    private boolean maxRetries;
    private Class<? extends AdRewardActivity> rewardActivity;
    private Class<? extends InterstitialAdActivityProvider> interstitialActivity;
    private AdLoaderListener loaderListener;
    private AdExposureListener exposureListener;
    private Class<? extends Activity> splashActivity;
    /**
     * A CallbackHub held by reference and returned by getSplashConfig(); nothing in this class
     * calls into it.
     */
    private CallbackHub splashConfig;
    private String splashTitle;
    private String splashSkipText;
    private boolean splashEnabled;
    /**
     * May legitimately be null, because logConfigsDefaultValue() returns null. Readers of
     * getLogConfigs() must handle a missing array as well as an empty one.
     */
    private LogConfigE[] logConfigs;
    private boolean skipEnabled;
    private int threadCount;
    /**
     * Unflagged: an unset builder passes null, and getBlockedIds() returns that null unchanged.
     */
    private List<String> blockedIds;
    /**
     * A flagged int whose default from cacheSizeDefaultValue() is 0, the same number an explicit
     * setCacheSize(0) produces.
     */
    private int cacheSize;
    private AdTrackingConfig trackingConfig;
    private boolean trackingEnabled;
    private boolean secureMode;
    private boolean customSources;
    /**
     * Read through getSourceMap() and getSourceListByKey(). A builder that never calls
     * setSourceMap gives each built config its own new empty HashMap; setSourceMap(null) leaves it
     * null.
     */
    private Map<String, List<String>> sourceMap;

    /**
     * Stores every argument as given, without validation, null checks or defensive copies.
     * Builder.build() resolves defaults before calling it, whereas a direct call takes each value
     * literally: a false mediaKey stays false here even though the builder default is true.
     */
    public AdConfig3(
            int adType,
            boolean enabled,
            String appName,
            String appId,
            String appKey,
            String appSecret,
            String adSourceName,
            String adSourceIdKey,
            String adSourceId,
            String sourceTitle,
            String sourceId,
            String sourceDesc,
            String channel,
            String userAgent,
            String deviceId,
            int timeoutMillis,
            int retryCount,
            String placementId,
            String pageTitle,
            SdkFacade.InitCallback sourceType,
            String sourceExtra,
            String sourceVersion,
            String gdtAppId,
            String gdtPosId,
            String ttAppId,
            String ttPosId,
            String ksPosId,
            String ksAppId,
            String mediaId,
            String mediaName,
            boolean mediaKey,
            String mediaSecret,
            String privacyUrl,
            List<String> testDeviceIds,
            boolean debugMode,
            boolean useHttps,
            String cacheDir,
            String logDir,
            String splashTimeout,
            String bannerId,
            String nativeId,
            String rewardId,
            String interstitialId,
            boolean autoLoad,
            boolean autoShow,
            boolean legacyFlag,
            String fallbackText,
            String testFlag,
            String userNotice,
            String sdkVersion,
            String extraInfo,
            boolean logEnabled,
            boolean proxyHost,
            int proxyPort,
            boolean allowDownload,
            boolean coppaEnabled,
            String pageSize,
            boolean maxRetries,
            Class<? extends AdRewardActivity> rewardActivity,
            Class<? extends InterstitialAdActivityProvider> interstitialActivity,
            AdLoaderListener loaderListener,
            AdExposureListener exposureListener,
            Class<? extends Activity> splashActivity,
            CallbackHub splashConfig,
            String splashTitle,
            String splashSkipText,
            boolean splashEnabled,
            LogConfigE[] logConfigs,
            boolean skipEnabled,
            int threadCount,
            List<String> blockedIds,
            int cacheSize,
            AdTrackingConfig trackingConfig,
            boolean trackingEnabled,
            boolean secureMode,
            boolean customSources,
            Map<String, List<String>> sourceMap) {
        // Assignments mirror the parameter list one to one. toBuilder() must name these same
        // fields for a round trip to reproduce the config.
        this.adType = adType;
        this.enabled = enabled;
        this.appName = appName;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.adSourceName = adSourceName;
        this.adSourceIdKey = adSourceIdKey;
        this.adSourceId = adSourceId;
        this.sourceTitle = sourceTitle;
        this.sourceId = sourceId;
        this.sourceDesc = sourceDesc;
        this.channel = channel;
        this.userAgent = userAgent;
        this.deviceId = deviceId;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
        this.placementId = placementId;
        this.pageTitle = pageTitle;
        this.sourceType = sourceType;
        this.sourceExtra = sourceExtra;
        this.sourceVersion = sourceVersion;
        this.gdtAppId = gdtAppId;
        this.gdtPosId = gdtPosId;
        this.ttAppId = ttAppId;
        this.ttPosId = ttPosId;
        this.ksPosId = ksPosId;
        this.ksAppId = ksAppId;
        this.mediaId = mediaId;
        this.mediaName = mediaName;
        this.mediaKey = mediaKey;
        this.mediaSecret = mediaSecret;
        this.privacyUrl = privacyUrl;
        this.testDeviceIds = testDeviceIds;
        this.debugMode = debugMode;
        this.useHttps = useHttps;
        this.cacheDir = cacheDir;
        this.logDir = logDir;
        this.splashTimeout = splashTimeout;
        this.bannerId = bannerId;
        this.nativeId = nativeId;
        this.rewardId = rewardId;
        this.interstitialId = interstitialId;
        this.autoLoad = autoLoad;
        this.autoShow = autoShow;
        this.legacyFlag = legacyFlag;
        this.fallbackText = fallbackText;
        this.testFlag = testFlag;
        this.userNotice = userNotice;
        this.sdkVersion = sdkVersion;
        this.extraInfo = extraInfo;
        this.logEnabled = logEnabled;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.allowDownload = allowDownload;
        this.coppaEnabled = coppaEnabled;
        this.pageSize = pageSize;
        this.maxRetries = maxRetries;
        this.rewardActivity = rewardActivity;
        this.interstitialActivity = interstitialActivity;
        this.loaderListener = loaderListener;
        this.exposureListener = exposureListener;
        this.splashActivity = splashActivity;
        this.splashConfig = splashConfig;
        this.splashTitle = splashTitle;
        this.splashSkipText = splashSkipText;
        this.splashEnabled = splashEnabled;
        this.logConfigs = logConfigs;
        this.skipEnabled = skipEnabled;
        this.threadCount = threadCount;
        this.blockedIds = blockedIds;
        this.cacheSize = cacheSize;
        this.trackingConfig = trackingConfig;
        this.trackingEnabled = trackingEnabled;
        this.secureMode = secureMode;
        this.customSources = customSources;
        this.sourceMap = sourceMap;
    }

    /**
     * Backs defaultCustomSources() and always returns false. The timing block that follows has no
     * work between its two clock reads, so it cannot alter the result.
     */
    private static boolean customSourcesDefaultValue() {
        long startTime = System.currentTimeMillis();
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        // This constant gates only the console print. Whether or not it fires, the method still
        // returns false.
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public entry point for the secureMode default. build() calls it only while secureModeSet is
     * false, and it yields false from secureModeDefaultValue().
     */
    public static boolean defaultSecureMode() {
        long startTime = System.currentTimeMillis();
        // The value is captured before the elapsed check, so the returned result is independent of
        // the print branch.
        boolean value = secureModeDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        // Public default wrappers compare against a constant one above the private value methods.
        // In both cases the comparison decides only whether to print.
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true. A config built without setMediaKey(boolean) therefore answers true from
     * isMediaKey().
     */
    private static boolean mediaKeyDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Yields true from trackingEnabledDefaultValue(). build() uses it only while
     * trackingEnabledSet is false.
     */
    public static boolean defaultTrackingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = trackingEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Consulted by build() only while legacyFlagSet is false, and it gives false. Calling
     * setLegacyFlag(false) ends with the same value but skips this method.
     */
    public static boolean defaultLegacyFlag() {
        long startTime = System.currentTimeMillis();
        boolean value = legacyFlagDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps mediaKeyDefaultValue(), so the answer is true. This is one of the two flagged boolean
     * defaults that start enabled.
     */
    public static boolean defaultMediaKey() {
        long startTime = System.currentTimeMillis();
        boolean value = mediaKeyDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used by build() when setCustomSources was never called, giving false.
     */
    public static boolean defaultCustomSources() {
        long startTime = System.currentTimeMillis();
        boolean value = customSourcesDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives 0 from threadCountDefaultValue(). An explicit setThreadCount(0) yields the same number
     * through the flagged path, so callers cannot tell the two apart from the built config.
     */
    public static int defaultThreadCount() {
        long startTime = System.currentTimeMillis();
        int value = threadCountDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The fixed false behind defaultLegacyFlag().
     */
    private static boolean legacyFlagDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a fresh Builder whose nineteen xSet flags all start false. Every flagged option left
     * untouched therefore receives its default when build() runs.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Gives false from allowDownloadDefaultValue() for builders that never call setAllowDownload.
     */
    public static boolean defaultAllowDownload() {
        long startTime = System.currentTimeMillis();
        boolean value = allowDownloadDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default ad type 1. It reaches a config only through defaultAdType() in build(), and only
     * when adTypeSet is false.
     */
    private static int adTypeDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns true. Together with mediaKeyDefaultValue() it forms the pair of flagged booleans
     * that default to enabled.
     */
    private static boolean trackingEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Wraps proxyPortDefaultValue(), so an unconfigured builder yields -1 for the port.
     */
    public static int defaultProxyPort() {
        long startTime = System.currentTimeMillis();
        int value = proxyPortDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // 类型：0 取 appId，1 取 appKey，2 取 appSecret；-1 直接返回传入值
    private String lookupSourceValue(String value, String key, int type) {
        // Example: key "ab" with type 1 and a cache entry under "AB" whose appKey is "k1" returns
        // "k1". The same call with that appKey empty returns value unchanged.
        long startTime = System.currentTimeMillis();
        // This early exit returns before the cache or the logging runs, so key is never
        // dereferenced and may even be null on this path.
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        // The cache is read on every call rather than captured at construction. A cache filled or
        // changed after build() changes what the getters return without rebuilding the config.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigCache.getInstance().getConfigs();
        // Lookup is upper-case only. An entry stored under a lower-case key never matches, and a
        // null key throws NullPointerException here for any type other than -1.
        String upperKey = key.toUpperCase();
        // containsKey screens out misses. The null check below still covers a key that is present
        // but mapped to null.
        if (configs.containsKey(upperKey)) {
            AdSourceIDConfig config = configs.get(upperKey);
            if (config != null) {
                String result = null;
                // Picks one field of the cached entry by type. A type outside 0 to 2 leaves result
                // null, which counts as empty below and falls through to value.
                switch (type) {
                    case 0:
                        result = config.appId;
                        break;
                    case 1:
                        result = config.appKey;
                        break;
                    case 2:
                        result = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats null and "" alike, so a cached entry with a blank field
                // never overrides the stored value. Only a non-empty string wins.
                if (!TextUtils.isEmpty(result)) {
                    // The log arguments are built eagerly. Both decode calls and the concatenation
                    // run on every cache hit, whatever AppLog.debugSplit then does with them.
                    AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299396L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        // Reached on a miss, a null entry, an empty cached field or an unsupported type. It passes
        // the key and the fallback value to AppLog.debugSplit before returning.
        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fallback may itself be null when the builder never set the field, so every
        // lookup-backed getter can return null.
        return value;
    }

    /**
     * Declared with a raw Map return type. build() keeps it in a raw local, and the constructor
     * accepts it through unchecked conversion to Map<String, List<String>>.
     */
    public static Map defaultSourceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> map = sourceMapDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns 0 from cacheSizeDefaultValue() for builders that never call setCacheSize.
     */
    public static int defaultCacheSize() {
        long startTime = System.currentTimeMillis();
        int value = cacheSizeDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null from logConfigsDefaultValue(), so an unset logConfigs option produces a config
     * without any log configuration array.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] value = logConfigsDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False from splashEnabledDefaultValue(). It applies only while splashEnabledSet is false.
     */
    public static boolean defaultSplashEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = splashEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False from autoShowDefaultValue(). Setting autoShow explicitly, even to false, bypasses this
     * call.
     */
    public static boolean defaultAutoShow() {
        long startTime = System.currentTimeMillis();
        boolean value = autoShowDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Fixed false behind defaultSplashEnabled().
     */
    private static boolean splashEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Fixed false behind defaultMaxRetries().
     */
    private static boolean maxRetriesDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Fixed false behind defaultAutoShow().
     */
    private static boolean autoShowDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Fixed 0 behind defaultThreadCount().
     */
    private static int threadCountDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Fixed false behind defaultCoppaEnabled().
     */
    private static boolean coppaEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Decodes a new string on each call. build() reaches it only when setMediaSecret was never
     * called; an explicit null keeps null.
     */
    public static String defaultMediaSecret() {
        long startTime = System.currentTimeMillis();
        String value = mediaSecretDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Produces the decoded built-in privacy string. It is used by build() only when privacyUrlSet
     * is false.
     */
    public static String defaultPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String value = privacyUrlDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False from maxRetriesDefaultValue() for builders that never call setMaxRetries.
     */
    public static boolean defaultMaxRetries() {
        long startTime = System.currentTimeMillis();
        boolean value = maxRetriesDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Fixed 0 behind defaultCacheSize().
     */
    private static int cacheSizeDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Gives 1 from adTypeDefaultValue(). It is the only flagged int default that is neither 0 nor
     * negative.
     */
    public static int defaultAdType() {
        long startTime = System.currentTimeMillis();
        int value = adTypeDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns -1 so that an unconfigured port cannot be mistaken for an explicit 0.
     */
    private static int proxyPortDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Fixed false behind defaultAllowDownload().
     */
    private static boolean allowDownloadDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Fixed false behind defaultSecureMode().
     */
    private static boolean secureModeDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * False from coppaEnabledDefaultValue(), used when setCoppaEnabled was never called.
     */
    public static boolean defaultCoppaEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = coppaEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Allocates a new HashMap per call, so two configs built with defaults never share one map.
     * Entries added through one config's getSourceMap() stay private to it.
     */
    private static Map<String, List<String>> sourceMapDefaultValue() {
        long startTime = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Fixed false behind defaultProxyHost().
     */
    private static boolean proxyHostDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a freshly decoded string rather than a cached constant, so each default-built config
     * holds its own String instance.
     */
    private static String privacyUrlDefaultValue() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False from proxyHostDefaultValue() for builders that never call setProxyHost.
     */
    public static boolean defaultProxyHost() {
        long startTime = System.currentTimeMillis();
        boolean value = proxyHostDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null rather than an empty array. Callers that iterate getLogConfigs() must check for
     * null first.
     */
    private static LogConfigE[] logConfigsDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Decodes the built-in secret default on each call, backing defaultMediaSecret().
     */
    private static String mediaSecretDefaultValue() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * For a builder-made config this is 1 unless setAdType ran; a direct constructor call stores
     * whatever was passed.
     */
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int value = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No default method backs skipEnabled, so a builder that never sets it yields false.
     */
    public boolean isSkipEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = skipEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May be null when setSplashActivity was never called, because the class reference has no
     * default.
     */
    public Class<? extends Activity> getSplashActivity() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> value = splashActivity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the live field, which setSecureMode can change after construction, so two calls can
     * differ.
     */
    public boolean isSecureMode() {
        long startTime = System.currentTimeMillis();
        boolean value = secureMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds either the builder's explicit value, including an explicit null, or the decoded
     * default. The privacyUrlSet flag, not the value, chose which.
     */
    public String getPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String value = privacyUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; userNotice has no default, so an unset builder value reads as null.
     */
    public String getUserNotice() {
        long startTime = System.currentTimeMillis();
        String value = userNotice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses type 1, so a non-empty appKey, not appId, from the cached entry replaces ksAppId. On a
     * miss the stored field is returned.
     */
    public String getKsAppId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(ksAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, with no cache lookup. The value is the explicit one or the decoded
     * default chosen in build().
     */
    public String getMediaSecret() {
        long startTime = System.currentTimeMillis();
        String value = mediaSecret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0: a non-empty cached appId under the decoded key takes precedence over bannerId.
     */
    public String getBannerId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(bannerId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Never returns null or an empty string, because the fallback branch supplies the decoded
     * built-in text.
     */
    public String getFallbackText() {
        long startTime = System.currentTimeMillis();
        // Null and "" both select the decoded text. Any other string, even whitespace only, is
        // returned as is since TextUtils.isEmpty checks length only.
        String value = TextUtils.isEmpty(fallbackText)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : fallbackText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, with no cache override and no default.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with type 0, so a non-empty cached appId, not appKey, is what this getter returns
     * when the entry exists.
     */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; splashTitle has no default and may be null.
     */
    public String getSplashTitle() {
        long startTime = System.currentTimeMillis();
        String value = splashTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False for builders that never called setCustomSources, via defaultCustomSources().
     */
    public boolean isCustomSources() {
        long startTime = System.currentTimeMillis();
        boolean value = customSources;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup: the cached appId, when non-empty, replaces sourceExtra.
     */
    public String getSourceExtra() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(sourceExtra, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup. A non-empty cached appId under the decoded key wins over rewardId.
     */
    public String getRewardId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(rewardId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup, so mediaId can be replaced by the cached appId.
     */
    public String getMediaId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(mediaId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Unflagged boolean; false unless setLogEnabled(true) was called on the builder.
     */
    public boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = logEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, with no lookup and no default.
     */
    public String getPageTitle() {
        long startTime = System.currentTimeMillis();
        String value = pageTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; there is no existence check on the directory path.
     */
    public String getCacheDir() {
        long startTime = System.currentTimeMillis();
        String value = cacheDir;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Goes through lookup type 0, so even this version string yields to a non-empty cached appId
     * under the decoded key.
     */
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(sdkVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 1 lookup: a non-empty cached appKey replaces mediaName.
     */
    public String getMediaName() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(mediaName, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the live field, which setSourceId may have changed since construction.
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String value = sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True by default, via trackingEnabledDefaultValue(), unless setTrackingEnabled was called.
     */
    public boolean isTrackingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = trackingEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects any later setSourceDesc call, since it reads the live field.
     */
    public String getSourceDesc() {
        long startTime = System.currentTimeMillis();
        String value = sourceDesc;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup (cached appId), while getKsAppId uses type 1 (cached appKey). The two ks
     * getters can therefore draw different fields of the same cache entry.
     */
    public String getKsPosId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(ksPosId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Held as a String; no parsing or number check happens here.
     */
    public String getPageSize() {
        long startTime = System.currentTimeMillis();
        String value = pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False unless setEnabled(true) ran, since enabled has no default method.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Mutates this built config in place. A Builder obtained from toBuilder() beforehand keeps the
     * old value.
     */
    public void setSourceDesc(String sourceDesc) {
        long startTime = System.currentTimeMillis();
        this.sourceDesc = sourceDesc;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 lookup, so a non-empty cached appKey replaces extraInfo.
     */
    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(extraInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Unflagged int: 0 when unset, with no range check, so negative values pass through.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned as stored; an unset builder yields 0.
     */
    public int getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        int value = timeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, unlike bannerId and rewardId, so the cache never overrides nativeId.
     */
    public String getNativeId() {
        long startTime = System.currentTimeMillis();
        String value = nativeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False when setProxyHost was never called, via defaultProxyHost().
     */
    public boolean isProxyHost() {
        long startTime = System.currentTimeMillis();
        boolean value = proxyHost;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads no field of this config and delegates to the static SdkFacade.getSdkString(), so its
     * result does not depend on this instance.
     */
    public String getSdkString() {
        long startTime = System.currentTimeMillis();
        String value = SdkFacade.getSdkString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May reflect a listener replaced after construction through setExposureListener.
     */
    public AdExposureListener getExposureListener() {
        long startTime = System.currentTimeMillis();
        AdExposureListener value = exposureListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same InitCallback instance the builder received, not a copy.
     */
    public SdkFacade.InitCallback getSourceType() {
        long startTime = System.currentTimeMillis();
        SdkFacade.InitCallback value = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, with no cache lookup and no default.
     */
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String value = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored list reference, so edits through it change what later callers see.
     */
    public List<String> getTestDeviceIds() {
        long startTime = System.currentTimeMillis();
        List<String> value = testDeviceIds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup: a non-empty cached appId wins over adSourceName.
     */
    public String getAdSourceName() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(adSourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; no user-agent string is generated when unset.
     */
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String value = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly. Neither adSourceId nor adSourceIdKey goes through the cache lookup.
     */
    public String getAdSourceId() {
        long startTime = System.currentTimeMillis();
        String value = adSourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default, via defaultAutoShow(), when setAutoShow was never called.
     */
    public boolean isAutoShow() {
        long startTime = System.currentTimeMillis();
        boolean value = autoShow;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True for a builder that never called setMediaKey(boolean), because that default starts
     * enabled.
     */
    public boolean isMediaKey() {
        long startTime = System.currentTimeMillis();
        boolean value = mediaKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May return null, which is the default from logConfigsDefaultValue(). Otherwise it returns
     * the array itself, whose elements callers can overwrite.
     */
    public LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] value = logConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Every flagged setter called here marks its option as set, so build() on the result reuses
     * this config's values, including a null logConfigs or null sourceMap, rather than defaults.
     * Lists, maps, arrays and listeners are shared by reference, and sourceConfig is not carried
     * over.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        // setMediaKey(mediaKey) passes a boolean, so Java selects setMediaKey(boolean), which sets
        // mediaKeySet, not the String overload that records buildKind.
        Builder builder = new Builder().setAdType(adType).setEnabled(enabled).setAppName(appName).setAppId(appId)
                .setAppKey(appKey).setAppSecret(appSecret).setAdSourceName(adSourceName)
                .setAdSourceIdKey(adSourceIdKey).setAdSourceId(adSourceId).setSourceTitle(sourceTitle)
                .setSourceId(sourceId).setSourceDesc(sourceDesc).setChannel(channel).setUserAgent(userAgent)
                .setDeviceId(deviceId).setTimeoutMillis(timeoutMillis).setRetryCount(retryCount)
                .setPlacementId(placementId).setPageTitle(pageTitle).setSourceType(sourceType)
                .setSourceExtra(sourceExtra).setSourceVersion(sourceVersion).setGdtAppId(gdtAppId)
                .setGdtPosId(gdtPosId).setTtAppId(ttAppId).setTtPosId(ttPosId).setKsPosId(ksPosId)
                .setKsAppId(ksAppId).setMediaId(mediaId).setMediaName(mediaName).setMediaKey(mediaKey)
                .setMediaSecret(mediaSecret).setPrivacyUrl(privacyUrl).setTestDeviceIds(testDeviceIds)
                .setDebugMode(debugMode).setUseHttps(useHttps).setCacheDir(cacheDir).setLogDir(logDir)
                .setSplashTimeout(splashTimeout).setBannerId(bannerId).setNativeId(nativeId).setRewardId(rewardId)
                .setInterstitialId(interstitialId).setAutoLoad(autoLoad).setAutoShow(autoShow)
                .setLegacyFlag(legacyFlag).setFallbackText(fallbackText).setTestFlag(testFlag)
                .setUserNotice(userNotice).setSdkVersion(sdkVersion).setExtraInfo(extraInfo)
                .setLogEnabled(logEnabled).setProxyHost(proxyHost).setProxyPort(proxyPort)
                .setAllowDownload(allowDownload).setCoppaEnabled(coppaEnabled).setPageSize(pageSize)
                .setMaxRetries(maxRetries).setRewardActivity(rewardActivity)
                .setInterstitialActivity(interstitialActivity).setLoaderListener(loaderListener)
                .setExposureListener(exposureListener).setSplashActivity(splashActivity)
                .setSplashConfig(splashConfig).setSplashTitle(splashTitle).setSplashSkipText(splashSkipText)
                .setSplashEnabled(splashEnabled).setLogConfigs(logConfigs).setSkipEnabled(skipEnabled)
                .setThreadCount(threadCount).setBlockedIds(blockedIds).setCacheSize(cacheSize)
                .setTrackingConfig(trackingConfig).setTrackingEnabled(trackingEnabled).setSecureMode(secureMode)
                .setCustomSources(customSources).setSourceMap(sourceMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returned directly, with no lookup and no default.
     */
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String value = appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup, so a non-empty cached appId replaces gdtPosId.
     */
    public String getGdtPosId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(gdtPosId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned as stored; unset means null.
     */
    public String getLogDir() {
        long startTime = System.currentTimeMillis();
        String value = logDir;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False when unset, through defaultCoppaEnabled().
     */
    public boolean isCoppaEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = coppaEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the AdTrackingConfig reference as given. It is independent of the trackingEnabled
     * flag, which has its own default.
     */
    public AdTrackingConfig getTrackingConfig() {
        long startTime = System.currentTimeMillis();
        AdTrackingConfig value = trackingConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; splashSkipText has no default.
     */
    public String getSplashSkipText() {
        long startTime = System.currentTimeMillis();
        String value = splashSkipText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup: the cached entry's appId wins when non-empty, and otherwise the stored appId
     * is returned.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes the live config. The builder's secureModeSet flag only mattered at build() time and
     * has no effect now.
     */
    public void setSecureMode(boolean secureMode) {
        long startTime = System.currentTimeMillis();
        this.secureMode = secureMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May be null; the class reference has no default.
     */
    public Class<? extends InterstitialAdActivityProvider> getInterstitialActivity() {
        long startTime = System.currentTimeMillis();
        Class<? extends InterstitialAdActivityProvider> value = interstitialActivity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored map itself. Entries added through it are visible to getSourceListByKey on
     * the same config.
     */
    public Map<String, List<String>> getSourceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> value = sourceMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, not resolved through the cache.
     */
    public String getAdSourceIdKey() {
        long startTime = System.currentTimeMillis();
        String value = adSourceIdKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; sourceTitle has no default.
     */
    public String getSourceTitle() {
        long startTime = System.currentTimeMillis();
        String value = sourceTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False unless setUseHttps(true) ran, since useHttps has no default method.
     */
    public boolean isUseHttps() {
        long startTime = System.currentTimeMillis();
        boolean value = useHttps;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False for builders that never called setAllowDownload.
     */
    public boolean isAllowDownload() {
        long startTime = System.currentTimeMillis();
        boolean value = allowDownload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May be null; blockedIds has no default, and the list is shared with the builder's caller.
     */
    public List<String> getBlockedIds() {
        long startTime = System.currentTimeMillis();
        List<String> value = blockedIds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 0 when unset, through defaultCacheSize(), or the explicit value.
     */
    public int getCacheSize() {
        long startTime = System.currentTimeMillis();
        int value = cacheSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup: a non-empty cached appId replaces gdtAppId.
     */
    public String getGdtAppId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(gdtAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 0 when unset, through defaultThreadCount(); there is no lower or upper bound check.
     */
    public int getThreadCount() {
        long startTime = System.currentTimeMillis();
        int value = threadCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with type 0, so a non-empty cached appId, not appSecret, is returned when the cache
     * entry exists.
     */
    public String getAppSecret() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 1 lookup: a non-empty cached appKey replaces ttAppId.
     */
    public String getTtAppId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(ttAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the live field; getSourceId() returns the new value from then on.
     */
    public void setSourceId(String sourceId) {
        long startTime = System.currentTimeMillis();
        this.sourceId = sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 lookup, so a non-empty cached appKey replaces sourceVersion.
     */
    public String getSourceVersion() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(sourceVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * -1 when the builder never called setProxyPort; any explicit int, including 0, otherwise.
     */
    public int getProxyPort() {
        long startTime = System.currentTimeMillis();
        int value = proxyPort;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly, while getTtAppId goes through the cache lookup.
     */
    public String getTtPosId() {
        long startTime = System.currentTimeMillis();
        String value = ttPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the listener on the built config; getLoaderListener() sees the new one immediately.
     */
    public void setLoaderListener(AdLoaderListener loaderListener) {
        long startTime = System.currentTimeMillis();
        this.loaderListener = loaderListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 lookup: a non-empty cached appId replaces interstitialId.
     */
    public String getInterstitialId() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(interstitialId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the exposure listener on the live config; earlier toBuilder() copies keep the old
     * reference.
     */
    public void setExposureListener(AdExposureListener exposureListener) {
        long startTime = System.currentTimeMillis();
        this.exposureListener = exposureListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns legacyFlag, which is false unless setLegacyFlag(true) was called on the builder.
     */
    @Deprecated
    public boolean isLegacy() {
        long startTime = System.currentTimeMillis();
        boolean value = legacyFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned as stored; testFlag is a String with no default.
     */
    public String getTestFlag() {
        long startTime = System.currentTimeMillis();
        String value = testFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False unless setDebugMode(true) ran; debugMode has no default method.
     */
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean value = debugMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default, through defaultSplashEnabled().
     */
    public boolean isSplashEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = splashEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default, through defaultMaxRetries().
     */
    public boolean isMaxRetries() {
        long startTime = System.currentTimeMillis();
        boolean value = maxRetries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null for an absent key, which includes every key of a default-built empty map. It
     * throws NullPointerException when the config was built with setSourceMap(null), because
     * sourceMap is dereferenced directly.
     */
    public List<String> getSourceListByKey(String key) {
        long startTime = System.currentTimeMillis();
        List<String> list = sourceMap.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returned directly; splashConfig has no default.
     */
    public CallbackHub getSplashConfig() {
        long startTime = System.currentTimeMillis();
        CallbackHub value = splashConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A String passed through lookup type 0, so a non-empty cached appId replaces splashTimeout.
     */
    public String getSplashTimeout() {
        long startTime = System.currentTimeMillis();
        String value = lookupSourceValue(splashTimeout, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned directly; channel has no default.
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String value = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May be null; the reward activity class has no default.
     */
    public Class<? extends AdRewardActivity> getRewardActivity() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdRewardActivity> value = rewardActivity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects any replacement made through setLoaderListener after construction.
     */
    public AdLoaderListener getLoaderListener() {
        long startTime = System.currentTimeMillis();
        AdLoaderListener value = loaderListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False unless setAutoLoad(true) was called; autoLoad is unflagged.
     */
    public boolean isAutoLoad() {
        long startTime = System.currentTimeMillis();
        boolean value = autoLoad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Mutable and chainable: each setter returns this. Nineteen options pair a value with an xSet
     * flag so that build() can tell an explicit choice from Java's zero value. Calling build()
     * more than once yields separate configs that share the same list, map and array references.
     */
    public static class Builder {
        private Class<? extends Activity> splashActivity;
        private String pageSize;
        private String channel;
        private String sdkVersion;
        private int cacheSize;
        private boolean customSources;
        private int threadCount;
        private String ksPosId;
        private String adSourceId;
        private String ttPosId;
        /**
         * True once setSourceMap ran, even with null, so build() keeps that null instead of
         * allocating a new empty map.
         */
        private boolean sourceMapSet;
        private String testFlag;
        /**
         * Lets an explicit setMediaSecret(null) survive build() instead of being replaced by the
         * decoded default.
         */
        private boolean mediaSecretSet;
        private String fallbackText;
        private boolean maxRetries;
        private SdkFacade.InitCallback sourceType;
        private String ksAppId;
        private boolean autoShow;
        private boolean secureMode;
        private String gdtPosId;
        private Map<String, List<String>> sourceMap;
        private AdLoaderListener loaderListener;
        /**
         * Set only by setTrackingEnabled. Without it build() yields true, so turning tracking off
         * requires an explicit false.
         */
        private boolean trackingEnabledSet;
        private int timeoutMillis;
        private boolean customSourcesSet;
        private boolean legacyFlag;
        private boolean debugMode;
        private String cacheDir;
        /**
         * Distinguishes an explicit setCacheSize(0) from an untouched builder, although both end
         * at 0.
         */
        private boolean cacheSizeSet;
        private boolean allowDownload;
        private String privacyUrl;
        private boolean trackingEnabled;
        private String sourceTitle;
        private String nativeId;
        private String interstitialId;
        private AdTrackingConfig trackingConfig;
        private String appId;
        private Class<? extends InterstitialAdActivityProvider> interstitialActivity;
        private boolean threadCountSet;
        /**
         * Guards the -1 default: with this false build() produces -1, and with it true the stored
         * port, including 0.
         */
        private boolean proxyPortSet;
        private String rewardId;
        /**
         * Lets an explicit setLogConfigs(null) be recorded as a choice; either way the result is
         * null.
         */
        private boolean logConfigsSet;
        private boolean privacyUrlSet;
        private boolean autoLoad;
        private String bannerId;
        private String splashTitle;
        private boolean coppaEnabledSet;
        private boolean useHttps;
        private String mediaId;
        private String ttAppId;
        private boolean allowDownloadSet;
        private AdExposureListener exposureListener;
        private boolean proxyHostSet;
        private String gdtAppId;
        private String sourceVersion;
        private boolean splashEnabled;
        private boolean proxyHost;
        /**
         * Starts false like any boolean field, but an unflagged build turns it true through
         * defaultMediaKey().
         */
        private boolean mediaKey;
        private boolean autoShowSet;
        private boolean coppaEnabled;
        private String splashSkipText;
        private String logDir;
        private String userAgent;
        private int adType;
        private boolean splashEnabledSet;
        private LogConfigE[] logConfigs;
        private boolean legacyFlagSet;
        private boolean skipEnabled;
        private String appKey;
        private String sourceDesc;
        private String extraInfo;
        private String appName;
        private Class<? extends AdRewardActivity> rewardActivity;
        private String mediaName;
        private boolean mediaKeySet;
        private boolean maxRetriesSet;
        private String sourceExtra;
        private String sourceId;
        private String pageTitle;
        private String adSourceIdKey;
        private String deviceId;
        private boolean enabled;
        private List<String> testDeviceIds;
        private String userNotice;
        private String adSourceName;
        /**
         * Without this flag build() uses 1, not the field's Java default 0.
         */
        private boolean adTypeSet;
        private int proxyPort;
        private boolean logEnabled;
        private CallbackHub splashConfig;
        private String splashTimeout;
        private boolean secureModeSet;
        private int retryCount;
        private String mediaSecret;
        private String appSecret;
        private List<String> blockedIds;
        private String placementId;

        public Builder setPageTitle(String pageTitle) {
            long startTime = System.currentTimeMillis();
            this.pageTitle = pageTitle;
            long elapsed = System.currentTimeMillis() - startTime;
            // Builder methods compare against slightly lower constants than AdConfig3's own
            // methods. The comparison still gates only the print, never the returned builder.
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRewardActivity(Class<? extends AdRewardActivity> rewardActivity) {
            long startTime = System.currentTimeMillis();
            this.rewardActivity = rewardActivity;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setProxyHost(boolean proxyHost) {
            long startTime = System.currentTimeMillis();
            this.proxyHost = proxyHost;
            // Marks the option explicit. From now on build() never consults defaultProxyHost(),
            // even if false was passed.
            proxyHostSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            long startTime = System.currentTimeMillis();
            this.threadCount = threadCount;
            // After this, build() keeps the given count even when it is 0 or negative.
            threadCountSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            long startTime = System.currentTimeMillis();
            this.trackingEnabled = trackingEnabled;
            // An explicit false here is the only way to end with tracking disabled, since the
            // default is true.
            trackingEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setInterstitialActivity(Class<? extends InterstitialAdActivityProvider> interstitialActivity) {
            long startTime = System.currentTimeMillis();
            this.interstitialActivity = interstitialActivity;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCoppaEnabled(boolean coppaEnabled) {
            long startTime = System.currentTimeMillis();
            this.coppaEnabled = coppaEnabled;
            // Marks coppaEnabled explicit, so defaultCoppaEnabled() is skipped in build().
            coppaEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            long startTime = System.currentTimeMillis();
            // Stores the caller's list itself; later edits to that list reach every config built
            // from this builder.
            this.testDeviceIds = testDeviceIds;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setGdtPosId(String gdtPosId) {
            long startTime = System.currentTimeMillis();
            this.gdtPosId = gdtPosId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashSkipText(String splashSkipText) {
            long startTime = System.currentTimeMillis();
            this.splashSkipText = splashSkipText;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMediaName(String mediaName) {
            long startTime = System.currentTimeMillis();
            this.mediaName = mediaName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashConfig(CallbackHub splashConfig) {
            long startTime = System.currentTimeMillis();
            this.splashConfig = splashConfig;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTrackingConfig(AdTrackingConfig trackingConfig) {
            long startTime = System.currentTimeMillis();
            this.trackingConfig = trackingConfig;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSourceId(String adSourceId) {
            long startTime = System.currentTimeMillis();
            this.adSourceId = adSourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            long startTime = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBannerId(String bannerId) {
            long startTime = System.currentTimeMillis();
            this.bannerId = bannerId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBlockedIds(List<String> blockedIds) {
            long startTime = System.currentTimeMillis();
            this.blockedIds = blockedIds;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceMap(Map<String, List<String>> sourceMap) {
            long startTime = System.currentTimeMillis();
            this.sourceMap = sourceMap;
            // Marks the map as chosen even when null. build() then skips the fresh empty HashMap
            // default.
            sourceMapSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setProxyPort(int proxyPort) {
            long startTime = System.currentTimeMillis();
            this.proxyPort = proxyPort;
            // Example: setProxyPort(0) stores 0 with the flag true, so build() yields 0 instead of
            // the -1 default.
            proxyPortSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAllowDownload(boolean allowDownload) {
            long startTime = System.currentTimeMillis();
            this.allowDownload = allowDownload;
            // Marks allowDownload explicit, so the false default from defaultAllowDownload() no
            // longer applies.
            allowDownloadSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPageSize(String pageSize) {
            long startTime = System.currentTimeMillis();
            this.pageSize = pageSize;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRewardId(String rewardId) {
            long startTime = System.currentTimeMillis();
            this.rewardId = rewardId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogDir(String logDir) {
            long startTime = System.currentTimeMillis();
            this.logDir = logDir;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            long startTime = System.currentTimeMillis();
            this.debugMode = debugMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            long startTime = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Deprecated
        public Builder setLegacyFlag(boolean legacyFlag) {
            long startTime = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            // Marks the deprecated flag explicit, bypassing defaultLegacyFlag() in build().
            legacyFlagSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoaderListener(AdLoaderListener loaderListener) {
            long startTime = System.currentTimeMillis();
            this.loaderListener = loaderListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMediaKey(boolean mediaKey) {
            long startTime = System.currentTimeMillis();
            this.mediaKey = mediaKey;
            // Marks mediaKey explicit. Only this boolean overload does so; the String overload
            // below leaves the flag alone.
            mediaKeySet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTtPosId(String ttPosId) {
            long startTime = System.currentTimeMillis();
            this.ttPosId = ttPosId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdType(int adType) {
            long startTime = System.currentTimeMillis();
            this.adType = adType;
            // Example: setAdType(3) leads build() to 3, while never calling it leads to
            // defaultAdType() and 1.
            adTypeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            long startTime = System.currentTimeMillis();
            this.cacheDir = cacheDir;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPrivacyUrl(String privacyUrl) {
            long startTime = System.currentTimeMillis();
            this.privacyUrl = privacyUrl;
            // Marks the URL explicit, so even a null argument keeps build() from substituting the
            // decoded default.
            privacyUrlSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            long startTime = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashActivity(Class<? extends Activity> splashActivity) {
            long startTime = System.currentTimeMillis();
            this.splashActivity = splashActivity;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAutoShow(boolean autoShow) {
            long startTime = System.currentTimeMillis();
            this.autoShow = autoShow;
            // Makes autoShow explicit, so defaultAutoShow() is skipped.
            autoShowSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSecureMode(boolean secureMode) {
            long startTime = System.currentTimeMillis();
            this.secureMode = secureMode;
            // Makes secureMode explicit for build(). Changing it after build() needs
            // AdConfig3.setSecureMode instead.
            secureModeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setKsAppId(String ksAppId) {
            long startTime = System.currentTimeMillis();
            this.ksAppId = ksAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashEnabled(boolean splashEnabled) {
            long startTime = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            // Makes splashEnabled explicit, so defaultSplashEnabled() is skipped.
            splashEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUseHttps(boolean useHttps) {
            long startTime = System.currentTimeMillis();
            this.useHttps = useHttps;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMaxRetries(boolean maxRetries) {
            long startTime = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            // Makes maxRetries explicit, so defaultMaxRetries() is skipped.
            maxRetriesSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackText(String fallbackText) {
            long startTime = System.currentTimeMillis();
            // Stored as given; an empty string here still ends up as the decoded text through
            // getFallbackText().
            this.fallbackText = fallbackText;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashTimeout(String splashTimeout) {
            long startTime = System.currentTimeMillis();
            this.splashTimeout = splashTimeout;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            long startTime = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMediaSecret(String mediaSecret) {
            long startTime = System.currentTimeMillis();
            this.mediaSecret = mediaSecret;
            // Marks the secret explicit, so build() passes it through even when null.
            mediaSecretSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceExtra(String sourceExtra) {
            long startTime = System.currentTimeMillis();
            this.sourceExtra = sourceExtra;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceId(String sourceId) {
            long startTime = System.currentTimeMillis();
            this.sourceId = sourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceDesc(String sourceDesc) {
            long startTime = System.currentTimeMillis();
            this.sourceDesc = sourceDesc;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setInterstitialId(String interstitialId) {
            long startTime = System.currentTimeMillis();
            this.interstitialId = interstitialId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSourceIdKey(String adSourceIdKey) {
            long startTime = System.currentTimeMillis();
            this.adSourceIdKey = adSourceIdKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Values AdSdkInitializer sets that the config built here does not carry on (kept on the builder).
        private boolean mediaFlag;
        private int sourceCount;
        private String adTypeName;
        private boolean appNameFlag;
        private String sourcePath;
        private String fallbackAppId;
        private String sourceUser;
        private int channelCount;
        private String appTitle;
        private String sourceKey;
        private String buildId;
        private String appMetaData;
        private String adTypeLabel;
        private boolean threadEnabled;
        private boolean interstitialEnabled;
        private boolean sourceEnabled;
        private String meteorAppId;
        private String buildKind;

        public Builder setMediaFlag(boolean mediaFlag) {
            this.mediaFlag = mediaFlag;
            return this;
        }

        public Builder setSourceCount(int sourceCount) {
            this.sourceCount = sourceCount;
            return this;
        }

        /**
         * Writes adTypeName, a String separate from the int adType, so it has no effect on
         * finalAdType in build().
         */
        public Builder setAdTypeBuilder(String adTypeName) {
            this.adTypeName = adTypeName;
            return this;
        }

        /**
         * Takes a boolean into appNameFlag; the appName string is set only by setAppName.
         */
        public Builder setAppNameBuilder(boolean appNameFlag) {
            this.appNameFlag = appNameFlag;
            return this;
        }

        public Builder setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
            return this;
        }

        /**
         * Writes fallbackAppId and touches neither fallbackText nor appId.
         */
        public Builder setFallbackBuilder(String fallbackAppId) {
            this.fallbackAppId = fallbackAppId;
            return this;
        }

        public Builder setSourceUser(String sourceUser) {
            this.sourceUser = sourceUser;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setSourceKey(String sourceKey) {
            this.sourceKey = sourceKey;
            return this;
        }

        /**
         * Writes buildId and leaves every identifier used by build() unchanged.
         */
        public Builder setIdBuilder(String buildId) {
            this.buildId = buildId;
            return this;
        }

        public Builder setAppMetaData(String appMetaData) {
            this.appMetaData = appMetaData;
            return this;
        }

        /**
         * Writes adTypeLabel, whereas the similarly named adTypeName field is filled by
         * setAdTypeBuilder.
         */
        public Builder setAdTypeName(String adTypeLabel) {
            this.adTypeLabel = adTypeLabel;
            return this;
        }

        public Builder setThreadEnabled(boolean threadEnabled) {
            this.threadEnabled = threadEnabled;
            return this;
        }

        public Builder setInterstitialEnabled(boolean interstitialEnabled) {
            this.interstitialEnabled = interstitialEnabled;
            return this;
        }

        public Builder setSourceEnabled(boolean sourceEnabled) {
            this.sourceEnabled = sourceEnabled;
            return this;
        }

        /**
         * Chainable like the set-prefixed methods in spite of lacking the prefix; it only stores
         * meteorAppId.
         */
        public Builder meteorAppId(String meteorAppId) {
            this.meteorAppId = meteorAppId;
            return this;
        }

        /** The build kind (EnvironmentChecker.getBuildKind) AdSdkInitializer gives under this name. */
        public Builder setMediaKey(String buildKind) {
            // Overloads setMediaKey(boolean) by parameter type. A String argument lands here and
            // leaves mediaKey and mediaKeySet untouched, so build() still falls back to
            // defaultMediaKey() unless the boolean overload was also called.
            this.buildKind = buildKind;
            return this;
        }

        /**
         * Resolves each flagged option first, then passes everything positionally. Unflagged
         * options go through as held, so an unset String becomes null and an unset int 0. Each
         * call creates a new AdConfig3 but shares this builder's references.
         */
        public AdConfig3 build() {
            long startTime = System.currentTimeMillis();
            // Example: with adTypeSet false this calls defaultAdType() and gets 1; after
            // setAdType(3) it takes 3 without touching the default.
            int finalAdType = adTypeSet ? adType : AdConfig3.defaultAdType();
            boolean finalMediaKey = mediaKeySet ? mediaKey : AdConfig3.defaultMediaKey();
            // The flag, not the value, decides: setMediaSecret(null) keeps null, and an untouched
            // builder gets the decoded default.
            String finalMediaSecret = mediaSecretSet ? mediaSecret : AdConfig3.defaultMediaSecret();
            String finalPrivacyUrl = privacyUrlSet ? privacyUrl : AdConfig3.defaultPrivacyUrl();
            boolean finalAutoShow = autoShowSet ? autoShow : AdConfig3.defaultAutoShow();
            boolean finalLegacyFlag = legacyFlagSet ? legacyFlag : AdConfig3.defaultLegacyFlag();
            boolean finalProxyHost = proxyHostSet ? proxyHost : AdConfig3.defaultProxyHost();
            // An untouched builder yields -1 here; any setProxyPort call, including 0, wins.
            int finalProxyPort = proxyPortSet ? proxyPort : AdConfig3.defaultProxyPort();
            boolean finalAllowDownload = allowDownloadSet ? allowDownload : AdConfig3.defaultAllowDownload();
            boolean finalCoppaEnabled = coppaEnabledSet ? coppaEnabled : AdConfig3.defaultCoppaEnabled();
            boolean finalMaxRetries = maxRetriesSet ? maxRetries : AdConfig3.defaultMaxRetries();
            boolean finalSplashEnabled = splashEnabledSet ? splashEnabled : AdConfig3.defaultSplashEnabled();
            // Null either way when unset or explicitly null. Only a real array from setLogConfigs
            // reaches the config as non-null.
            LogConfigE[] finalLogConfigs = logConfigsSet ? logConfigs : AdConfig3.defaultLogConfigs();
            int finalThreadCount = threadCountSet ? threadCount : AdConfig3.defaultThreadCount();
            int finalCacheSize = cacheSizeSet ? cacheSize : AdConfig3.defaultCacheSize();
            boolean finalTrackingEnabled = trackingEnabledSet ? trackingEnabled : AdConfig3.defaultTrackingEnabled();
            boolean finalSecureMode = secureModeSet ? secureMode : AdConfig3.defaultSecureMode();
            boolean finalCustomSources = customSourcesSet ? customSources : AdConfig3.defaultCustomSources();
            // Raw Map local. When unset, defaultSourceMap() supplies a fresh empty HashMap for
            // this build only.
            Map finalSourceMap = sourceMapSet ? sourceMap : AdConfig3.defaultSourceMap();

            // Argument order must mirror the constructor's parameter list exactly. Many
            // neighbouring parameters share the String or boolean type, so swapping two would
            // still compile and silently misplace values.
            AdConfig3 adConfig = new AdConfig3(
                    finalAdType, enabled, appName, appId, appKey, appSecret, adSourceName, adSourceIdKey,
                    adSourceId, sourceTitle, sourceId, sourceDesc, channel, userAgent, deviceId, timeoutMillis,
                    retryCount, placementId, pageTitle, sourceType, sourceExtra, sourceVersion, gdtAppId,
                    gdtPosId, ttAppId, ttPosId, ksPosId, ksAppId, mediaId, mediaName, finalMediaKey,
                    finalMediaSecret, finalPrivacyUrl, testDeviceIds, debugMode, useHttps, cacheDir, logDir,
                    splashTimeout, bannerId, nativeId, rewardId, interstitialId, autoLoad, finalAutoShow,
                    finalLegacyFlag, fallbackText, testFlag, userNotice, sdkVersion, extraInfo, logEnabled,
                    finalProxyHost, finalProxyPort, finalAllowDownload, finalCoppaEnabled, pageSize,
                    finalMaxRetries, rewardActivity, interstitialActivity, loaderListener, exposureListener,
                    splashActivity, splashConfig, splashTitle, splashSkipText, finalSplashEnabled,
                    finalLogConfigs, skipEnabled, finalThreadCount, blockedIds, finalCacheSize, trackingConfig,
                    finalTrackingEnabled, finalSecureMode, finalCustomSources, finalSourceMap);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig;
        }

        public Builder setExposureListener(AdExposureListener exposureListener) {
            long startTime = System.currentTimeMillis();
            // Stores the listener reference; every config built afterwards shares it.
            this.exposureListener = exposureListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            long startTime = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceType(SdkFacade.InitCallback sourceType) {
            long startTime = System.currentTimeMillis();
            // Keeps the InitCallback reference; build() passes it through without a default.
            this.sourceType = sourceType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMediaId(String mediaId) {
            long startTime = System.currentTimeMillis();
            this.mediaId = mediaId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSkipEnabled(boolean skipEnabled) {
            long startTime = System.currentTimeMillis();
            this.skipEnabled = skipEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setGdtAppId(String gdtAppId) {
            long startTime = System.currentTimeMillis();
            this.gdtAppId = gdtAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            long startTime = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSourceName(String adSourceName) {
            long startTime = System.currentTimeMillis();
            this.adSourceName = adSourceName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashTitle(String splashTitle) {
            long startTime = System.currentTimeMillis();
            this.splashTitle = splashTitle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceTitle(String sourceTitle) {
            long startTime = System.currentTimeMillis();
            this.sourceTitle = sourceTitle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long startTime = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            // Records logConfigs as explicit, so build() skips defaultLogConfigs(), which would
            // also give null.
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheSize(int cacheSize) {
            long startTime = System.currentTimeMillis();
            this.cacheSize = cacheSize;
            // Marks cacheSize explicit, so defaultCacheSize() is not called in build().
            cacheSizeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeoutMillis(int timeoutMillis) {
            long startTime = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNativeId(String nativeId) {
            long startTime = System.currentTimeMillis();
            this.nativeId = nativeId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setKsPosId(String ksPosId) {
            long startTime = System.currentTimeMillis();
            this.ksPosId = ksPosId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCustomSources(boolean customSources) {
            long startTime = System.currentTimeMillis();
            this.customSources = customSources;
            // Marks customSources explicit, so defaultCustomSources() is not called in build().
            customSourcesSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long startTime = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceVersion(String sourceVersion) {
            long startTime = System.currentTimeMillis();
            this.sourceVersion = sourceVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTestFlag(String testFlag) {
            long startTime = System.currentTimeMillis();
            this.testFlag = testFlag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTtAppId(String ttAppId) {
            long startTime = System.currentTimeMillis();
            this.ttAppId = ttAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserNotice(String userNotice) {
            long startTime = System.currentTimeMillis();
            this.userNotice = userNotice;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Describes the builder's raw fields only: defaults that build() would apply are not
         * shown, and neither are the xSet flags or the builder-only extras. Example: with
         * setAdType never called it prints adType as 0, while build() would produce 1.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Arrays.deepToString renders the logConfigs elements, or "null" for a missing array.
            // Every other field relies on string concatenation, which prints null references as
            // "null".
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceIdKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceDesc
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceExtra
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ksPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ksAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testDeviceIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useHttps
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashTimeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoLoad
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoShow
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userNotice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyPort
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowDownload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + coppaEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardActivity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialActivity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + exposureListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashActivity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashSkipText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blockedIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secureMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + customSources
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /** The host's ad source setup that a privacy revoke undoes (PrivacyPolicyManager); the host sets it, as its listeners. */
    private SourceManager3 sourceConfig;

    /**
     * Null until setSourceConfig is called. Neither the constructor, build() nor toBuilder()
     * touches it, so a config rebuilt from toBuilder() starts without it.
     */
    public SourceManager3 getSourceConfig() {
        return sourceConfig;
    }

    /**
     * Plain assignment on the live config. It replaces any earlier SourceManager3 and may set
     * null.
     */
    public void setSourceConfig(SourceManager3 sourceConfig) {
        this.sourceConfig = sourceConfig;
    }
}
