package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 广告 SDK 的网页页（JsonIntentLauncher 打开）；网页地址等参数由 intent 带入
 */
public class YGSdkWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page content is a single WebView filling the activity.
        setContentView(new WebView(this));
    }
}
