/*
 * Handles a tap on the drama notification. When the intent action matches a decoded action string,
 * it logs the click with the notification's title, subtitle and drama id, then opens the drama
 * player once the user is logged in. The drama to play comes from the watch-history id, then the
 * cached drama, then the current drama; if none exists, the app is simply launched. The activity
 * shows no UI and finishes inside onCreate whatever the action, so the actual navigation runs
 * later from login and data callbacks.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AppHelper;
import unnamed.AppUtils3;
import unnamed.Callback2;
import unnamed.DramaItem;
import unnamed.MainThreadExecutor;
import unnamed.OrientationFixer;
import unnamed.SensorsEventTracker;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(action)) {
            // The remote views may be null; then the click is not tracked, but the jump below
            // still happens.
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (remoteViews != null) {
                SensorsEventTracker.trackPushElementClick(remoteViews.title, remoteViews.subTitle,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        remoteViews.dramaId);
            }

            // A logged-in user jumps straight away; otherwise the jump waits for a login result.
            if (ComponentManager.Companion.getInstance().getAccountService().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                // The listener outlives this activity, which finishes right after registering it,
                // so it must not touch the activity's views.
                ComponentManager.Companion.getInstance().getAccountService().addLoginListener(new Callback2<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // Only a successful login (true) triggers the jump, 100 ms later on the
                        // main thread; a false result just unregisters.
                        if (aBoolean) {
                            MainThreadExecutor.postDelayed(() -> jumpToDramaPage(), 100L);
                        }
                        // Removed on the first result, true or false, so a later login does not
                        // open the player a second time.
                        ComponentManager.Companion.getInstance().getAccountService().removeLoginListener(this);
                    }

                    private void jumpToDramaPage() {
                        jumpToDramaPagePlay();
                    }
                });
            }
        }
        // Runs for every action, matching or not, so the status bar is collapsed and this
        // invisible activity closes in all cases.
        StatusBarUtils.collapseStatusBar(AppHelper.getApplication());
        finish();
    }

    private void jumpToDramaPagePlay() {
        // The id arrives in a callback; a null id means there is no history entry and the fallback
        // branch is used.
        DataCenter.Companion.getInstance().requestDramaListHistoryOnlyId(dramaId -> {
            if (dramaId != null) {
                Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The two extra values are added only when no DramaPlayActivity is already in the
                // task stack, letting the player tell a fresh start from a return to an existing
                // instance.
                if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                    postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                }
                // Navigation is posted to the main thread because the callback thread is not known
                // here.
                MainThreadExecutor.post(postcard::navigation);
            } else {
                // The cached drama is tried first and the current drama only when the cached one
                // is null.
                DramaItem currentItem = DataCenter.Companion.getInstance().getCachedDrama();
                if (currentItem == null) {
                    currentItem = DataCenter.Companion.getInstance().getCurrentDrama();
                }
                if (currentItem != null) {
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(currentItem.getIdString()))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadExecutor.post(postcard::navigation);
                } else {
                    // With neither a history id nor any known drama, the app is just launched by
                    // its own package name.
                    AppUtils3.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
                }
            }
            // The callback type needs a return value; null is returned on every path.
            return null;
        });
    }
}
