/*
 * Supplies the app's configuration values through AppConfig2 and keeps only the Application passed
 * to the constructor. Nearly every getter returns a constant: an empty string, null, a fixed
 * number, a value from Config.Defaults or AppConstants3, or a string from StringDecoder.decode.
 * getMetaDataValue is the one getter that reads the running app, looking up a manifest meta-data
 * entry through MetaDataUtils. No getter changes state, so they can be called in any order and as
 * often as needed.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class DefaultAppConfig implements AppConfig2 {
    /**
     * Set once in the constructor and handed back unchanged by getApplicationContext; no other
     * method here reads it.
     */
    private Application application;

    public DefaultAppConfig(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getMetaDataValue() {
        // The meta-data key comes from StringDecoder, and the value comes from the installed app's
        // manifest, so the result can differ between builds even though this code does not change.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdUnitId() {
        return "";
    }

    @Override
    public String getAccountToken() {
        return "";
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getLocaleTag() {
        return "";
    }

    @Override
    public int getChannelId() {
        // Uses the shared default in Config.Defaults, so changing that constant changes the
        // channel id reported here.
        return Config.Defaults.BASE_ID;
    }

    @Override
    public String getSessionSecret() {
        return "";
    }

    @Override
    public String getVendorName() {
        return "";
    }

    @Override
    public String getOsVersionName() {
        return "";
    }

    @Override
    public int getSdkLevel() {
        // Taken from AppConstants3.fallbackSize as it stands, so this value follows that constant.
        return AppConstants3.fallbackSize;
    }

    @Override
    public Float getScreenDensity() {
        // Returns null rather than a number, so a caller that unboxes this Float into a float gets
        // a NullPointerException.
        return null;
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public String getCarrierName() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getInstallSource() {
        return "";
    }

    @Override
    public String getBuildFlavor() {
        return "";
    }

    @Override
    public String getReferrerTag() {
        return "";
    }

    @Override
    public String getUpdateChannel() {
        return "";
    }

    @Override
    public String getDebugTag() {
        return "";
    }

    @Override
    public int getMinVersion() {
        // Taken from AppConstants3.maxCacheBytes as it stands, so this value and that constant
        // always match.
        return AppConstants3.maxCacheBytes;
    }

    @Override
    public String getThemeName() {
        return "";
    }

    @Override
    public String getLanguageCode() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getPushToken() {
        // Null here, while most string getters in this class return an empty string, so callers
        // must check for null before using the value.
        return null;
    }

    @Override
    public String getFirebaseId() {
        return "";
    }

    @Override
    public String getUserEmail() {
        // Also null rather than empty, the same as getPushToken.
        return null;
    }

    @Override
    public long getCacheTimeoutMillis() {
        // 600000 ms is 10 minutes: 600000 / 1000 = 600 s, and 600 / 60 = 10 min.
        return 600000L;
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRequestHeader() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProjectId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getEventName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCookieName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSchemeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStorageKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigValue() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppVersionName() {
        return "";
    }

    @Override
    public String getBuildNumber() {
        return "";
    }

    @Override
    public String getInstallerId() {
        return "";
    }

    @Override
    public String getSignatureHash() {
        return "";
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getDeviceToken() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public String getWifiSsid() {
        return "";
    }

    @Override
    public String getProxyHost() {
        return "";
    }

    @Override
    public String getProxyPort() {
        return "";
    }

    @Override
    public String getTrackingPrefix() {
        return "";
    }

    @Override
    public String getSourceUrl() {
        return "";
    }

    @Override
    public String getDefaultMetaValue() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTimezoneId() {
        return "";
    }

    @Override
    public int getDatabaseVersion() {
        // A fixed 101 for every caller, not read from any stored database.
        return 101;
    }

    @Override
    public String getSchemaName() {
        return "";
    }

    @Override
    public String getFallbackUrl() {
        return "";
    }

    @Override
    public String getDefaultProfile() {
        return "";
    }

    @Override
    public String getCampaignId() {
        return "";
    }

    @Override
    public String getExperimentId() {
        return "";
    }

    @Override
    public String getSegmentName() {
        return "";
    }

    @Override
    public String getLoginHint() {
        return "";
    }

    @Override
    public String getOptionalMetaValue() {
        // The string tested is the empty literal, so TextUtils.isEmpty returns true and the result
        // is whatever getDefaultMetaValue returns.
        return TextUtils.isEmpty("") ? getDefaultMetaValue() : "";
    }

    @Override
    public String getPathPrefix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
