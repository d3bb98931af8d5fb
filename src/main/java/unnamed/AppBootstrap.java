/*
 * Drives app startup through one shared instance. initAll prepares storage, Umeng
 * pre-initialisation, logging and lifecycle monitoring. initWithConfig stores the push config,
 * enables and registers the sensors and tracking components, and starts the session at once when
 * the settings switch is on; otherwise start() starts it later. Starting a session tracks the
 * launch, initialises Umeng crash reporting, refreshes the user, identifies the device to Sensors
 * Data and sets a user profile. The static initialized flag lets start() begin a session only
 * once, and pushConfig must be set by initWithConfig before any path reaches trackAppLaunch.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用引导类，负责应用初始化和配置管理
 */
public class AppBootstrap {

  /**
   * Read when the singleton is constructed, which happens as soon as this class is first loaded,
   * so AppHelper must already hold the Application by then.
   */
  private final Application application = AppHelper.getApplication();
  /**
   * Null until initWithConfig runs; setupPushAndComponents and trackAppLaunch both write its
   * activityClass, so they depend on that call having happened first.
   */
  private PushConfig pushConfig;
  private static final AppBootstrap instance = SingletonHolder.getInstance();

  /**
   * Shared between start() and initWithConfig: once either sets it, start() returns without
   * starting another session. initWithConfig itself never checks it.
   */
  private static boolean initialized = false;

  // 友盟预初始化
  private void initUmengPreInit() {
    // Umeng logging follows the debug flag; the app key comes from manifest meta-data, and
    // String.valueOf turns a null channel into the text "null".
    UMConfigure.setLogEnabled(DebugConfig.isDebug());
    String appId = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String releaseChannel = String.valueOf(ChannelUtil.getChannel(application));
    UMConfigure.preInit(application, appId, releaseChannel);
    // 设置页面收集模式
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

  // 启动应用会话
  private void startSession() {
    trackAppLaunch();
    initUmengCrash();

    ComponentManager.Companion companion = ComponentManager.Companion;
    // User info is requested again only when a token exists and the stored settings are not
    // expired; otherwise the session continues without it.
    if (!TextUtils.isEmpty(companion.getInstance().getAccountService().getToken()) && !AppSettings.getInstance().isExpired()) {
      companion.getInstance().getAccountService().requestUserInfo(null, true);
    }

    companion.getInstance().getMainService().openApp();
    EventReporter.INSTANCE.reportLaunch();
    // The same identifier is used for the login id here and again in start() after data collection
    // is enabled.
    String deviceId = DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication());
    // 设置登录id
    SensorsDataAPI.sharedInstance().identify(ConfigConstants2.configLoginIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
    // 设置用户属性
    try {
      JSONObject profile = new JSONObject();
      // The guard keeps charAt from throwing on an empty id, which the catch below would swallow,
      // dropping the manufacturer property too. For an id ending in 'F', last becomes 'f' before
      // charCheckValue is applied.
      if(!TextUtils.isEmpty(deviceId)) {
        char last = deviceId.charAt(deviceId.length() - 1);
        last = Character.toLowerCase(last);
        int value = AuthCodeUtils.charCheckValue(last);
        int seq = AuthCodeUtils.parseSequence(deviceId);
        profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
        profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seq);
      }
      profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
      // Any exception while building the profile is swallowed, so the profile is simply left unset
      // for this session.
      AnalyticsTracker2.setProfile(profile, true);
    } catch (Exception e) {
    }

    // 初始化平台服务
    ComponentManager.Companion.getInstance().getThirdGGSdkService().initSdk(application);

    new OverScroller(AppHelper.getApplication());
  }

  // 初始化配置回调
  private void initConfigCallback() {
    // Built with enabled false, mode 0 and level 7; the adapter below then decides logging by the
    // debug flag alone, ignoring priority and tag.
    ConfigBuilder configBuilder = ConfigBuilder.builder()
            .setEnabled(false)
            .setMode(0)
            .setLevel(7)
            .setKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .build();
    LogWriter.init(new LogAdapter(configBuilder) {
      @Override
      public boolean shouldLog(int priority, @Nullable String tag) {
        return DebugConfig.isDebug();
      }
    });
  }

  private void setupPushAndComponents() {
    // In debug builds a stored id, when present, becomes the sensors user id before the components
    // are enabled.
    if (DebugConfig.isDebug()) {
      String id = DeviceInfoBuilder.getStoredId();
      if (!TextUtils.isEmpty(id)) {
        ComponentManager.Companion.getInstance().getSensors().setUserId(id);
      }
    }
    ComponentManager.Companion companion = ComponentManager.Companion;
    companion.getInstance().getSensors().setEnabled(application, true);
    companion.getInstance().getTracking().setEnabled(application, true);

    new Flags().enableDefaults();
    // Set before register so both components receive the same config object already pointing at
    // MainActivity.
    pushConfig.activityClass = MainActivity.class;
    companion.getInstance().getSensors().register(application, pushConfig);
    companion.getInstance().getTracking().register(application, pushConfig);
    companion.getInstance().getMainService().initVideoPlayer();
  }

