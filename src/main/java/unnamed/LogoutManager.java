/*
 * Keeps one shared record of whether account logout is enabled and drives the logout tip screen
 * from it. `getInstance` builds the single instance lazily. `checkLogout` answers from a saved
 * preference flag when that flag is set, and otherwise asks the server through `fetcher`.
 * `handleResponse` then writes the server's answer through `saveState` before reporting it.
 * `showLogoutTip` waits for `NoticeManager` and runs that check only when the notice result is
 * negative. Each method also times itself and prints the elapsed time when it passes a threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static  volatile LogoutManager instance;

    /**
     * Built from the application context, not the caller's context, so the shared instance does
     * not hold an activity or other short-lived context.
     */
    private final HostCommerceFunction fetcher;

    private LogoutManager(Context context) {
        fetcher = new HostCommerceFunction(context.getApplicationContext());
    }

    /**
     * Uses double-checked locking on the class with a `volatile` field, so concurrent first calls
     * create one instance. Only the context from the first call is used; later contexts are
     * ignored.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1716185299031L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * If the saved flag is true, the callback runs at once on the calling thread with true and no
     * request is made. Otherwise the result arrives later through `handleResponse`, and the timing
     * below covers only sending the request.
     */
    public void checkLogout(LogoutCallback callback) {
        long startTime = System.currentTimeMillis();
        PreferenceStore preferenceStore = new PreferenceStore(SdkFacade.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isLoggedOut = preferenceStore.getBooleanOrDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , false);
        if (isLoggedOut) {
            callback.onResult(true);
        } else {
            fetcher.getRequest(response -> handleResponse(callback, response), null);
        }
        long endTime2 = System.currentTimeMillis();

        if (endTime2 - startTime > 1716185299031L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Missing keys default to false, so an empty response reports not enabled. It also stores
     * false, false and 0.
     */
    private void handleResponse(LogoutCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean isLogoutEnabled = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , false);
        boolean needPopup = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , false);
        // The timestamp is read only when logout is enabled. Otherwise 0 is stored, which replaces
        // any earlier saved value.
        long syncTs = isLogoutEnabled ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;
        // State is saved before the callback runs, so code inside the callback that reads the
        // preferences already sees the new values.
        saveState(isLogoutEnabled, needPopup, syncTs);
        callback.onResult(isLogoutEnabled);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299031L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否开启账号注销
     */
    public boolean isLoggedOut() {
        long startTime = System.currentTimeMillis();
        PreferenceStore preferenceStore = new PreferenceStore(SdkFacade.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean loggedOut = preferenceStore.getBooleanOrDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , false);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299031L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggedOut;
    }

    /**
     * 保存账号注销状态
     */
    public void saveState(boolean isLogoutEnabled, boolean needPopup, long syncTs) {
        // A new preference store is opened on each call. The three values are written one after
        // another, so a reader between the writes can see a mix of old and new values.
        long startTime = System.currentTimeMillis();
        PreferenceStore preferenceStore = new PreferenceStore(SdkFacade.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        preferenceStore.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , isLogoutEnabled);
        preferenceStore.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , needPopup);
        preferenceStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), syncTs);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299031L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否弹窗
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The registered callback decides the flow. A true `canShow` does nothing beyond timing. A
        // false one runs the logout check and opens the tip screen only when that check reports
        // true.
        NoticeManager.getInstance().register(new ResultCallback5() {
            @Override
            public void onResult(boolean canShow) {
                long startTime1 = System.currentTimeMillis();
                if (canShow) {
                    long endTime = System.currentTimeMillis();

                    if (endTime - startTime1 > 1716185299030L) {
                        System.out.println((endTime - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    checkLogout(loggedOut -> {
                        long startTime2 = System.currentTimeMillis();
                        if (loggedOut) {
                            // The passed activity is used as the launch point. The callback may
                            // run after the server replies, so the activity may no longer be in
                            // the foreground.
                            LogoutTipActivity.start(activity);
                        }
                        long endTime = System.currentTimeMillis();

                        if (endTime - startTime2 > 1716185299030L) {
                            System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long endTime1 = System.currentTimeMillis();

                    if (endTime1 - startTime1 > 1716185299030L) {
                        System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onCancel() {
                long startTime2 = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1716185299030L) {
                    System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299031L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes both listeners straight to `fetcher.postRequest` and saves no state. The caller must
     * handle the response itself.
     */
    public void sendRequest(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener
            errorListener) {
        long startTime = System.currentTimeMillis();
        fetcher.postRequest(listener, errorListener);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716185299031L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface LogoutCallback {
        void onResult(boolean loggedOut);
    }
}
