package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import java.util.UUID;

/** The ad/service core's entry: the application, its config and the ids it keeps. */
public final class SdkFacade {
    private static final SdkFacade INSTANCE = new SdkFacade();
    private static final Store STORE = new Store();
    private static Application application;
    private static AdConfig3 config;
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    private static String pendingToken = "";

    private final String wxAppId = "";

    private SdkFacade() {
    }

    /** Called once at start with the app and its ad config. */
    public static void init(Application app, AdConfig3 adConfig) {
        // These flags bracket the setup: isInitializing is true while it runs, and isInitialized
        // turns true only after FeatureSwitch is set up.
        initializing = true;
        application = app;
        config = adConfig;
        // The bus registration runs only on the first init. A later call still replaces the app
        // and config but does not register a second controller.
        if (!initialized) {
            new CacheMonitorController().registerToBus();
        }
        FeatureSwitch.getInstance().init();
        initializing = false;
        initialized = true;
    }

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    /** The app given at init, else the one utilcode found. */
    public static Application getApplication() {
        // Falls back to utilcode's app so that callers running before init still get a context.
        return application != null ? application : Utils.getApp();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdConfig3 getConfig() {
        return config;
    }

    public static Store getStore() {
        return STORE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static String getAppId() {
        // Before init there is no config, so both ids read as empty strings rather than null.
        return config == null ? "" : config.getAppId();
    }

    public static String getAppKey() {
        return config == null ? "" : config.getAppKey();
    }

    public static String getDeviceKey() {
        // The device key is the stored user id, which stays empty until storeKeyValueSecond is
        // called.
        return STORE.getStoredUserId();
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoBuilder.getDeviceIdentifier(context);
    }

    /** The device id from the OAID helper. */
    public static void storeKeyValueAlt(String oaid) {
        STORE.oaid = oaid;
    }

    /** The device's query id. */
    public static void storeKeyValueSecond(String userId) {
        STORE.storedUserId = userId;
    }

    public static void setPendingToken(String token) {
        pendingToken = token;
    }

    public static String getSdkString() {
        return pendingToken;
    }

    public static void recordEvent(String event, JSONObject properties) {
        AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
        if (appInfo != null) {
            // Without a registered AppInfo the event is dropped silently.
            appInfo.trackEvent(event, properties);
        }
    }

    public static InnerBuyService getInnerBuyFunction() {
        return ServiceRegistry.get(InnerBuyService.class);
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public boolean isToastEnabled() {
        // Toasts are shown only in debug mode.
        return isDebugMode();
    }

    /** Gives the ad core the signed-in user's id when it asks for it (AdSdkInitializer sets it on AdConfig3). */
    public interface InitCallback {
        String getUserId();
    }

    public static final class Store {
        /**
         * A new random id is made at each process start and is not stored.
         */
        private final String sessionId = UUID.randomUUID().toString();
        /**
         * Volatile so that a value set on one thread is seen on others; both values start empty.
         */
        private volatile String oaid = "";
        private volatile String storedUserId = "";

        public String getOaid() {
            return oaid;
        }

        public String getStoredUserId() {
            return storedUserId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
