/*
 * Keeps a single drama notification for the app, built on a custom remote-views layout and posted
 * under a fixed tag and id. A lazily created singleton registers a broadcast receiver, builds one
 * Notification.Builder, creates the remote views and ensures two channels. The public
 * onGroupResult* entry points take an integer result; the three that can display do nothing when
 * it is 2 or when UserGroupTestManager reports a group version, and otherwise call a silent or a
 * sounding display path. Each display path asks the remote views to load data and posts through
 * NotificationHelper2 only from the success callback, so builder, remoteViews and rebuildCount are
 * state shared across these paths.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.Callback2;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.SensorsEventTracker;
import unnamed.MainThreadExecutor;
import unnamed.SwitchObserver;
import unnamed.DismissObserver;
import unnamed.AppHelper;
import unnamed.ConfigConstants2;
import unnamed.RefreshObserver;
import unnamed.AppSettings;
import unnamed.NotificationHelper2;
import unnamed.LoginObserver;
import unnamed.ChannelConfig;

public class DramaNotificationManagement {

    public static final String ACTION_NOTIFICATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_LEGACY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NOTIFICATION_TAG = ConfigConstants2.NOTIFICATION_TAG;
    /**
     * Derived by parsing the tag as a decimal integer and adding 100000, so a tag of "12" gives id
     * 100012; a tag that is not an integer string throws NumberFormatException when the class
     * initializes.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;

    /**
     * Once rebuildCount exceeds this, at 11 successful loads, the next display discards the remote
     * views and builds fresh ones before loading again.
     */
    private static final int MAX_REBUILD_COUNT = 10;

    /**
     * Volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DramaNotificationManagement instance;

    private final ChannelConfig primaryConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelConfig secondaryConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Created once in showNotification; both display callbacks mutate this same builder before
     * posting, so sound, vibration and timestamp settings carry over between posts until
     * overwritten.
     */
    private Notification.Builder builder;
    private IDramaNotificationRemoteViews remoteViews;

    /**
     * Counts successful load callbacks since the remote views were last rebuilt; a single bind can
     * add two, one for the text and one for the cover.
     */
    private int rebuildCount;

    /**
     * Makes showNotification run its setup once per instance; the shown code never resets it, so
     * later calls return at once.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {}

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Each observe* method hands an observer to getDramaSourceType; every observer except the
     * shared DismissObserver is constructed with this instance.
     */
    public void observeLogin() {
        DataCenter.Companion.getInstance().getDramaSourceType(new LoginObserver(this));
    }

    public void observeDismiss() {
        DataCenter.Companion.getInstance().getDramaSourceType(DismissObserver.instance);
    }

    public void observeRefresh() {
        DataCenter.Companion.getInstance().getDramaSourceType(new RefreshObserver(this));
    }

    public void observeSwitch() {
        DataCenter.Companion.getInstance().getDramaSourceType(new SwitchObserver(this));
    }

    /**
     * Despite its name this posts nothing: it registers the receiver, builds the content intent
     * and the builder, creates the remote views and ensures both channels. Posting happens only in
     * the display callbacks.
     */
    public void showNotification() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NOTIFICATION);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppHelper.getApplication().registerReceiver(receiver, filter);

        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppHelper.getApplication();
        // The PushAutoTrackHelper calls on either side of PendingIntent.getActivity report the
        // intent and its result to the analytics SDK with the same arguments.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The timestamp starts hidden; each display callback later sets the current time and turns
        // showWhen on.
        builder = new Notification.Builder(AppHelper.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);

        // Must run after builder is assigned, because buildRemoteViews calls setVisibility and
        // setContent on it.
        buildRemoteViews();
        // The primary config is the channel the silent path posts to, and the secondary config is
        // the one the sounding path posts to.
        NotificationHelper2.getInstance(AppHelper.getApplication()).ensureChannel(primaryConfig, true, true);
        NotificationHelper2.getInstance(AppHelper.getApplication()).ensureChannel(secondaryConfig, true, false);
    }

    /**
     * Replaces remoteViews with a new instance and makes it the builder's content. The visibility
     * call is limited to API 21 and up, where Notification.VISIBILITY_PRIVATE and setVisibility
     * exist.
     */
    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    /**
     * Static accessors that return the channel configs of a given instance; the display callbacks
     * pass DramaNotificationManagement.this.
     */
    public static ChannelConfig getPrimaryConfig(DramaNotificationManagement management) {
        return management.primaryConfig;
    }

    public static ChannelConfig getSecondaryConfig(DramaNotificationManagement management) {
        return management.secondaryConfig;
    }

    /**
     * These public wrappers delegate to private handlers and return null where a Unit result is
     * typed.
     */
    public Unit onGroupResultEntry(Integer result) {
        onGroupResultCheck(result);
        return null;
    }

    public Unit onGroupResultPrimary(Integer result) {
        onTestGroupResult(result);
        return null;
    }

    public Unit onGroupResultSecondary(Integer result) {
        onSecondaryGroupResult(result);
        return null;
    }

    /**
     * Re-shows silently only when a matching notification is already active, so this refreshes a
     * visible notification rather than creating one.
     */
    private Unit onGroupResultCheck(Integer result) {
        if (result == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasGroupVersion() && hasActiveNotification()) {
            showNotificationSilently();
        }
        return null;
    }

    private Unit onTestGroupResult(Integer result) {
        if (result == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasGroupVersion()) {
            showNotificationWithSound();
        }
        return null;
    }

    /**
     * Needs tag and id to match, and on API 26 and up the channel id to equal CHANNEL_ID or
     * CHANNEL_ID_LEGACY. Below 26 the channel check stays true, since notification channels do not
     * exist there.
     */
    private static boolean hasActiveNotification() {
        NotificationManager manager =
                (NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            boolean tagMatch = TextUtils.equals(notification.getTag(), NOTIFICATION_TAG);
            boolean idMatch = notification.getId() == NOTIFICATION_ID;
            boolean channelMatch = true;
            if (Build.VERSION.SDK_INT >= 26) {
                channelMatch = TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID);
                if (!channelMatch) {
                    channelMatch = TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID_LEGACY);
                }
            }
            if (tagMatch && idMatch && channelMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns when AppSettings is unavailable. The success callback runs directly on whatever
     * thread the loader calls it on, unlike the sounding path, which posts to the main thread.
     */
    private void showNotificationSilently() {
        if (!AppSettings.getInstance().isAvailable()) {
            return;
        }
        showNotification();
        // The rebuild runs before loading, so the fresh views are the ones bound and posted.
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            buildRemoteViews();
        }
        bindRemoteViews(new Callback2<Boolean>() {
            @Override
            public void onResult(final Boolean success) {
                if (!success) {
                    return;
                }
                rebuildCount++;
                // An empty vibration pattern and a null sound keep this post quiet; the last two
                // arguments to showNotification differ from the sounding path's.
                builder.setVibrate(new long[]{});
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppHelper.getApplication())
                        .showNotification(getNotificationTag(), getNotificationId(), getPrimaryConfig(DramaNotificationManagement.this), builder, false, true);
            }
        });
    }

    /**
     * Same sequence as the silent path, but the post uses the default notification sound and the
     * secondary channel config.
     */
    private void showNotificationWithSound() {
        if (!AppSettings.getInstance().isAvailable()) {
            return;
        }
        showNotification();
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            buildRemoteViews();
        }
        bindRemoteViews(new Callback2<Boolean>() {
            @Override
            public void onResult(final Boolean success) {
                // Both the failure check and the builder changes run inside the posted task, so
                // failure is also decided on the main thread.
                MainThreadExecutor.post(() -> {
                    if (!success) {
                        return;
                    }
                    rebuildCount++;
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    builder.setVibrate(new long[]{});
                    builder.setWhen(System.currentTimeMillis());
                    builder.setShowWhen(true);
                    NotificationHelper2.getInstance(AppHelper.getApplication())
                            .showNotification(getNotificationTag(), getNotificationId(), getSecondaryConfig(DramaNotificationManagement.this), builder, true, false);
                });
            }
        });
    }

    /**
     * Reads the field into a local before the null check. When there are no views, the listener is
     * never called and nothing is posted.
     */
    private void bindRemoteViews(Callback2<Boolean> listener) {
        IDramaNotificationRemoteViews views = remoteViews;
        if (views != null) {
            views.loadData(listener);
        }
    }

    /**
     * Unlike onGroupResultCheck, this shows silently without first requiring an active
     * notification.
     */
    private Unit onSecondaryGroupResult(Integer result) {
        if (result == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasGroupVersion()) {
            showNotificationSilently();
        }
        return null;
    }

    /**
     * Static, so it cancels by the fixed tag and id without touching the singleton's builder or
     * views.
     */
    public static Unit onGroupResultCancel(Integer result) {
        if (result == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasGroupVersion()) {
            NotificationHelper2.getInstance(AppHelper.getApplication())
                    .cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    /**
     * 处理通知相关的广播
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        /**
         * Handles one decoded action only; any other action in the filter passes through with no
         * effect beyond the analytics hook. For the handled action it records a click with the
         * current views' title, subtitle and id when views exist, starts dismiss observation and
         * collapses the status bar.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(RouterBroadcastReceiver.this, context, intent);
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                if (remoteViews != null) {
                    SensorsEventTracker.trackPushElementClick(remoteViews.title, remoteViews.subTitle,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.dramaId);
                }
                DramaNotificationManagement.getInstance().observeDismiss();
                StatusBarUtils.collapseStatusBar(AppHelper.getApplication());
            }
        }
    }
}
