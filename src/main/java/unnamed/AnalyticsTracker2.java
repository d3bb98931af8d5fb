/*
 * Wraps the Sensors Data analytics SDK in static helpers. init starts the SDK singleton and
 * registers super properties that the SDK attaches to later events, then writes the device profile
 * and records an install. The other methods reach the SDK through sharedInstance, which init has
 * started. Profile writes go through setProfile, which stamps the current formatted time and then
 * calls either the set-once or the overwriting profile call. trackEvent sends the event first, so
 * the debug-only JSON work that follows never affects what is tracked.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {
  public static void trackEvent(String event, JSONObject props) {
    SensorsDataAPI.sharedInstance().track(event, props);
    // In debug builds the event name and properties are wrapped in one object and formatted, and
    // JSON errors are swallowed.
    if (DebugConfig.isDebug()) {
      try {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), event);
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), props);
        String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
        JsonUtils.formatJson(json.toString());
      } catch (JSONException ex) {
      }
    }
  }

  /**
   * The account service's channel wins, and the packaged channel is used when it is null or empty.
   * Both values are still written, so the two can be compared.
   */
  public static void trackDeviceProfile(Context context) {
    String channel = ComponentManager.Companion.getInstance().getAccountService().getUserChannel();
    String defChannel = ChannelUtil.getChannel(context);
    if (TextUtils.isEmpty(channel)) channel = defChannel;
    // Product, channel and build fields go through profileSetOnce and keep their first values. The
    // version code and feature flag below use profileSet and are overwritten on every call. Each
    // group has its own try block, so a JSON error in the first does not skip the second.
    try {
      JSONObject props = new JSONObject();
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigConstants2.productId);
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigConstants2.productName);
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), defChannel);
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), channel);
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigConstants2.buildNumber);
      setProfile(props, true);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      JSONObject profile = new JSONObject();
      profile.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
      profile.put(StringDecoder.decode(new byte[]{},new byte[]{}), ReflectiveFeatureCheck.isSupported());
      setProfile(profile, false);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * The date goes through profileSetOnce, so only the first call's value is expected to stick.
   */
  public static void trackUserOnce(String dateStr) {
    try {
      JSONObject props = new JSONObject();
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), dateStr);
      setProfile(props, true);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void enableWebViewTracking(WebView webView) {
    // A null web view is ignored. Otherwise the SDK's web view support is turned on for it.
    if (webView != null) {
      SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }
  }

  public static void trackInstall() {
    SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{},new byte[]{}));
  }

  public static void setProfile(JSONObject props, boolean once) {
    // A null props object returns without any SDK call. A non-null one is changed in place by
    // adding the timestamp key, so the caller's object carries that key afterwards.
    if (props == null) return;
    try {
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), LogTagProvider.formatTime(System.currentTimeMillis()));
      if (once) {
        SensorsDataAPI.sharedInstance().profileSetOnce(props);
      } else {
        SensorsDataAPI.sharedInstance().profileSet(props);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private static boolean isTargetChannel () {
    String channel = ConfigConstants2.productId;
    return channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}));
  }

  public static void init(Application application) {
    // The resolved server address picks the config URL: the release server gets one URL and any
    // other address gets the other.
    String serverUrl = DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug());
    String configUrl;
    if (!ConfigConstants2.releaseServer.equals(serverUrl)) {
      configUrl = StringDecoder.decode(new byte[]{},new byte[]{});
    } else {
      configUrl = StringDecoder.decode(new byte[]{},new byte[]{});
    }
    SAConfigOptions options = new SAConfigOptions(configUrl);
    options
            .setAutoTrackEventType(3)
            .enableLog(DebugConfig.isDebug());
    // When the app's switch is off, collection is disabled before the SDK starts.
    if (!AppSettings.getInstance().isSwitchOn()) {
      options
              .disableDataCollect();
    }
    SensorsDataAPI.startWithConfigOptions(application, options);
    // Super properties must be registered after startWithConfigOptions, because they go to
    // sharedInstance. Any exception is swallowed, so the profile and install tracking below still
    // run.
    try {
      JSONObject props = new JSONObject();
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigConstants2.productId);
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), ChannelUtil.getChannel(application));
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils3.getVersionCode(application, application.getPackageName()));
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigConstants2.buildNumber);
      props.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
      SensorsDataAPI.sharedInstance().registerSuperProperties(props);
    } catch (Exception e) {
    }
    trackDeviceProfile(application);
    trackInstall();
  }

  public static void reserved() {

  }
}
