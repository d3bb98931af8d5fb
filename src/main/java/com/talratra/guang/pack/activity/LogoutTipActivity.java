package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 账号注销提示页：注销进行中或已注销时打开，提示用户；返回即退出
 */
public class LogoutTipActivity extends Activity {
    /**
     * Static, so it lasts for the process and nothing in this class resets it. Once set, every
     * later open shows the in-progress text.
     */
    private static boolean logoutOperating;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // Needed when callers pass a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 注销已发起（撤回隐私授权后），提示页据此显示“注销中” */
    public static void logoutOperating(Activity activity) {
        logoutOperating = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        // Chosen at creation only, so a page that is already open does not change.
        tip.setText(logoutOperating ? "账号注销中" : "账号已注销");
        setContentView(tip);
    }
}
