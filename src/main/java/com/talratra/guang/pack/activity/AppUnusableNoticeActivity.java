package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 应用不可用通知页（服务端下发停用时打开）；返回即退出
 */
public class AppUnusableNoticeActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Needed when callers pass a non-activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain text view; the page offers no actions.
        TextView notice = new TextView(this);
        notice.setText("应用暂不可用");
        setContentView(notice);
    }
}
