package unnamed;

import android.app.Application;

/** The app facts the SDK configuration reads. */
public interface AppConfig2 {
    /**
     * Typed as Application, so callers get the application object itself rather than any Context.
     */
    Application getApplicationContext();

    String getMetaDataValue();

    String getAdUnitId();

    String getAccountToken();

    String getBaseUrl();

    String getRegionCode();

    String getLocaleTag();

    int getChannelId();

    String getSessionSecret();

    String getVendorName();

    String getOsVersionName();

    int getSdkLevel();

    /**
     * Boxed Float: unlike the int and long getters it can return null, so callers that unbox it
     * must check.
     */
    Float getScreenDensity();

    String getBrandName();

    String getModelName();

    String getCarrierName();

    String getNetworkType();

    String getInstallSource();

    String getBuildFlavor();

    String getReferrerTag();

    String getUpdateChannel();

    String getDebugTag();

    int getMinVersion();

    String getThemeName();

    String getLanguageCode();

    String getCountryCode();

    String getPushToken();

    String getFirebaseId();

    String getUserEmail();

    long getCacheTimeoutMillis();

    String getUserAgent();

    String getLogTag();

    String getRequestHeader();

    String getProjectId();

    String getEventName();

    String getCookieName();

    String getSchemeName();

    String getDeviceKey();

    String getStorageKey();

    String getConfigValue();

    String getAppVersionName();

    String getBuildNumber();

    String getInstallerId();

    String getSignatureHash();

    String getKernelVersion();

    String getDeviceToken();

    String getAndroidId();

    String getSerialNumber();

    String getExtraInfo();

    String getWifiSsid();

    String getProxyHost();

    String getProxyPort();

    String getTrackingPrefix();

    String getSourceUrl();

    String getDefaultMetaValue();

    String getApiHost();

    String getTimezoneId();

    int getDatabaseVersion();

    String getSchemaName();

    String getFallbackUrl();

    String getDefaultProfile();

    String getCampaignId();

    String getExperimentId();

    String getSegmentName();

    String getLoginHint();

    String getOptionalMetaValue();

    String getPathPrefix();
}
