/*
 * Keeps one shared instance that starts a device-id SDK, asks it for a query id and turns that id
 * into the stored user id. init checks the configured device id, restores a saved user id,
 * configures Main and starts the query. handleQueryId validates the answer, retries once on
 * failure, and reports the outcome to the loader listener and AdStatReporter. A changed valid id
 * is stored and its user info fetched at once, or kept in pendingUserId until resumePending runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SessionManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile SessionManager instance = null;
    /**
     * Set only by init after its device-id check, and needed by requestQueryId and the later
     * steps.
     */
    private Context context;
    /**
     * User id whose info fetch applyUserId deferred; resumePending consumes and clears it.
     */
    private String pendingUserId;
    /**
     * Failed query-id answers so far; it is never reset, so only the first failure ever triggers a
     * retry.
     */
    private int initAttempts = 0;

    // ============================================================
    //  单例
    // ============================================================

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                // The second check under the lock keeps two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    // ============================================================
    //  初始化
    // ============================================================

    public void init(Application application, AdConfig3 config) {
        String displayTitle = config.getDeviceId();
        // Without a device id the SDK is not started: the listener, if any, gets false and a null
        // id, and context stays unset.
        if (TextUtils.isEmpty(displayTitle)) {
            AdLoaderListener listener = config.getLoaderListener();
            if (listener != null) {
                listener.notifyResult(false, null);
            }
            AppLog.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        this.context = application;

        // 恢复上次的 userId
        PreferenceStore store =
                new PreferenceStore(application, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String savedUserId = store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Restores the previous id into SdkFacade first, so applyUserId can tell a new id from the
        // same one.
        if (!TextUtils.isEmpty(savedUserId)) {
            SdkFacade.storeKeyValueSecond(savedUserId);
        }

        Main.init(application, displayTitle);
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The answer arrives later through the callback into handleQueryId.
        requestQueryId();
    }

    public void resumePending() {
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            pendingUserId = null;
        }
    }

    private void requestQueryId() {
        Main.getQueryID(context, SdkFacade.getAppKey(), null, 1, result -> handleQueryId(result));
    }

    private void handleQueryId(String userId) {
        boolean valid = false;

        // an id made only of '0' characters counts as invalid
        if (!TextUtils.isEmpty(userId)) {
            // Trimmed first, so "000" or " 00 " stays invalid, while "0a0" becomes valid at 'a'.
            for (char c : userId.trim().toCharArray()) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }

        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userId);

        if (!valid) {
            String errMsg = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errMsg);

            if (SdkFacade.isDebugMode() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils2.showToastWithDuration(context, errMsg, true);
            }

            initAttempts++;
            // First failure: initAttempts becomes 1, and 1 <= 1 queries again without notifying
            // anyone; second failure: 2 > 1 falls through and reports false.
            if (initAttempts <= 1) {
                requestQueryId();
                return;
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyUserId(userId);
        }

        AdLoaderListener listener = SdkFacade.getConfig().getLoaderListener();
        if (listener != null) {
            // On failure this passes whatever id the store already holds, which may be a restored
            // one.
            listener.notifyResult(valid, SdkFacade.getStore().getStoredUserId());
        }
        AdStatReporter.reportAccount(valid);
    }

    private void applyUserId(String userId) {
        // Only a changed id is stored and fetched; an identical id just logs a warning.
        if (!userId.equals(SdkFacade.getStore().getStoredUserId())) {
            SdkFacade.storeKeyValueSecond(userId);

            UserService userService = ServiceRegistry.get(UserService.class);
            // With no user info loaded yet, the fetch is parked in pendingUserId, replacing any
            // earlier one.
            if (userService.getUserInfo() == null) {
                pendingUserId = userId;
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            fetchUserInfo(userId);
        } else {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchUserInfo(String userId) {
        UserService userService = ServiceRegistry.get(UserService.class);
        // Only success reaches saveUserInfo; an error just logs its network response, so the id is
        // not written to the preference store.
        userService.loadUserInfo(userId,
                userJson -> saveUserInfo(userId, userJson),
                error -> AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse));
    }

    private void saveUserInfo(String userId, JSONObject userJson) {

        // Persists userId alone; userJson is not saved.
        new PreferenceStore(context, StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), userId);
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
