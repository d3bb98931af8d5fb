/*
 * Decides whether and when to show a privacy policy dialog, records that it was shown, and shuts
 * the app down when the user revokes it. A single lazily created instance keeps a shown flag and a
 * policy request URL in a preference store, read once in the constructor, and persists a generated
 * id in the same store. startPolicyFlow runs a fixed order of checks (notice already shown, policy
 * already shown, auto-load config, known user id, otherwise a user info request) before reaching
 * showPolicyDialog. showRevokeDialog leads to performLogout, which clears the stored flag and URL,
 * closes every activity and exits the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {
    /**
     * Held in memory only and starts false on each process start; nothing here persists it.
     */
    private boolean agreed = false;
    private PreferenceStore prefs;
    private String requestUrl;
    private static volatile PrivacyPolicyManager instance;
    private String cachedId;
    /**
     * Mirrors the persisted flag; once true, startPolicyFlow completes at once and checkConsent
     * returns false.
     */
    private boolean policyShown;
    private SettingsManager settings = SettingsManager.getInstance();

    /**
     * Both values come from the store under decoded keys; the shown flag defaults to false when
     * absent.
     */
    private PrivacyPolicyManager() {
        Application application = SdkFacade.getApplication();
        prefs = new PreferenceStore(application,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        policyShown = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                                new byte[]{}), false);

        requestUrl = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock make
     * concurrent first calls build exactly one instance.
     */
    public static PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    public boolean isPolicyShown() {
        return policyShown;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public int getStatusCode() {
        return 0;
    }

    public void setAgreed(boolean agreed, boolean needInit) {
        boolean oldAgreed = this.agreed;
        this.agreed = agreed;
        // 仅在由同意变为不同意时处理
        if (oldAgreed && !agreed) {
            ReportSender.getInstance().initialize(agreed);
            PushManager.getInstance(SdkFacade.getApplication()).flushEvents(agreed);
            // Only reached when needInit is true and no login is persisted; the success callback
            // ignores the returned config.
            if (needInit && !SettingsManager.getInstance().isLoggedInPersisted()) {
                SettingsManager.getInstance().requestUserInfo(new Callback5<CacheConfig>() {
                    @Override
                    public void onSuccess(CacheConfig settings) {
                    }
                }, true);
            }
        }
    }

    /**
     * Item 1 is marked checked before the request is sent; errors from the fetch are dropped,
     * leaving requestUrl unchanged.
     */
    public void fetchPolicyConfig(final Activity activity) {
        StandardCheckManager.markItemChecked(1);
        NewsConfigRequest.getInstance().fetchConfig(requestUrl,
                response -> handlePolicyResponse(activity, response),
                error -> {
                });
    }

    private void handlePolicyResponse(Activity activity, JSONObject response) {
        boolean update = response.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        final String url = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final String des = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The returned URL replaces the one used for the next fetch, both in memory and in the
        // store, whether or not an update is flagged.
        this.requestUrl = url;
        if (update) {
            PrivacyPolicyVChangeDialog.show(activity, des);
        }
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), url);
    }

    /**
     * Returns false once the policy was shown; otherwise, when isPolicyRequired holds, the result
     * follows userConfig.isEnabled(), and it is true when the policy is not required.
     */
    public boolean checkConsent(CacheConfig userConfig) {
        if (policyShown) {
            return false;
        }
        boolean policyRequired = isPolicyRequired();
        if (policyRequired) {
            return userConfig.isEnabled();
        }
        return true;
    }

    /**
     * The callback receives onComplete directly only when the policy was already shown or the user
     * is skipped; every other path hands it to the notice manager or showPolicyDialog.
     */
    public void startPolicyFlow(final Activity activity, final PrivacyPolicyCallback callback) {
        if (NoticeManager.getInstance().isNoticeShown()) {
            NoticeManager.getInstance().attach(activity, callback);
            return;
        }
        if (policyShown) {
            callback.onComplete();
            return;
        }
        AdConfig3 config = SdkFacade.getConfig();
        // With auto-load on, the dialog is shown without consulting the user id or VIP state.
        if (config.isAutoLoad()) {
            showPolicyDialog(activity, callback);
            DeviceRiskManager.updateTimestamp(2000L);
            return;
        }

        String userId = settings.getUserId();
        // A known user id decides synchronously: required plus VIP shows the dialog, required
        // without VIP marks it shown and completes, and not required shows it.
        if (!TextUtils.isEmpty(userId)) {
            boolean policyRequired = isPolicyRequired();
            if (policyRequired) {
                if (settings.checkVip()) {
                    showPolicyDialog(activity, callback);
                } else {
                    markPolicyShown();
                    callback.onComplete();
                }
            } else {
                showPolicyDialog(activity, callback);
            }
            return;
        }
        // 尚无用户标识时，先请求用户信息再决定
        settings.requestUserInfo(new Callback5<CacheConfig>() {
            @Override
            public void onSuccess(CacheConfig userConfig) {
                if (isPolicyRequired()) {
                    if (userConfig.isEnabled()) {
                        showPolicyDialog(activity, callback);
                    } else {
                        markPolicyShown();
                        callback.onComplete();
                    }
                } else {
                    showPolicyDialog(activity, callback);
                }
            }
        }, false);
    }

    /**
     * The notice manager answers first: true hands the callback to the notice flow, false opens
     * the policy dialog, which reports state 0 before showing, then 1 and onComplete on accept, or
     * 2 on decline without completing.
     */
    private void showPolicyDialog(final Activity activity, final PrivacyPolicyCallback callback) {
        NoticeManager.getInstance().register(new ResultCallback5() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(boolean status) {
                if (status) {
                    NoticeManager.getInstance().attach(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    callback.onStateChanged(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            // 同意隐私政策
                            markPolicyShownStatic(PrivacyPolicyManager.this);
                            setAgreed(false, true);
                            callback.onStateChanged(1);
                            callback.onComplete();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // 拒绝隐私政策
                            callback.onStateChanged(2);
                        }
                    });
                }

            }
        });
    }

    private void markPolicyShown() {
        policyShown = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                true);
    }

    /**
     * The first action is a no-op for dismissing; the second revokes the configured source, when
     * it is a SourceManager3, before logging out.
     */
    public void showRevokeDialog(final Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                // 确认撤回，执行注销
                AdConfig3 config = SdkFacade.getConfig();
                // A missing config yields a null source, which fails the instanceof check, so only
                // the logout runs.
                Object source = config == null ? null : config.getSourceConfig();
                if (source instanceof SourceManager3) {
                    SourceManager3 provider = (SourceManager3) source;
                    provider.revoke();
                }
                performLogoutOn(PrivacyPolicyManager.this, activity);
            }
        });
    }

    /**
     * The stored shown flag becomes false and the stored URL becomes null before the notice state
     * is reset.
     */
    private void performLogout(Activity activity) {
        // 清空本地记录，关闭所有页面后退出进程
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        NoticeManager.getInstance().setNoticeShown(false);
        NoticeManager.getInstance().detach(false);

        ActivityUtils.finishAllActivities();
        // Exiting is posted 100 ms later on the main thread, so the finish calls queued just
        // before it run first.
        HandlerUtils.postMainDelayed(() -> System.exit(0), 100L);
    }

    /**
     * Without a config it returns true. A user id found in the blocked list returns false; for
     * example, ids ["a","b"] with user "b" gives false. Otherwise it is true only when
     * getThreadCount() is 0.
     */
    public boolean isPolicyRequired() {
        AdConfig3 settings = SdkFacade.getConfig();
        if (settings != null) {
            if (settings.getBlockedIds() != null && !TextUtils.isEmpty(this.settings.getUserId())) {
                for (String blockId : settings.getBlockedIds()) {
                    if (this.settings.getUserId().equals(blockId)) {
                        return false;
                    }
                }
            }
            int popNum = settings.getThreadCount();
            return popNum == 0;
        }
        return true;
    }

    /**
     * Rereads the store on every call; an empty value makes it generate a new id and persist it,
     * so later calls return that same id.
     */
    public String getCachedId() {
        cachedId = prefs.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateUniqueId();
            prefs.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), cachedId);
        }
        return cachedId;
    }

    /**
     * These static pass-throughs give the anonymous callbacks access to the private methods of a
     * given instance.
     */
    public static void performLogoutOn(PrivacyPolicyManager manager, Activity activity) {
        manager.performLogout(activity);
    }

    public static void markPolicyShownStatic(PrivacyPolicyManager manager) {
        manager.markPolicyShown();
    }

    public static void showPolicyDialogOn(PrivacyPolicyManager manager, Activity activity, PrivacyPolicyCallback callback) {
        manager.showPolicyDialog(activity, callback);
    }
}
