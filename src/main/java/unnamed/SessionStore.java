/*
 * Keeps the user id and the token in an MMKV instance and caches each in a field after the first
 * non-empty read. fetchUserId and fetchToken first ask the account service to fetch user info. On
 * success or failure alike, they pass the locally stored value to the callback. The setters ignore
 * null or empty input, so they can replace a stored value but never clear it.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

public class SessionStore {
    private static final String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String USER_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final MMKV store;
    private String cachedUserId;
    private String cachedToken;

    // Initialization-on-demand holder
    public static class SingletonHolder {
        private static final SessionStore INSTANCE = new SessionStore();

        private SingletonHolder() {
        }

        public static SessionStore getInstance() {
            return INSTANCE;
        }
    }

    public SessionStore() {
        store = StorageManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SessionStore getInstance() {
        return SingletonHolder.getInstance();
    }

    public void fetchUserId(final Callback2<String> callback) {             
        ComponentManager.Companion.getInstance()
                .getAccountService()
                .fetchUserInfo(new SessionCallback() {
                    @Override
                    public void onSuccess(UserInfo5 session) {
                        // The session passed in is not used; the result comes from the cached
                        // field or from storage.
                        callback.onResult(getUserId());
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onResult(getUserId());
                    }
                });
    }

    public void fetchToken(final Callback2<String> callback) {             
        ComponentManager.Companion.getInstance()
                .getAccountService()
                .fetchUserInfo(new SessionCallback() {
                    @Override
                    public void onSuccess(UserInfo5 session) {
                        callback.onResult(getToken());
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onResult(getToken());
                    }
                });
    }

    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            cachedToken = token;
            store.encode(TOKEN_KEY, cachedToken);
        }
    }

    public String getUserId() {
        // While the cached value is empty, every call reads storage again, until a non-empty value
        // is found.
        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = store.decodeString(USER_ID_KEY);
        }
        return cachedUserId;
    }

    public String getToken() {
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = store.decodeString(TOKEN_KEY);
        }
        return cachedToken;
    }

    public void setUserId(String userId) {
        // A null or empty id is ignored, and the previous value stays cached and stored.
        if (!TextUtils.isEmpty(userId)) {
            cachedUserId = userId;
            store.encode(USER_ID_KEY, cachedUserId);
        }
    }
}
