/*
 * Singleton that decides whether the app may be used, from flags persisted in preferences and from
 * an online config response. register answers each callback at once when the blocked or restricted
 * flag is set (also launching a notice activity), when a login is persisted, or when waiting is
 * pointless. Otherwise, with a network connection, no config yet and no privacy agreement, it
 * parks the callback until handleResponse arrives. handleResponse persists the new state, shows
 * the matching notice and answers the parked callbacks. attach and detach hold an Activity and
 * listener so that, on agreement, the privacy policy flow can be started.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeManager {

    // TAG
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实例
    private static NoticeManager instance;
    /**
     * Set to true by showUnusableNotice and showLogoutTip; only setNoticeShown can set it back to
     * false.
     */
    private boolean noticeShown = false; // 是否已显示通知
    /**
     * Stored only by attach, and only when not blocked and queueEnabled is true; detach always
     * clears it.
     */
    private Activity activity; // 当前Activity引用
    // 保存响应的配置数据
    private ConfigResponse config;
    // 禁用状态
    private boolean blocked = false;

    /**
     * 私有构造函数
     */
    private NoticeManager() {
        // 从 SharedPreferences 中获取禁用状态
        blocked = new PreferenceStore(SdkFacade.getApplication(),
          StringDecoder.decode(new byte[]{}, new byte[]{}))
          .getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The restricted and queue flags are read back here, so register can act before any online
        // response; each defaults to false when absent.
        PreferenceStore store = new PreferenceStore(SdkFacade.getApplication(),
          StringDecoder.decode(new byte[]{}, new byte[]{}));
        restricted = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        queueEnabled = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Wrapping each list with Collections.synchronizedList makes individual add and clear
        // calls synchronized.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        recordedCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 获取单例实例（线程安全）
     *
     * @return NoticeManager单例对象
     */
    public static NoticeManager getInstance() {
        long start = System.currentTimeMillis(); 
        // The check is repeated inside the lock so that two threads racing on the first call do
        // not both construct an instance.
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        NoticeManager result = instance; 
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299462L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
        return result; 
    }

    /**
     * 处理在线配置响应
     *
     * @param config 服务器返回的配置信息
     */
    public void handleResponse(ConfigResponse config) {
        long start = System.currentTimeMillis(); 
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a non-null response with status 200 is applied; anything else, including null,
        // falls through to answer every pending callback with false and log the status or "null".
        if (config != null && config.statusCode == 200) {
            this.config = config;
            // 将配置对象保存起来，以后要从里面获取
            // 更新禁用状态
            persistBlocked(config.disabled);
            // This updates restricted and queueEnabled before the branch below, so the
            // queueEnabled check uses the new response's value.
            applyConfig(config);
            // Notices are shown only when some callback is waiting; with nothing pending, the
            // response just updates stored state.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                // Disabled wins: when both disabled and restricted are true, only the unusable
                // notice is shown and no callbacks are recorded.
                if (config.disabled) {
                    // 处理禁用状态
                    showUnusableNotice();
                } else if (config.restricted) {
                    // 应用排队保护设置
                    if (queueEnabled) {
                        // Waiting callbacks are copied so that detach can later cancel them; they
                        // are still answered by notifyCallbacks below.
                        for (ResultCallback5 cb : pendingCallbacks) {
                            recordedCallbacks.add(cb);
                        }
                    }
                    showLogoutTip();
                }
                // 通知回调结果
                notifyCallbacks(config.disabled || config.restricted);
            }
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299463L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }

        // 通知回调结果
        notifyCallbacks(false);
        AppLog.info(tag,
          StringDecoder.decode(new byte[]{}, new byte[]{}) +
            (config != null ? String.valueOf(config.statusCode) : "null"));
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 获取禁用状态
     *
     * @return true 表示禁用，false 表示正常
     */
    public boolean isBlocked() {
        long start = System.currentTimeMillis(); 
        // Either flag counts: blocked comes from the persisted disabled state, restricted from the
        // saved config flags.
        boolean logoutFlag = blocked || restricted;
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
        return logoutFlag;
    }

    /**
     * 是否已显示通知
     *
     * @return true 表示已显示
     */
    public boolean isNoticeShown() {
        long start = System.currentTimeMillis(); 
        boolean shown = noticeShown;
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
        return shown; 
    }

    /**
     * 设置是否已显示通知
     *
     * @param shown true 表示已显示
     */
    public void setNoticeShown(boolean shown) {
        long start = System.currentTimeMillis(); 
        noticeShown = shown;
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 设置当前 Activity 引用
     *
     * @param activity 当前活动的 Activity
     * @param listener 回调监听
     */
    public void attach(Activity activity, PrivacyPolicyCallback listener) {
        long start = System.currentTimeMillis(); 
        // When blocked or queuing is off, the Activity is ignored, so a later detach(true) finds
        // activity null and cancels the recorded callbacks instead.
        if (blocked) {
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299463L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }
        if (!queueEnabled) {
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299463L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }
        this.activity = activity;
        this.listener = listener;
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 清除当前 Activity 引用
     */
    public void detach(boolean isAgree) {
        long start = System.currentTimeMillis(); 
        // 启动策略流程
        if (isAgree) {
            // With an attached Activity the policy flow starts with the stored listener; without
            // one, each recorded callback gets onCancel. When isAgree is false, neither happens.
            if (activity != null) {
                PrivacyPolicyManager.getInstance().startPolicyFlow(activity, listener);
            } else {
                for (ResultCallback5 cb : recordedCallbacks) {
                    cb.onCancel();
                }
            }
        }
        // 清除
        recordedCallbacks.clear();
        activity = null;
        listener = null;
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 保存排队和限制标记
     *
     * @param restrictFlag 限制标记
     * @param queueFlag    排队标记
     * @param queueTime    排队时间
     */
    public void saveConfig(boolean restrictFlag, boolean queueFlag, long queueTime) {
        long start = System.currentTimeMillis(); 
        // The in-memory flags take effect at once for register and isBlocked, while LogoutManager
        // persists them together with the queue time.
        this.restricted = restrictFlag;
        this.queueEnabled = queueFlag;
        // 使用 LogoutManager 持久化这些标记和时间
        LogoutManager.getInstance(SdkFacade.getApplication()).saveState(restrictFlag, queueFlag, queueTime);
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 注册异步结果回调
     *
     * @param cb 结果回调
     */
    public void register(ResultCallback5 cb) {
        long start = System.currentTimeMillis(); 

        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blocked);
        // Checks run in order (blocked, restricted, persisted login, wait for config) and the
        // first match answers the callback.
        if (blocked) {
            // 状态变更，执行回调
            showUnusableNotice();
            cb.onResult(true);
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299462L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }
        if (restricted) {
            if (queueEnabled) {
                // Kept only when queuing is on, so detach can cancel it later; it is still
                // answered true right away.
                recordedCallbacks.add(cb);
            }
            showLogoutTip();
            // 状态变更，执行回调
            cb.onResult(true);
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299462L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }
        // A persisted login answers false, meaning usable, even before any config has been
        // received.
        if (SettingsManager.getInstance().isLoggedInPersisted()) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cb.onResult(false);
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299462L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }
        // 有网络但尚无配置且未同意时，等待配置响应
        if (DeviceInfo.isNetworkConnected(SdkFacade.getApplication().getApplicationContext()) && config == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            pendingCallbacks.add(cb);
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis(); 
            if (end - start > 1716185299462L) { 
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return;
        }
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fallback: nothing blocks use, so the callback is told the app is usable.
        cb.onResult(false);
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299462L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 显示应用不可用通知
     */
    private void showUnusableNotice() {
        long start = System.currentTimeMillis(); 
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before the activity launch, so isNoticeShown is already true while the notice
        // starts.
        noticeShown = true;
        // Started from the Application context, since no Activity may be attached.
        AppUnusableNoticeActivity.start(SdkFacade.getApplication());
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 显示注销提示通知
     */
    private void showLogoutTip() {
        long start = System.currentTimeMillis(); 
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(SdkFacade.getApplication());
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 通知所有待处理回调结果
     *
     * @param result true 表示不可用，false 表示可用
     */
    private void notifyCallbacks(boolean result) {
        long start = System.currentTimeMillis(); 
        // Each pending callback is answered once with the same result.
        for (ResultCallback5 cb : pendingCallbacks) {
            cb.onResult(result);
        }
        // Emptied afterwards so a later response does not answer the same callbacks again.
        pendingCallbacks.clear();
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 应用在线配置，更新排队和限制标记
     *
     * @param response 在线配置
     */
    private void applyConfig(ConfigResponse response) {
        long start = System.currentTimeMillis(); 
        boolean restrictFlag = response.restricted;
        boolean queueFlag = response.queueEnabled;
        // A null queueTime is saved as 0.
        long time = response.queueTime != null ? response.queueTime : 0L;
        saveConfig(restrictFlag, queueFlag, time);
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * 持久化禁用状态和会话信息
     *
     * @param blocked true 表示禁用，false 表示正常
     */
    private void persistBlocked(boolean blocked) {
        long start = System.currentTimeMillis(); 
        // The parameter shadows the field, and this line copies it into memory before it is
        // persisted.
        this.blocked = blocked;
        // 记录禁用状态
        PreferenceStore store = new PreferenceStore(SdkFacade.getApplication(),
          StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), blocked);
        // 记录访问代码
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.token);
        // 记录会话信息
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.sessionId);
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299463L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    /**
     * Combined with blocked in isBlocked and checked second in register.
     */
    private boolean restricted;
    /**
     * Decides whether attach keeps the Activity and whether callbacks are recorded for later
     * cancellation.
     */
    private boolean queueEnabled;
    /**
     * Callbacks waiting for the first successful response, answered and cleared by
     * notifyCallbacks.
     */
    private List<ResultCallback5> pendingCallbacks;
    /**
     * Callbacks kept for detach, which cancels them when no Activity is attached and then clears
     * the list.
     */
    private List<ResultCallback5> recordedCallbacks;
    /**
     * Handed to startPolicyFlow in detach; set only by attach.
     */
    private PrivacyPolicyCallback listener;
}
