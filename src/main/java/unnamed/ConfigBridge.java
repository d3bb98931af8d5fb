package unnamed;

import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** The {@link AppInfo} module: reads the app's settings and device facts, sends events to {@link AppTracker}. */
public class ConfigBridge extends ApplicationHolder implements AppInfo {

    @Override
    public boolean isDebug() {
        // isDebug, isDebugMode and isTestMode all follow the one debug switch.
        return DebugConfig.isDebug();
    }

    @Override
    public boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    @Override
    public boolean isTestMode() {
        return DebugConfig.isDebug();
    }

    @Override
    public boolean isDisabled() {
        // Never reports the module as disabled.
        return false;
    }

    @Override
    public int getEnvironmentType() {
        // All four environment getters return the same code.
        return DeviceInfoBuilder.getEnvironmentCode();
    }

    @Override
    public int getServerType() {
        return DeviceInfoBuilder.getEnvironmentCode();
    }

    @Override
    public int getMode() {
        return DeviceInfoBuilder.getEnvironmentCode();
    }

    @Override
    public int getServerEnvironment() {
        return DeviceInfoBuilder.getEnvironmentCode();
    }

    @Override
    public String getRawKey() {
        // getRawKey and getSecret both return the same app key.
        return AppConstants9.appKey;
    }

    @Override
    public String getSecret() {
        return AppConstants9.appKey;
    }

    /** The debug server override, when one is set. */
    @Override
    public String getDebugKey() {
        return LocalStore.getInstance().getValue();
    }

    @Override
    public String getSdkVersionName() {
        // The app's own version name; getSDKVersionCode gives the build number instead.
        return AppUtils.getAppVersionName();
    }

    @Override
    public int getSDKVersionCode() {
        return AppConstants9.BUILD_NUMBER;
    }

    @Override
    public String getAppChannel() {
        // The channel is read from the application on every call.
        return ChannelUtil.getChannel(getApplication());
    }

    @Override
    public String getSessionId() {
        return SdkFacade.getStore().getSessionId();
    }

    @Override
    public String getOaid() {
        return SdkFacade.getStore().getOaid();
    }

    /** Apps can't read the IMEI since Android 10. */
    @Override
    public String getImei() {
        return "";
    }

    /** The host keeps no IMEI of its own to use in place of the device's. */
    @Override
    public String getCustomImei() {
        return "";
    }

    @Override
    public boolean isImeiDisabled() {
        // True from API 29 (Q) up, which matches the empty answer from getImei.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Device ids are not read while the privacy state holds the reports back (as ReportSender holds them). */
    @Override
    public boolean isSkipDeviceId() {
        return PrivacyPolicyManager.getInstance().isAgreed();
    }

    @Override
    public String getAndroidId() {
        // On Android 8 and later this value differs by app signing key and user, and a factory
        // reset changes it.
        return Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** The last known location as "longitude,latitude", or "" without one. */
    @Override
    public String getLocation() {
        double[] location = DeviceInfo.getLocation(getApplication());
        // The array needs at least two values, with [0] first: {120.5, 30.25} gives "120.5,30.25".
        return location == null ? "" : location[0] + "," + location[1];
    }

    @Override
    public String getNetworkType() {
        // Gives the enum constant's name, such as NETWORK_WIFI, not a display label.
        return NetworkUtils.getNetworkType().name();
    }

    @Override
    public String getMacAddress() {
        return DeviceInfo.getMacAddress(getApplication());
    }

    /** No push token: the app registers with no push service. */
    @Override
    public String getDeviceToken() {
        return "";
    }

    @Override
    public List<String> getWhitelistUrls() {
        // No URLs are whitelisted, and the list is immutable: adding to it throws.
        return Collections.emptyList();
    }

    /** The app's ad event sink (ConfigInstanceHolder creates it for AdReporter). */
    @Override
    public Class<? extends ConfigLoader> getConfigClass() {
        return EventReporter8.class;
    }

    /** Events wait while the privacy state holds the reports back; PrivacyPolicyManager flushes them. */
    @Override
    public boolean isEventDeferred() {
        return PrivacyPolicyManager.getInstance().isAgreed();
    }

    @Override
    public void trackEvent(String event, JSONObject properties) {
        AppTracker.getInstance(getApplication()).track(event, properties);
    }

    @Override
    public void reportEvent(String event, JSONObject properties) {
        // trackEvent and reportEvent send the event to the same tracker.
        AppTracker.getInstance(getApplication()).track(event, properties);
    }
}
