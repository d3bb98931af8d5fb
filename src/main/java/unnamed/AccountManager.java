/*
 * Wraps login authorization, refreshes the user profile and login session through AccountApi, and
 * caches both in memory and in MMKV under keys built from a device identifier. Session requests go
 * through requestSession, which runs fetchSession through MainThreadExecutor.runAsync. While one
 * network request is in flight, guarded by the loading flag, later callers wait in
 * pendingCallbacks. The response or error is posted to the main thread, which notifies every
 * waiting callback and then the login listeners. The IAccountService methods all act on the
 * getInstance() singleton, and reset() discards it so the next getInstance() starts with empty
 * caches.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * 用户账号管理器
 * 负责授权登录、资料刷新和缓存管理
 */
@Route(path = "/account/provider/accountService")
public class AccountManager implements IAccountService {

    /**
     * Volatile so the unlocked first check in getInstance sees either null or a fully constructed
     * instance, never a half-built one.
     */
    private static volatile AccountManager instance;
    /**
     * In-memory profile; null until loadUser succeeds or getCachedUser finds a stored copy in
     * MMKV.
     */
    private UserInfo2 cachedUser;
    /**
     * In-memory login session; once non-null, fetchSession answers from it without any network
     * request.
     */
    private UserInfo5 cachedLogin;

    /**
     * Callbacks waiting on the in-flight session request; fetchSession adds them and the
     * main-thread handlers notify them, then clear the list.
     */
    private List<SessionCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while a session request is in flight. compareAndSet in fetchSession lets only one
     * caller start it, and each completion path sets it back to false.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;

    /** Told true once a session is signed in (IAccountService.addLoginListener). */
    private final List<Callback2<Boolean>> loginListeners = new CopyOnWriteArrayList<>();

