package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

/** The app's web view: a JS-bridge web view with JavaScript and DOM storage on. */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        // Null attrs route both constructors through the one that turns on JavaScript and DOM
        // storage.
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
