package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** The signed-in user: its info, sign-in and server time. */
public interface UserService extends ServiceModule {
    UserInfo getUserInfo();

    boolean isLoggedIn();

    /**
     * UserSessionManager's loginByCode sends these four strings, in order, as code, state, type
     * and extra.
     */
    void loginByCode(String first, String second, String third, String fourth);

    boolean isBindWeixin();

    boolean isBindAli();

    void bindAliUserId(String aliUserId);

    void getUserInfoAsync(Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener);

    void fetchUserInfo(Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener);

    void loadUserInfo(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener);

    void refreshFromRemote();

    void waitForUserInfo(ServiceConfig config);

    void login(ApiResult2 apiResult, Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener);

    void queryWithUserId(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener);

    void requestWithUserId(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener);

    void applyCacheInfo(String payload);

    void onAppForeground();

    long getLastUpdateTime();

    /**
     * In UserSessionManager, this is the time that manager was constructed.
     */
    long getCtime();

    /**
     * UserSessionManager keeps only the difference from the device clock, so getServerTime keeps
     * advancing between updates.
     */
    void setServerTime(long serverTime);

    long getServerTime();
}