    /** ARouter creates the account service provider through this constructor. */
    public AccountManager() {
        // The push service is looked up once, when the instance is constructed.
        this.pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Static synchronized locks AccountManager.class, the same lock getInstance takes, so a reset
     * cannot interleave with creating the instance.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * 会话标识就绪时的回调，默认空实现
     */
    public void onSessionReady(String deviceId) {
    }

    /**
     * 刷新用户资料（获取最新 UserInfo2）
     */
    public void loadUser(UserInfoListener callback) {
        // A successful refresh is parsed and cached in onUserInfoLoaded. A Volley failure reaches
        // the callback on the main thread with the error's message.
        try {
            AccountApi.getInstance().postRefresh(
                    result -> onUserInfoLoaded(callback, result),
                    error -> {
                        if (callback != null) {
                            MainThreadExecutor.post(() -> callback.onFailure(error.getMessage()));
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // If postRefresh throws synchronously, the callback gets a fixed message on the
                // calling thread rather than a posted one.
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解析用户资料成功
     */
    private void onUserInfoLoaded(UserInfoListener callback, JSONObject result) {
        // The profile arrives as a JSON string inside the response. optString yields an empty
        // string when the field is missing, which fastjson parses to null, leading to the failure
        // branch.
        String userInfoStr = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo2 userInfo = JSON.parseObject(userInfoStr, UserInfo2.class);

        if (userInfo == null) {
            if (callback != null) {
                MainThreadExecutor.post(() -> callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // Caching before posting onSuccess means getCachedUser already returns the new profile
        // when the callback runs.
        saveUser(userInfo);
        if (callback != null) {
            MainThreadExecutor.post(() -> callback.onSuccess(userInfo));
        }
    }

    /**
     * 第三方授权登录
     */
    public void authWithThirdParty(Context context, LoginCallback3 callback) {
        // Forwards each of the three outcomes unchanged. callback is used without a null check, so
        // it must be non-null.
        LoginManager.getInstance().authorizeWithCheck(context, new LoginCallback3() {
            @Override
            public void onSuccess(AuthResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * 支付宝授权登录
     */
    public void authWithAlipay(Context context, AlipayAuthCallback callback) {
        // Same pass-through as authWithThirdParty, for the Alipay login flow; callback must be
        // non-null.
        LoginManager.getInstance().login(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * Writes the profile to memory and to MMKV. getCachedUser rebuilds the same key from the same
     * identifier call, so both sides must resolve the identifier with the same debug flag.
     */
    private void saveUser(UserInfo2 user) {
        this.cachedUser = user;
        MMKV mmkv = StorageManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = JSON.toJSON(cachedUser).toString();
        String deviceId = DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug());
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // hashCode is an int appended in decimal. For example, a hash of -12345 gives the prefix
        // followed by "-12345".
        mmkv.putString(key + deviceId.hashCode(), jsonStr);
    }

    /**
     * Calls AnalyticsTracker2.reserved() and then clears the data center's cache.
     */
    private void clearState() {
        AnalyticsTracker2.reserved();
        ComponentManager.Companion.getInstance().getDataCenter().clearCache();
    }

    /**
     * Loads lazily. When nothing is stored, getString returns null, parseObject gives null, and
     * the next call tries MMKV again.
     */
    public UserInfo2 getCachedUser() {
        if (cachedUser == null) {
            String deviceId = DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug());
            MMKV mmkv = StorageManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedUser = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null), UserInfo2.class);
        }
        return cachedUser;
    }

    /**
     * Reads the user id from the session store and hands it to onSessionReady. Any exception is
     * only printed.
     */
    public void loadSessionAsync() {
        try {
            SharedPrefs sp = SharedPrefs.getSessionStore(AppHelper.getApplication());
            String userId = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userId)) {
                // 尚未就绪时延迟再读一次
                MainThreadExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPrefs sp = SharedPrefs.getSessionStore(AppHelper.getApplication());
                        String userId = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onSessionReady(userId);
                    }
                }, 2000L);
            } else {
                onSessionReady(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存的 UserInfo5 登录会话
     */
    public UserInfo5 getCachedSession() {
        // First tries the MD5-suffixed key that saveSession writes, then falls back to a
        // hashCode-suffixed key. Both lookups use the local identifier, so saveSession's entry is
        // found only if it was keyed by that same identifier.
        if (cachedLogin == null) {
            String deviceId = DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug());
            MMKV mmkv = StorageManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String raw = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(deviceId), null);
            cachedLogin = JSON.parseObject(raw, UserInfo5.class);
            if (cachedLogin == null) {
                String raw2 = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
                cachedLogin = JSON.parseObject(raw2, UserInfo5.class);
            }
        }
        return cachedLogin;
    }

    /**
     * 获取登录会话（异步）
     */
    public void requestSession(SessionCallback callback) {
        // The caller returns at once. Callbacks fire on the executing thread for a cache hit, or
        // on the main thread after a network round trip.
        MainThreadExecutor.runAsync(() -> fetchSession(callback), false);
    }

    /**
     * 优先返回缓存，否则通过网络获取会话
     */
    private void fetchSession(SessionCallback callback) {
        // A cache hit answers at once and never touches loading or pendingCallbacks.
        if (cachedLogin != null) {
            if (callback != null) {
                callback.onSuccess(cachedLogin);
            }
            return;
        }

        // A null callback still lets a request start. syncUser passes null, so it refreshes only
        // when no session is cached.
        if (callback != null) {
            pendingCallbacks.add(callback);
        }

        // For example, if two callers arrive before the response, both are queued but only the
        // first starts requestWithAppInfo. Both are answered by the one response.
        if (loading.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().requestWithAppInfo(
                        this::dispatchResponse,
                        this::dispatchError
                );
            } catch (Exception e) {
                // A synchronous throw still goes through the main thread, so loading is reset and
                // every queued callback fails.
                MainThreadExecutor.post(this::notifyNoData);
            }
        }
    }

    /**
     * 请求失败：通知所有等待者
     */
    private void notifyFailure(VolleyError error) {
        // The flag is cleared before notifying, so a later requestSession can start a new request.
        loading.set(false);
        for (SessionCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onError(error.getMessage());
            }
        }
        // Clearing after the loop means each waiter is notified once, per request.
        pendingCallbacks.clear();
    }

    /**
     * Volley's error is posted so that pendingCallbacks is drained on the main thread, like the
     * success path.
     */
    private void dispatchError(final VolleyError error) {
        MainThreadExecutor.post(() -> notifyFailure(error));
    }

    /**
     * 请求异常：通知所有等待者
     */
    private void notifyNoData() {
        loading.set(false);
        for (SessionCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * The response is posted so that parsing, caching and notification all happen on the main
     * thread.
     */
    private void dispatchResponse(final JSONObject response) {
        MainThreadExecutor.post(() -> handleSessionResponse(response));
    }

    /**
     * 解析响应 → 更新缓存 → 通知回调
     */
    private void handleSessionResponse(JSONObject response) {
        // Session JSON and device id both come from the response. A missing device id becomes "",
        // and saveSession then falls back to the local identifier.
        String sessionStr = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo5 session = JSON.parseObject(sessionStr, UserInfo5.class);
        String deviceId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveSession(deviceId, session);

        loading.set(false);
        for (SessionCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onSuccess(session);
            }
        }
        pendingCallbacks.clear();
        // Listeners learn whether a session parsed. CopyOnWriteArrayList lets a listener add or
        // remove listeners during this loop.
        for (Callback2<Boolean> listener : loginListeners) {
            listener.onResult(session != null);
        }
    }

    /**
     * 保存会话到内存和 MMKV
     */
    private void saveSession(String deviceId, UserInfo5 s) {
        this.cachedLogin = s;
        // The session's userId is passed to the analytics tracker before the session is persisted.
        AnalyticsTracker2.trackUserOnce(s.userId);

        MMKV mmkv = StorageManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = JSON.toJSON(cachedLogin).toString();

        String key;
        // For example, a response device id "abc" stores under the prefix plus md5Hex("abc"),
        // while an empty one uses the local identifier.
        if (TextUtils.isEmpty(deviceId)) {
            key = DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug());
        } else {
            key = deviceId;
        }

        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(key), jsonStr);
    }

    /**
     * 记录登录事件到神策
     */
    public void trackLogin(final String newId) {
        // A null id is ignored entirely. An empty id skips the event but is still written to the
        // user store below.
        if (newId == null) return;

        // The previous id comes from the cached session, so the event fires only when the user id
        // actually changes.
        String oldId = ComponentManager.Companion.getInstance().getAccountService().getCurrentUserId();

        if (!TextUtils.isEmpty(newId) && !newId.equals(oldId)) {
            try {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SharedPrefs sp = SharedPrefs.getUserStore(AppHelper.getApplication());
        // The id is stored whether or not it changed, and commit2 persists the write.
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newId);
        sp.commit2();
    }

    // ---- IAccountService (the account provider ComponentManager hands out): the account state is the
    // singleton's, so that reset() (ResetManager, on logout) drops it ----

    @Override
    public void init(Context context) {
    }

    @Override
    public void requestUserInfo(UserInfoListener callback, boolean useCache) {
        // Delegates to loadUser on the singleton.
        getInstance().loadUser(callback);
    }

    @Override
    public void login(Context context, LoginCallback3 callback) {
        getInstance().authWithThirdParty(context, callback);
    }

    @Override
    public void bindAccount(AuthResult authResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            // Adapts the Volley listeners. A synchronous exception is wrapped in a VolleyError so
            // that errorListener remains the single failure path.
            AccountApi.getInstance().postUserInfo(authResult, listener::onResponse, errorListener::onErrorResponse);
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public void loginWithAuth(AuthResult authResult, Function1<? super JSONObject, Unit> onSuccess, Function1<? super String, Unit> onError) {
        // The Kotlin functions are bridged onto bindAccount, and a failure is reduced to the
        // VolleyError's message.
        bindAccount(authResult, onSuccess::invoke, error -> onError.invoke(error.getMessage()));
    }

    @Override
    public void refreshUser(int userId, Callback2<JSONObject> onSuccess, Callback2<String> onError) {
        try {
            // Either callback may be null here, and a missing one is simply skipped.
            AccountApi.getInstance().postWithType(userId, response -> {
                if (onSuccess != null) {
                    onSuccess.onResult(response);
                }
            }, error -> {
                if (onError != null) {
                    onError.onResult(error.getMessage());
                }
            });
        } catch (Exception e) {
            if (onError != null) {
                onError.onResult(e.getMessage());
            }
        }
    }

    @Override
    public String getCurrentUserId() {
        UserInfo5 session = getInstance().getCachedSession();
        // Returns null when no session is in memory or MMKV.
        return session == null ? null : session.userId;
    }

    @Override
    public UserInfo5 getUserInfo() {
        return getInstance().getCachedSession();
    }

    @Override
    public void fetchUserInfo(SessionCallback callback) {
        getInstance().requestSession(callback);
    }

    @Override
    public String getToken() {
        return TokenManager.getInstance().getToken();
    }

    @Override
    public String getUserChannel() {
        return ChannelUtil.getChannel(AppHelper.getApplication());
    }

    @Override
    public void syncUser() {
        getInstance().requestSession(null);
    }

    @Override
    public boolean isLoggedIn() {
        // Counts as logged in when a session is cached in memory or MMKV; no network request is
        // made.
        return getInstance().getCachedSession() != null;
    }

    @Override
    public void addLoginListener(Callback2<Boolean> listener) {
        // Registered on the singleton, whose handleSessionResponse notifies them after each
        // session response.
        getInstance().loginListeners.add(listener);
    }

    @Override
    public void removeLoginListener(Callback2<Boolean> listener) {
        getInstance().loginListeners.remove(listener);
    }
}
