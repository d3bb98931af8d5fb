package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the signed-in user (in MMKV) and fetches it from the server. */
public class UserSessionManager {
    /**
     * These are the names on disk. Changing one loses the saved user and the Ali binding.
     */
    private static final String STORE = "user_session";
    private static final String KEY_USER = "user_info";
    private static final String KEY_ALI_USER_ID = "ali_user_id";
    private static final String KEY_PARAM_USER_ID = "userId";

    private final Application application;
    private final MMKV store;
    private UserInfo userInfo;
    private long lastUpdateTime;
    private long serverTimeOffset;
    private final long ctime = System.currentTimeMillis();

    public UserSessionManager(Application application) {
        this.application = application;
        this.store = MmkvProvider.getMMKV(STORE);
        String saved = store.decodeString(KEY_USER);
        // A saved user is restored at once, so isLoggedIn can be true before any request.
        if (!TextUtils.isEmpty(saved)) {
            userInfo = JSON.parseObject(saved, UserInfo.class);
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLoggedIn() {
        // A user without a user id counts as signed out.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUserId());
    }

    public void loginByCode(String first, String second, String third, String fourth) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", first);
            params.put("state", second);
            params.put("type", third);
            params.put("extra", fourth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No listeners are passed outward. Success only updates the kept user, and errors are
        // dropped.
        post(params, response -> applyUser(response, null), null);
    }

    public boolean isBindWeixin() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getWeixinOpenId());
    }

    public boolean isBindAli() {
        // Reads only the stored Ali id, not userInfo, so the binding outlives a change of user.
        return !TextUtils.isEmpty(store.decodeString(KEY_ALI_USER_ID));
    }

    public void bindAliUserId(String aliUserId) {
        store.encode(KEY_ALI_USER_ID, aliUserId);
    }

    public void getUserInfoAsync(Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        // Answers from memory, without a request, whenever a user is kept, however old it is.
        if (userInfo != null) {
            successListener.onResponse(userInfo);
        } else {
            fetchUserInfo(successListener, errorListener);
        }
    }

    public void fetchUserInfo(Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        // With no kept user, this falls back to the user id held by SdkFacade's store.
        String userId = userInfo == null ? SdkFacade.getStore().getStoredUserId() : userInfo.getUserId();
        queryWithUserId(userId, response -> applyUser(response, successListener), errorListener);
    }

    public void loadUserInfo(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        queryWithUserId(userId, successListener, errorListener);
    }

    public void refreshFromRemote() {
        // With null listeners, the fetched user is only kept and saved.
        fetchUserInfo(null, null);
    }

    public void waitForUserInfo(ServiceConfig config) {
        // Fetches only when no user is kept. config is not read.
        if (userInfo == null) {
            refreshFromRemote();
        }
    }

    public void login(ApiResult2 apiResult, Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", apiResult.getCode());
            params.put("message", apiResult.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same handling as loginByCode, except that the caller hears of both success and failure.
        post(params, response -> applyUser(response, successListener), errorListener);
    }

    public void queryWithUserId(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(KEY_PARAM_USER_ID, userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params, successListener, errorListener);
    }

    public void requestWithUserId(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        queryWithUserId(userId, successListener, errorListener);
    }

    /** Takes the user the server sent with the config. */
    public void applyCacheInfo(String payload) {
        // A null or empty payload keeps the current user.
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        try {
            // A payload that is not valid JSON is logged, and the user is left unchanged.
            applyUser(new JSONObject(payload), null);
        } catch (JSONException e) {
            AppLog.exception("UserSessionManager", e);
        }
    }

    public void onAppForeground() {
        // Fetches again on every return to the foreground, even when a user is kept.
        refreshFromRemote();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setServerTime(long serverTime) {
        // Stores an offset, not the raw time. For example, server 1,000,500 at device 1,000,000
        // gives an offset of 500, and later reads return device time plus 500.
        serverTimeOffset = serverTime - System.currentTimeMillis();
    }

    public long getServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    private void applyUser(JSONObject response, Response2.SuccessListener<UserInfo> successListener) {
        // A null parse keeps the previous user, its update time and its saved copy.
        UserInfo parsed = JSON.parseObject(response.toString(), UserInfo.class);
        if (parsed != null) {
            userInfo = parsed;
            lastUpdateTime = System.currentTimeMillis();
            // The raw response is saved so the constructor can parse it again on the next start.
            store.encode(KEY_USER, response.toString());
        }
        if (successListener != null) {
            // Called even when parsing gave null. It then receives the user kept before, which may
            // itself be null.
            successListener.onResponse(userInfo);
        }
    }

    private void post(JSONObject params, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        try {
            // Wrapped in try so that a throw while sending reaches errorListener as a VolleyError
            // instead of the caller.
            NetworkClient.getInstance().postRequest(params,
                    response -> {
                        if (successListener != null) {
                            successListener.onResponse(response);
                        }
                    },
                    error -> {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    });
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }
}