  private void trackAppLaunch() {
    // The account's own channel wins; ChannelUtil's channel is used when it is null or empty.
    String channelId = ComponentManager.Companion.getInstance().getAccountService().getUserChannel();
    if (TextUtils.isEmpty(channelId)) {
      channelId = ChannelUtil.getChannel(AppHelper.getApplication());
    }
    JSONObject properties = null;
    // A failure while building properties or tracking is printed and does not stop the component
    // registration below.
    try {
      properties = new JSONObject();
      properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
      // 数据埋点
      SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    } catch (Exception e) {
      // 捕获异常并打印堆栈
      e.printStackTrace();
    }

    ComponentManager.Companion companion = ComponentManager.Companion;

    // Reached only after initWithConfig has set pushConfig; the same config is registered with
    // both components here as well.
    companion.getInstance().getSensors().setEnabled(application, true);
    companion.getInstance().getTracking().setEnabled(application, true);
    pushConfig.activityClass = MainActivity.class;
    companion.getInstance().getSensors().register(application, pushConfig);
    companion.getInstance().getTracking().register(application, pushConfig);

    companion.getInstance().getSyhService().initContext(AppHelper.getApplication());

    notifyResume();
  }

  private void refreshSettings() {
    ComponentManager.Companion.getInstance().getDataCenter().clearCache();
  }

  //-----------------------------UMeng Crash sdk init--------------------------------

  public static AppBootstrap getInstance() {
    return instance;
  }

  private void initUmengCrash() {
    String channel = String.valueOf(ChannelUtil.getChannel(AppHelper.getApplication()));
    String appVersionCode = Integer.toString(AppUtils3.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
    String appVersionName = AppUtils3.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
    boolean debug = DebugConfig.isDebug();
    // The environment defaults to the configured constant and only debug builds take it from
    // AppSettings; a debug setting of 2 reports "2" to crash reporting, the callback and the log
    // upload.
    int i = ConfigConstants2.configDefaultEnvironment;
    if (debug) {
      i = AppSettings.getInstance().getConfigInt();
    }
    String environment = Integer.toString(i);
    String umengAppkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Full Umeng initialisation with device type 1 and the push secret, after the pre-init that
    // initAll performs.
    UMConfigure.init(AppHelper.getApplication(), umengAppkey, channel, 1, ConfigConstants2.configUmengPushSecret);
    UMCrash.setAppVersion(appVersionName, environment, appVersionCode);
    UMCrash.registerUMCrashCallback(new UMCrashCallback() {
      @Override
      public String onCallback() {
        // Each crash report receives a decoded label followed by the environment captured above.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + environment;
      }
    });
    DebugLogger.getInstance().uploadLog(channel, appVersionName, environment);
  }


  // 启动应用
  public void start() {
    // Also returns early when initWithConfig has already started a session.
    if (initialized) {
      return;
    }

    initialized = true;
    // Settings are marked enabled, the session is started, and only then is Sensors Data
    // collection enabled and the device identified again.
    AppSettings.getInstance().markEnabled();
    startSession();
    SensorsDataAPI.sharedInstance().enableDataCollect();
    SensorsDataAPI.sharedInstance().identify(ConfigConstants2.configLoginIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication()));
  }

  // 使用配置初始化
  public void initWithConfig(PushConfig config) {
    // Must happen before any start(), since setupPushAndComponents below and every session start
    // write pushConfig.activityClass.
    this.pushConfig = config;
    ComponentManager.Companion companion = ComponentManager.Companion;
    companion.getInstance().getMainService().openApp();
    DensityConverter.adaptDensity(application);
    AnalyticsTracker2.init(application);
    // The outer task queues the user sync with MainThreadExecutor.post and clears the preference
    // stores right after queuing it, not after the sync completes.
    MainThreadExecutor.execute(() -> {
      MainThreadExecutor.post(() ->
              ComponentManager.Companion.getInstance().getAccountService().syncUser()
      );
      SharedPrefs.clearStores();
    });
    setupPushAndComponents();

    try {
      int versionCode = companion.getInstance().getSensors().getSDKVersionCode();
      String versionName = companion.getInstance().getSensors().getSDKVersionName();
      // Super properties are registered only when the SDK reports a non-empty version name; a
      // JSONException from put is ignored.
      if(!TextUtils.isEmpty(versionName)) {
        JSONObject registerSuperProperties = new JSONObject();
        registerSuperProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
        registerSuperProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName);
        SensorsDataAPI.sharedInstance().registerSuperProperties(registerSuperProperties);
      }
    } catch (JSONException e) {

    }

    // When the switch is on the session starts here and initialized is set, so a later start()
    // returns at once.
    if (AppSettings.getInstance().isSwitchOn()) {
      initialized = true;
      startSession();
    }

    // The data-center cache is cleared last, after any session start.
    refreshSettings();
  }

  public void initAll() {
    StorageManager.getInstance().init();
    initUmengPreInit();
    initConfigCallback();

    // 获取生命周期管理
    AppLifecycleMonitor appLifecycle = AppLifecycleMonitor.getInstance();
    // 监听生命周期事件
    appLifecycle.registerLifecycle(application);
  }

  public void notifyResume() {
    AppStartupHelper.reportStateTwo();
  }

  /**
   * Private so the only instance is the one SingletonHolder creates.
   */
  private AppBootstrap() {
  }

  // 单例持有者
  public static class SingletonHolder {

    /**
     * Created when SingletonHolder is first loaded, which AppBootstrap's own static instance field
     * triggers.
     */
    private static final AppBootstrap INSTANCE = new AppBootstrap();

    private SingletonHolder() {
    }

    public static AppBootstrap getInstance() {
      return INSTANCE;
    }
  }
}
