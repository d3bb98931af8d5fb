package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

import unnamed.Callback2;
import unnamed.DramaWebViewListener;
import unnamed.InjectJSContainer;
import unnamed.TouchAreaReceiver;
import unnamed.WebViewListener;

/**
 * A web page view: a {@link BaseWebView} under an optional pull-to-refresh, with an optional loading
 * spinner; tells its load callback whether the page loaded. As the JS bridge's container it hands the
 * touch areas the page declares to its listener.
 */
public class QuanWebView extends FrameLayout implements InjectJSContainer, TouchAreaReceiver {

    private final BaseWebView webView;
    private final SwipeRefreshLayout refreshLayout;
    private final ProgressBar loadingView;
    /**
     * The spinner appears at every page start until setLoadingEnabled(false) turns it off.
     */
    private boolean loadingEnabled = true;
    private boolean titleBarEnabled = true;
    /**
     * Reset at each page start and set only by main-frame errors. A failed image or script does
     * not mark the page as failed.
     */
    private boolean loadFailed;
    /**
     * Null until loadWebPage runs, and needsReload treats that as needing a load.
     */
    private String url;
    @Nullable
    private Callback2<Boolean> loadCallback;
    @Nullable
    private WebViewListener webViewListener;
    @Nullable
    private DramaWebViewListener dramaWebViewListener;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        refreshLayout = new SwipeRefreshLayout(context);
        // The web view is the refresh layout's direct child, which lets the pull gesture follow
        // its scroll position.
        refreshLayout.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts the reload and hides the refresh indicator at once, without waiting for the page
        // to finish.
        refreshLayout.setOnRefreshListener(() -> {
            webView.reload();
            refreshLayout.setRefreshing(false);
        });
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        // Added after the refresh layout, so the spinner draws on top of the page.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared per load, so an earlier failure does not carry into the next page's
                // result.
                loadFailed = false;
                if (loadingEnabled) {
                    loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from subresources are ignored.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback gets true only if no main-frame error arrived since this page
                // started loading.
                loadingView.setVisibility(GONE);
                if (loadCallback != null) {
                    loadCallback.onResult(!loadFailed);
                }
            }
        });
    }

    public void enablePullToRefresh(boolean enabled) {
        // Only the pull gesture is switched off; the page itself stays usable.
        refreshLayout.setEnabled(enabled);
    }

    public void setCallbacks(@Nullable WebViewListener webViewListener, @Nullable DramaWebViewListener dramaWebViewListener) {
        this.webViewListener = webViewListener;
        this.dramaWebViewListener = dramaWebViewListener;
    }

    @Nullable
    public DramaWebViewListener getDramaWebViewListener() {
        return dramaWebViewListener;
    }

    @Override
    public void onDisableTouchArea(List<? extends DisableTouchAreaBean> list) {
        // With no drama listener set, the page's touch areas are dropped.
        if (dramaWebViewListener != null) {
            dramaWebViewListener.onDisableTouchAreasChanged(list);
        }
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
        // Hides a spinner that is already up. Turning it back on shows nothing until the next page
        // start.
        if (!enabled) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setTitleBarEnabled(boolean enabled) {
        titleBarEnabled = enabled;
    }

    /** Loads a page; with clearHistory the page starts a new back history. */
    public void loadWebPage(String url, boolean clearHistory) {
        this.url = url;
        webView.loadUrl(url);
        if (clearHistory) {
            webView.clearHistory();
        }
    }

    /** Hears whether each page load succeeded. */
    public void setLoadCallback(@Nullable Callback2<Boolean> callback) {
        loadCallback = callback;
    }

    public WebView getInnerWebView() {
        return webView;
    }

    /** Whether the last load failed or nothing was loaded yet. */
    public boolean needsReload() {
        // True before any load as well as after a failed one. It goes back to false at the start
        // of the next load.
        return url == null || loadFailed;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void destroy() {
        // Detaches the web view before destroying it. This instance cannot load pages afterwards.
        removeView(refreshLayout);
        webView.destroy();
    }
}
