package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请权限时盖在系统弹窗上的说明页；收到 CloseEvent（权限弹窗结束）时关闭
 */
public class PermissionTipActivity extends Activity {
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TextView(this));
        // The event is sticky, so a CloseEvent posted before this page registered still closes it
        // at once.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloseEvent(CloseEvent event) {
        // Removed so a later tip page is not closed by the same event.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
