package unnamed;

import org.json.JSONObject;

import java.util.List;

/** The app's identity, device facts and event sink as the service modules read them. */
public interface AppInfo extends ServiceModule {
    boolean isDebug();

    boolean isDebugMode();

    boolean isTestMode();

    boolean isDisabled();

    int getEnvironmentType();

    int getServerType();

    int getMode();

    int getServerEnvironment();

    String getRawKey();

    String getSecret();

    String getDebugKey();

    String getSdkVersionName();

    int getSDKVersionCode();

    String getAppChannel();

    String getSessionId();

    String getOaid();

    String getImei();

    String getCustomImei();

    boolean isImeiDisabled();

    boolean isSkipDeviceId();

    String getAndroidId();

    String getOsVersion();

    String getDeviceModel();

    String getLocation();

    String getNetworkType();

    String getMacAddress();

    String getDeviceToken();

    List<String> getWhitelistUrls();

    /**
     * Returns a class object, so a loader type can be chosen without building one.
     */
    Class<? extends ConfigLoader> getConfigClass();

    boolean isEventDeferred();

    /**
     * Both event methods take the event name and a JSON object of properties.
     */
    void trackEvent(String event, JSONObject properties);

    void reportEvent(String event, JSONObject properties);
}
