/*
 * Keeps the SDK's user and session state as one lazily created instance: token, verification,
 * level, enabled flag and an optional VIP override, held in fields and persisted in a
 * PreferenceStore that is read back at construction. requestUserInfo queues Callback5 listeners
 * and, depending on privacy-policy agreement, starts fetchUserConfig or fetchUserInfo; both end in
 * dispatchResult, which notifies the queued listeners and clears the queue. requestSession and
 * refreshSession fetch a ConfigResponse and apply it through applySession, which answers the
 * single pendingCallback. The flags isFetching, isSyncing and isWaitingForSession keep at most one
 * request of each kind in flight. Lifecycle events, run on the main thread, set the permission and
 * foreground flags and start deferred work; the static access methods expose private state to the
 * response handler classes.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile SettingsManager instance;
    /**
     * Mirrors the enabled flag of the last applied result; saveLoginState compares its old value
     * before overwriting it to decide on a reset.
     */
    public boolean isLoggedIn;
    /**
     * Set while a delayed midnight-window refresh is posted on mainHandler, so scheduleRefresh
     * posts at most one at a time.
     */
    private boolean isRefreshScheduled;
    /**
     * Time of the last enableCache call; isSameDay against it decides whether the cached session
     * is still valid today.
     */
    private long lastCheckTime;
    private ApiRequest2 profileRequester;
    private String userId;
    /**
     * Per-device minute in 0..9 used to spread refreshes after midnight; 0 doubles as "not yet
     * computed".
     */
    private int refreshOffsetMinutes;
    /**
     * Null means no override, and checkVip then falls back to isVerified.
     */
    public Boolean vipOverride;
    private boolean useCache;
    public int userType;
    private boolean isVerified;
    private ConfigResponse sessionData;
    private boolean isFetching;
    private boolean isLoggedOut;
    private boolean isSyncing;
    private boolean isPendingRefresh;
    private boolean isWaitingForSession;
    /**
     * Only one session callback is held; each requestSession that reaches the network replaces the
     * previous one.
     */
    private SessionCallback pendingCallback;
    /**
     * errorCount, failCount and requestCount gate the single retry of fetchUserConfig,
     * fetchUserInfo and refreshSession; each is only ever incremented here, so a retry happens
     * while its counter is still zero.
     */
    private int errorCount = 0;
    private int failCount = 0;
    private int requestCount = 0;
    private boolean isCacheLoaded = false;
    /**
     * True when a reset was due while the SDK was still initializing; the next saveLoginState with
     * enabled set performs it.
     */
    private boolean isResetDeferred = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isRegistered = false;
    private boolean hasPermission = false;
    private boolean isForeground = false;
    private PreferenceStore cacheStore;
    /**
     * A CopyOnWriteArrayList, so dispatchResult can iterate over a snapshot while other code adds
     * listeners.
     */
    private List<Callback5<CacheConfig>> pendingCallbacks;

    private SettingsManager() {
        // From Android 10 (Q) onward the permission is treated as granted without a runtime check;
        // on older versions it must actually be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(SdkFacade.getApplication(),
                        StringCipher.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        this.cacheStore = new PreferenceStore(SdkFacade.getApplication(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
        // Must run after cacheStore is assigned, because it reads every persisted field from it.
        loadCachedState();
    }

    // Static bridges used by the response handler classes.
    public static void accessTrackEvent(SettingsManager manager, String action, String details) {
        manager.trackEvent(action, details);
    }

    /**
     * Returns the value it stored, so handler classes can assign and test in one expression.
     */
    public static boolean accessSetSyncing(SettingsManager manager, boolean syncing) {
        manager.isSyncing = syncing;
        return syncing;
    }

    public static int accessGetErrorCount(SettingsManager manager) {
        return manager.errorCount;
    }

    /**
     * Post-increment: returns the old count, e.g. 0, while leaving 1 stored.
     */
    public static int accessIncrementRequestCount(SettingsManager manager) {
        return manager.requestCount++;
    }

    public static void accessFetchUserInfo(SettingsManager manager) {
        manager.fetchUserInfo();
    }

    public static void accessDispatchResult(SettingsManager manager, CacheConfig cacheConfig) {
        manager.dispatchResult(cacheConfig);
    }

    public static boolean accessSetFetching(SettingsManager manager, boolean fetching) {
        manager.isFetching = fetching;
        return fetching;
    }

    public static boolean accessSetWaitingForSession(SettingsManager manager, boolean waiting) {
        manager.isWaitingForSession = waiting;
        return waiting;
    }

    public static ConfigResponse accessSetSessionData(SettingsManager manager, ConfigResponse sessionData) {
        manager.sessionData = sessionData;
        return sessionData;
    }

    public static void accessHandleResult(SettingsManager manager, CacheConfig cacheConfig, Boolean vip) {
        manager.handleResult(cacheConfig, vip);
    }

    public static void accessApplySession(SettingsManager manager, ConfigResponse response, Boolean vip) {
        manager.applySession(response, vip);
    }

    public static void accessFetchUserConfig(SettingsManager manager) {
        manager.fetchUserConfig();
    }

    public static int accessIncrementErrorCount(SettingsManager manager) {
        return manager.errorCount++;
    }

    public static PreferenceStore accessGetCacheStore(SettingsManager manager) {
        return manager.cacheStore;
    }

    public static void accessVerifyConfig(SettingsManager manager, CacheConfig cacheConfig) {
        manager.verifyConfig(cacheConfig);
    }

    public static int accessIncrementFailCount(SettingsManager manager) {
        return manager.failCount++;
    }

    public static int accessGetRequestCount(SettingsManager manager) {
        return manager.requestCount;
    }

    public static void accessReportUserState(SettingsManager manager, String eventName, String token,
            boolean verified, int level, boolean enabled) {
        manager.reportUserState(eventName, token, verified, level, enabled);
    }

    public static int accessGetFailCount(SettingsManager manager) {
        return manager.failCount;
    }

    public static ConfigResponse accessGetSessionData(SettingsManager manager) {
        return manager.sessionData;
    }

    /** The name ResultTask calls {@link #accessHandleSession} by. */
    public static void handleSessionOf(SettingsManager manager, ConfigResponse response, boolean applied) {
        // The boolean is boxed to a non-null Boolean, so a session handled this way always sets an
        // explicit VIP override.
        accessHandleSession(manager, response, applied);
    }

    public static void accessHandleSession(SettingsManager manager, ConfigResponse response, Boolean vip) {
        manager.handleSession(response, vip);
    }

    public static SessionCallback accessGetPendingCallback(SettingsManager manager) {
        return manager.pendingCallback;
    }

    public static SessionCallback accessSetPendingCallback(SettingsManager manager, SessionCallback callback) {
        manager.pendingCallback = callback;
        return callback;
    }

    /**
     * Same effect as accessReportUserState, exposed under a second name.
     */
    public static void reportUserStateOf(SettingsManager manager, String eventName, String token, boolean verified, int level, boolean enabled) {
        manager.reportUserState(eventName, token, verified, level, enabled);
    }

    public static SettingsManager getInstance() {
        // Reading the volatile field into a local once keeps the common already-created path to a
        // single volatile read without locking.
        SettingsManager result = instance;
        if (result == null) {
            synchronized (SettingsManager.class) {
                result = instance;
                if (result == null) {
                    result = new SettingsManager();
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Serializes the session with fastjson on a background thread; loadCachedSession later reads
     * it back under the same key for offline answers.
     */
    private void saveSession(final ConfigResponse response) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                cacheStore.putString(StringCipher.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(response));
            }
        });
    }

    /**
     * Uploads device info and hands success to a ResponseHandler built on this manager; the
     * isSyncing guard drops calls while one upload is in flight.
     */
    private void fetchUserInfo() {
        if (isSyncing) {
            return;
        }
        isSyncing = true;
        new StatisticsReporter(SdkFacade.getApplication().getApplicationContext())
                .uploadDeviceInfo(new ResponseHandler(this), new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                        trackEvent(StringCipher.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                        // The retry clears isSyncing first, because the guard at the top of
                        // fetchUserInfo would otherwise return at once.
                        if (failCount == 0) {
                            // Retry once before reporting the failure
                            failCount++;
                            AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            isSyncing = false;
                            fetchUserInfo();
                        } else {
                            // After the retry has been used, queued listeners get a result with
                            // status 500 instead of waiting forever.
                            CacheConfig errorResult = new CacheConfig();
                            errorResult.statusCode = 500;
                            dispatchResult(errorResult);
                            isSyncing = false;
                        }
                    }
                });
    }

    /**
     * With a splash config present, the result goes through its request and ConfigCallback;
     * otherwise it is applied with a null VIP value, meaning no override.
     */
    private void verifyConfig(CacheConfig cacheConfig) {
        if (SdkFacade.getConfig().getSplashConfig() != null) {
            SdkFacade.getConfig().getSplashConfig().request(cacheConfig, new ConfigCallback(this, cacheConfig));
        } else {
            handleResult(cacheConfig, null);
        }
    }

    /**
     * Two times count as the same day when they format to the same string under the decoded
     * pattern, using the default locale and time zone; a fresh SimpleDateFormat is built per call
     * since that class is not thread-safe.
     */
    private boolean isSameDay(long currentTime, long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}));
        String currentDate = format.format(currentTime);
        String targetDate = format.format(timestamp);
        return currentDate.equals(targetDate);
    }

    private void onScheduledRefresh() {
        // Clears the flag before refreshing so scheduleRefresh may post again later.
        isRefreshScheduled = false;
        refreshSession();
    }

    /**
     * Clears isPendingRefresh, because any deferred request has now produced a result.
     */
    private void dispatchResult(CacheConfig cacheConfig) {
        isPendingRefresh = false;
        // A successful (200) result whose enabled flag is false withdraws privacy agreement when
        // the policy is required.
        if (PrivacyPolicyManager.getInstance().isPolicyRequired() && cacheConfig.statusCode == 200
                && !cacheConfig.isEnabled()) {
            PrivacyPolicyManager.getInstance().setAgreed(false, true);
        }
        List<Callback5<CacheConfig>> callbacks = pendingCallbacks;
        if (callbacks != null) {
            // Every queued listener receives the same CacheConfig object, after which the queue is
            // emptied.
            for (Callback5<CacheConfig> callback : callbacks) {
                callback.onSuccess(cacheConfig);
            }
            pendingCallbacks.clear();
        }
    }

    private void refreshServerConfig() {
        // VIP users skip ad source initialization entirely.
        if (checkVip()) {
            return;
        }
        if (SdkFacade.getConfig() != null) {
            AdSourceManager.getInstance(SdkFacade.getConfig()).initAll();
        }
    }

    private void applySession(ConfigResponse response, Boolean vip) {
        // getInstance() is this same singleton; marking the cache fresh first makes refreshSession
        // return early for the rest of the day.
        getInstance().enableCache();
        NoticeManager.getInstance().handleResponse(response);
        // Session results always persist login state, unlike handleSession and handleResult, which
        // persist only unverified state.
        saveLoginState(response.token, response.verified, response.level, response.enabledFlag, true, vip);
        persistLoggedIn();
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService != null) {
            CacheInfo cacheInfo = response.adCache;
            if (cacheInfo != null) {
                userService.applyCacheInfo(cacheInfo.payload);
            }
        }
        // The callback is answered once and cleared, so a later session does not call it again.
        SessionCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(response);
            this.pendingCallback = null;
        }
        // Cleared before refreshServerConfig and saveSession so another refresh is no longer
        // blocked.
        isWaitingForSession = false;
        refreshServerConfig();
        saveSession(response);
    }

    /**
     * Builds a JSON object with the event name, a fixed value and the user's token, verification,
     * level and enabled flag, logs it and dispatches it through PushManager; a JSONException only
     * prints and the partial object is still sent.
     */
    private void reportUserState(String eventName, String token, boolean verified, int level, boolean enabled) {
        JSONObject userState = new JSONObject();
        try {
            userState.put(StringCipher.decode(new byte[]{}, new byte[]{}), eventName);
            userState.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            userState.put(StringCipher.decode(new byte[]{}, new byte[]{}), token);
            userState.put(StringCipher.decode(new byte[]{}, new byte[]{}), verified);
            userState.put(StringCipher.decode(new byte[]{}, new byte[]{}), level);
            userState.put(StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + userState.toString());
        PushManager.getInstance(SdkFacade.getApplication())
                .dispatchEvent(StringCipher.decode(new byte[]{}, new byte[]{}), userState);
    }

    /**
     * Ignores null listeners; the list is recreated only if it was null.
     */
    private void addPendingCallback(Callback5<CacheConfig> callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * Fetches user config, parses it, forces status 200 and reports the state; it verifies at once
     * when remote config is already loaded, otherwise it loads remote config first.
     */
    private void fetchUserConfig() {
        if (isFetching) {
            return;
        }
        isFetching = true;
        new ApiClient(SdkFacade.getApplication().getApplicationContext()).requestUserConfig(new Callbacks.SuccessCallback() {
            // A non-empty remote payload forces verified to true; an empty one keeps the parsed
            // value.
            private void applyRemoteConfig(CacheConfig cacheConfig, String payload) {
                if (!TextUtils.isEmpty(payload)) {
                    cacheConfig.verified = true;
                }
                verifyConfig(cacheConfig);
            }

            public void handleSuccess(JSONObject response) {
                AppLog.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + response);
                CacheConfig cacheConfig = ConfigParser.parseConfig(response);
                cacheConfig.statusCode = 200;
                reportUserState(StringCipher.decode(new byte[]{}, new byte[]{}), cacheConfig.token,
                        cacheConfig.verified, cacheConfig.level, cacheConfig.enabledFlag);
                if (IntegrityChecker.RuntimeGuard.isRemoteConfigLoaded()) {
                    verifyConfig(cacheConfig);
                } else {
                    RemoteConfigManager.getInstance().load(SdkFacade.getApplication().getApplicationContext(),
                            s -> applyRemoteConfig(cacheConfig, s));
                }
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((JSONObject) response);
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                trackEvent(StringCipher.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same single retry as fetchUserInfo but counted in errorCount; isFetching is
                // cleared before the recursive call so its guard does not block it.
                if (errorCount == 0) {
                    // Retry once before reporting the failure
                    errorCount++;
                    AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    isFetching = false;
                    fetchUserConfig();
                } else {
                    CacheConfig errorResult = new CacheConfig();
                    errorResult.statusCode = 500;
                    dispatchResult(errorResult);
                    isFetching = false;
                }
            }
        });
    }

    /**
     * The flag read back by isLoggedInPersisted.
     */
    private void persistLoggedIn() {
        cacheStore.putBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Persists only when the config is unverified: verified=true stays in memory only,
     * verified=false is written to cacheStore. isFetching is cleared only after the listeners have
     * run.
     */
    private void handleResult(CacheConfig cacheConfig, Boolean vip) {
        String token = cacheConfig.token;
        boolean verified = cacheConfig.verified;
        saveLoginState(token, verified, cacheConfig.level, cacheConfig.enabledFlag, !verified, vip);
        ConfigStore.save(cacheConfig.extraConfig);
        dispatchResult(cacheConfig);
        isFetching = false;
    }

    /**
     * Applies a ConfigResponse from the user-info path; passing it to dispatchResult works because
     * ConfigResponse is a CacheConfig, so queued listeners receive the whole response.
     */
    private void handleSession(ConfigResponse response, Boolean vip) {
        NoticeManager.getInstance().handleResponse(response);
        persistLoggedIn();
        String token = response.token;
        boolean verified = response.verified;
        saveLoginState(token, verified, response.level, response.enabledFlag, !verified, vip);
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService != null) {
            CacheInfo cacheInfo = response.adCache;
            if (cacheInfo != null) {
                userService.applyCacheInfo(cacheInfo.payload);
            }
        }
        dispatchResult(response);
        isSyncing = false;
    }

    /**
     * Updates the in-memory login state, triggers a reset when needed, forwards the token to
     * SdkFacade and optionally persists.
     */
    private void saveLoginState(String token, boolean verified, int level, boolean enabled, boolean persist,
            Boolean vip) {
        this.userId = token;
        this.isVerified = verified;
        this.userType = level;
        // A reset runs when enabled turns true after being false, or when one was deferred; e.g.
        // isLoggedIn=false, enabled=true while initializing sets isResetDeferred, and the next
        // enabled call after initialization resets and clears it.
        if (enabled && (!isLoggedIn || isResetDeferred)) {
            // The reset is postponed while the SDK is still initializing
            if (!SdkFacade.isInitializing()) {
                ResetManager.getInstance().reset();
                isResetDeferred = false;
            } else {
                isResetDeferred = true;
            }
        }
        // Assigned only after the comparison above, which needs the previous value.
        this.isLoggedIn = enabled;
        this.vipOverride = vip;
        if (!TextUtils.isEmpty(token) && SdkFacade.getConfig() != null) {
            SdkFacade.storeKeyValueSecond(token);
        }
        if (persist) {
            // An empty token is not written, so the earlier stored token survives.
            if (!TextUtils.isEmpty(token)) {
                cacheStore.putString(StringCipher.decode(new byte[]{}, new byte[]{}), token);
            }
            cacheStore.putBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), verified);
            cacheStore.putInt(StringCipher.decode(new byte[]{}, new byte[]{}), level);
            cacheStore.putBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
            // A null VIP value leaves any stored override untouched.
            if (vip != null) {
                cacheStore.putBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), vip);
            }
        }
    }

    private void trackEvent(String action, String details) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringCipher.decode(new byte[]{}, new byte[]{}), action);
            // A null detail is replaced by a decoded default so the key is always present.
            String description = details == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : details;
            eventData.put(StringCipher.decode(new byte[]{}, new byte[]{}), description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + eventData.toString());
        PushManager.getInstance(SdkFacade.getApplication())
                .dispatchEvent(StringCipher.decode(new byte[]{}, new byte[]{}), eventData);
    }

    /**
     * Events 1 and 2 grant permission once and refresh. Events 3 and 4 mark the app foreground
     * once, run a deferred request (config fetch when privacy is agreed, otherwise user info if
     * registered) and refresh. isForeground is only ever set true, so later 3 or 4 events do
     * nothing, and other values are ignored.
     */
    private void onLifecycleChanged(int lifecycleEvent) {
        if (lifecycleEvent != 1 && lifecycleEvent != 2) {
            if ((lifecycleEvent == 3 || lifecycleEvent == 4) && !isForeground) {
                isForeground = true;
                if (isPendingRefresh) {
                    if (PrivacyPolicyManager.getInstance().isAgreed()) {
                        fetchUserConfig();
                    } else if (isRegistered) {
                        fetchUserInfo();
                    }
                }
                refreshSession();
            }
        } else if (!hasPermission) {
            hasPermission = true;
            refreshSession();
        }
    }

    /**
     * Returns null when nothing is stored or parsing throws, so callers only need to handle null.
     */
    private ConfigResponse loadCachedSession() {
        try {
            String json = cacheStore.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, ConfigResponse.class);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Checks run in order: cached session for today, then offline (stored session or status -1),
     * then logged out (-2); only otherwise is the callback stored and the lifecycle event
     * dispatched, which may start refreshSession.
     */
    public void requestSession(int lifecycle, SessionCallback callback) {
        if (useCache) {
            callback.onResult(sessionData);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
            ConfigResponse response = loadCachedSession();
            if (response == null) {
                response = new ConfigResponse();
                response.statusCode = -1;
            }
            callback.onResult(response);
            return;
        }
        if (isLoggedOut) {
            ConfigResponse response = new ConfigResponse();
            response.statusCode = -2;
            callback.onResult(response);
            return;
        }
        pendingCallback = callback;
        dispatchLifecycle(lifecycle);
    }

    public void dispatchLifecycle(final int lifecycleEvent) {
        // Runs onLifecycleChanged through ThreadUtils.runOnMainThread, the same thread mainHandler
        // uses.
        ThreadUtils.runOnMainThread(() -> onLifecycleChanged(lifecycleEvent));
    }

    /**
     * Posts to the given url with one lazily created ApiRequest2 reused across calls; the outcome
     * is logged in AdStatsCache either way and reported as (true, "") or (false, message); a null
     * callback is allowed.
     */
    public void requestProfile(String url, SettingsCallbackHolder callback) {
        Application app = SdkFacade.getApplication();
        if (app == null) {
            return;
        }
        if (profileRequester == null) {
            profileRequester = new ApiRequest2(app);
        }
        profileRequester.postRequest(url, new Callbacks.SuccessCallback() {
            public void handleSuccess(JSONObject response) {
                AdStatsCache.logProfileResult(url, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((JSONObject) response);
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                AdStatsCache.logProfileResult(url, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    public ConfigResponse getSessionData() {
        return sessionData;
    }

    public void reportErrorCode(final int errorCode, final String errorMessage) {
        final Application application = SdkFacade.getApplication();
        if (application == null) {
            return;
        }
        // With a non-empty tagList, only codes listed in it are sent: tagList ["404"] sends 404
        // but logs 500 as filtered. No session or an empty list sends every code.
        ConfigResponse data = this.sessionData;
        if (data != null) {
            List<String> tagList = data.tagList;
            if (tagList != null && !tagList.isEmpty() && !this.sessionData.tagList.contains(String.valueOf(errorCode))) {
                AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + errorCode
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                AdStatsCache.logFilteredError(errorCode, errorMessage, true, false);
                return;
            }
        }
        new ApiClient(application).reportEvent(errorCode, errorMessage);
    }

    /**
     * Does nothing if the cache is still valid today. Between 00:00 and 00:10 the refresh is
     * delayed to this device's offset minute; any other time refreshes at once.
     */
    public void scheduleRefresh() {
        if (useCache && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
            if (currentMinute <= 10) {
                // A refresh already posted in the window is not posted twice.
                if (isRefreshScheduled) {
                    AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Spread the refreshes just after midnight over the first minutes per device
                if (refreshOffsetMinutes == 0) {
                    // hashCode() % 10 lies in -9..9, so abs gives 0..9; a device whose value is 0
                    // recomputes the same 0 on each call.
                    refreshOffsetMinutes = Math.abs(DeviceInfo.getUniqueDeviceId(SdkFacade.getApplication()).hashCode() % 10);
                }
                int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
                // Delay counts whole minutes from the current minute, ignoring seconds: at
                // 00:03:40 with offset 7 it is 4 min (240000 ms), firing near 00:07:40; an offset
                // already passed gives 0.
                long delayMillis = refreshOffsetMinutes < currentMinute ? 0 : (refreshOffsetMinutes - currentMinute) * 60L * 1000L;
                if (delayMillis < 0) {
                    delayMillis = 0;
                }
                AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + currentMinute
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + currentSecond);
                AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + delayMillis);
                mainHandler.postDelayed(() -> onScheduledRefresh(), delayMillis);
                isRefreshScheduled = true;
                return;
            }
        }
        refreshSession();
    }

    public void reportCodeOnly(final int errorCode) {
        final Application application = SdkFacade.getApplication();
        if (application == null) {
            return;
        }
        new ApiClient(application).reportStatus(errorCode);
    }

    /**
     * Reads the flag written by persistLoggedIn, defaulting to false when never stored.
     */
    public boolean isLoggedInPersisted() {
        return cacheStore.getBooleanOrDefault(StringCipher.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Until isSameDay reports a new day, refreshSession and scheduleRefresh return early and
     * requestSession answers from memory.
     */
    public void enableCache() {
        useCache = true;
        lastCheckTime = System.currentTimeMillis();
    }

    public void loadCachedState() {
        // The store is read once per instance; isVerified defaults to true when missing, and
        // vipOverride is set only when its key exists, else it stays null.
        if (!isCacheLoaded) {
            userId = cacheStore.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
            isVerified = cacheStore.getBooleanOrDefault(StringCipher.decode(new byte[]{}, new byte[]{}), true);
            userType = cacheStore.getInt(StringCipher.decode(new byte[]{}, new byte[]{}));
            isLoggedIn = cacheStore.getBoolean(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (cacheStore.hasKey(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                vipOverride = cacheStore.getBoolean(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            isCacheLoaded = true;
        }
        // The token is forwarded on every call, even after the cache has been loaded.
        if (!TextUtils.isEmpty(userId) && SdkFacade.getConfig() != null) {
            SdkFacade.storeKeyValueSecond(userId);
        }
    }

    public void refreshSession() {
        AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // Only one session request at a time; it is cleared in applySession or on error.
        if (isWaitingForSession) {
            return;
        }
        // A new day drops the cache flag and lets the request proceed.
        if (useCache) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                return;
            }
            useCache = false;
        }
        // Needs registration, permission and foreground; otherwise nothing happens, and
        // onLoginResult or lifecycle events call this again once the flags change.
        if (isRegistered && hasPermission && isForeground) {
            isWaitingForSession = true;
            new StatisticsReporter(SdkFacade.getApplication().getApplicationContext()).uploadDeviceInfo(new Callbacks.SuccessCallback() {
                // Non-empty remote payload marks the session verified, then the splash check
                // decides the VIP override.
                private void applyUserInfo(String payload) {
                    if (!TextUtils.isEmpty(payload)) {
                        sessionData.verified = true;
                    }
                    if (SdkFacade.getConfig().getSplashConfig() != null) {
                        // The splash check result is stored on the session and passed as the VIP
                        // value; applySession is posted to the main thread.
                        SdkFacade.getConfig().getSplashConfig().request(sessionData, new CallbackHub.BoolCallback() {
                            @Override
                            public void onResult(boolean passed) {
                                sessionData.checkPassed = passed;
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        applySession(sessionData, passed);
                                    }
                                });
                            }
                        });
                    } else {
                        applySession(sessionData, null);
                    }
                    // Logged right after the splash request starts, so it can precede
                    // applySession.
                    AdStatsCache.logSession(sessionData, payload);
                }

                public void handleSuccess(JSONObject response) {
                    AppLog.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + response);
                    // Unlike fetchUserConfig, remote config is always loaded here before the
                    // session is applied.
                    sessionData = ConfigParser.parseConfig(response);
                    sessionData.statusCode = 200;
                    reportUserState(StringCipher.decode(new byte[]{}, new byte[]{}), sessionData.token,
                            sessionData.verified, sessionData.level, sessionData.enabledFlag);
                    RemoteConfigManager.getInstance().load(SdkFacade.getApplication().getApplicationContext(),
                            s -> applyUserInfo(s));
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((JSONObject) response);
                }
            }, new Callbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    trackEvent(StringCipher.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // Cleared before the retry, otherwise the guard at the top of refreshSession
                    // would drop it.
                    isWaitingForSession = false;
                    if (requestCount == 0) {
                        // Retry once before reporting the failure
                        requestCount++;
                        AppLog.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        refreshSession();
                    } else if (pendingCallback != null) {
                        ConfigResponse configResponse = new ConfigResponse();
                        configResponse.statusCode = 500;
                        pendingCallback.onResult(configResponse);
                        pendingCallback = null;
                    }
                }
            });
        }
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The override wins: vipOverride=false with isVerified=true returns false.
     */
    public boolean checkVip() {
        Boolean vip = this.vipOverride;
        if (vip != null) {
            return vip;
        }
        return isVerified;
    }

    public void requestUserInfo(Callback5<CacheConfig> callback, boolean forceRefresh) {
        // With a known userId and no force, answers synchronously with status 200 built from the
        // in-memory state, without a request.
        if (!forceRefresh && !TextUtils.isEmpty(userId)) {
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.statusCode = 200;
            cacheConfig.token = userId;
            cacheConfig.verified = isVerified;
            cacheConfig.level = userType;
            cacheConfig.enabledFlag = isLoggedIn;
            callback.onSuccess(cacheConfig);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.statusCode = -1;
            callback.onSuccess(cacheConfig);
            return;
        }
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            addPendingCallback(callback);
            // In legacy config mode the listener is queued but no fetch is started here.
            if (!SdkFacade.getConfig().isLegacy()) {
                // In the background the fetch is deferred until a 3 or 4 lifecycle event, unless
                // the RuntimeGuard check passes.
                if (!isForeground && !IntegrityChecker.RuntimeGuard.alwaysPass()) {
                    isPendingRefresh = true;
                } else {
                    fetchUserConfig();
                }
            }
        } else {
            // Once logged out, listeners on this path always get status -2.
            if (isLoggedOut) {
                CacheConfig cacheConfig = new CacheConfig();
                cacheConfig.statusCode = -2;
                callback.onSuccess(cacheConfig);
                return;
            }
            addPendingCallback(callback);
            boolean registered = isRegistered;
            // The user-info upload needs registration and foreground; otherwise it waits for
            // onLoginResult or a lifecycle event.
            if (registered && isForeground) {
                fetchUserInfo();
            } else {
                isPendingRefresh = true;
                if (!registered) {
                    // Only triggers the user info request; its result is not used here
                    ServiceRegistry.get(UserService.class).fetchUserInfo(new Callbacks.SuccessCallback() {
                        public void handleSuccess(UserInfo info) {
                        }

                        @Override
                        public void onSuccess(Object response) {
                            handleSuccess((UserInfo) response);
                        }
                    }, new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(VolleyError error) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Success registers the user, runs a deferred user-info fetch when already foreground, and
     * refreshes the session.
     */
    public void onLoginResult(final boolean success) {
        if (success) {
            isRegistered = true;
            if (isPendingRefresh && isForeground) {
                fetchUserInfo();
            }
            refreshSession();
        } else {
            // isLoggedOut is never reset here, so all later requests on the unagreed path and
            // every requestSession that gets past the cache and offline checks answer -2; both
            // queued listeners and the pending session callback get -2 now.
            isLoggedOut = true;
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.statusCode = -2;
            dispatchResult(cacheConfig);
            ConfigResponse configResponse = new ConfigResponse();
            configResponse.statusCode = -2;
            SessionCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(configResponse);
                this.pendingCallback = null;
            }
        }
    }
}
