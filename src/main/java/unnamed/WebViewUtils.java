/*
 * Static helpers that set up Android WebViews, run script strings in them, test and rewrite URLs,
 * and hand some URLs to system activities. The two setup methods, initWebView and
 * configureWebView, apply overlapping but different settings. Only configureWebView registers the
 * view in a shared list of weak references, which setBlockNetworkImages later walks; both methods
 * that touch that list hold the class lock. Every script helper goes through runJs, which prefixes
 * a decoded string and picks evaluateJavascript or loadUrl by API level. normalizeUrl chains
 * isValidUrl and toEncodedUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Registry of configured views, held weakly so tracking never keeps a discarded view alive;
     * created lazily by trackWebView and pruned of cleared entries by trackWebView and
     * setBlockNetworkImages.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Fallback returned by toEncodedUrl when the charset name is rejected.
     */
    public static final String defaultValue = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Builds a JSON body with three decoded keys, two set to 0 and the third to enctype, and posts
     * its UTF-8 bytes to the URL held in params.
     */
    public static void postJsonToUrl(WebView webView, String params, JSONObject enctype) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), 0);
            postData.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), 0);
            postData.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), enctype);
        } catch (Exception e) {
            // A failed put is only printed; the post still goes out with whatever keys were added
            // before it.
            e.printStackTrace();
        }
        byte[] data = postData.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(params, data);
        // Reports the same URL and bytes to the analytics helper after the real post has been
        // issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, params, data);
    }

    /**
     * Returns true for null or for a url beginning with any of four decoded prefixes;
     * handleUrlIntent treats true as handled without starting any activity.
     */
    private static boolean isNonHttpScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * Sets up a view for in-page browsing with file access, database and geolocation off, and
     * installs a client that forwards page-finished and URL-override events to callback, which may
     * be null. If the settings are null it returns after the debugging flag and chrome client are
     * already applied.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(DWebView webView, boolean debug, PageCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so the flag affects every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        String userAgent = webSettings.getUserAgentString();
        DeviceInfo2.setCachedId(userAgent);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Replaces any earlier client on this view; callback is captured as passed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    // The callback runs before the superclass handler.
                    callback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL; otherwise the base
                // client's default lets the WebView load it itself.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Returns true when the URL has been taken over (launched or deliberately dropped) and false
     * when the caller should load it. A path with either of two decoded prefixes starts an
     * activity only if it also ends with a decoded suffix; with the prefix but not the suffix it
     * falls through to false. Any other path returns true. path must be non-null, since startsWith
     * is called on it first.
     */
    public static boolean handleUrlIntent(Context context, String path) {
        if (path.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
                || path.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            if (path.endsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}))) {
                try {
                    context.startActivity(new Intent(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), Uri.parse(path)));
                    return true;
                } catch (Exception e) {
                    // A failed launch returns false so the caller can still load the URL.
                    return false;
                }
            }
        } else {
            // Paths matching isNonHttpScheme are reported handled without launching anything.
            if (isNonHttpScheme(path)) {
                return true;
            }
            // Any other scheme is handed to the system; failures are ignored
            try {
                context.startActivity(new Intent(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), Uri.parse(path)));
            } catch (Exception e) {
            }
            return true;
        }
        return false;
    }

    /**
     * Skips a null view, null code or code that is only whitespace, and delegates to BaseWebView's
     * one-argument evaluateJavascript; any exception is printed rather than thrown.
     */
    public static void runJavascript(final BaseWebView view, final String code) {
        try {
            if (view == null || code == null || TextUtils.isEmpty(code.trim())) {
                return;
            }
            view.evaluateJavascript(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three decoded interface names only below API 17; on API 17 and later nothing is
     * removed.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs a fixed decoded script through runJs.
     */
    public static void callJsReady(DWebView dWebView) {
        String ready = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        runJs(dWebView, ready);
    }

    /**
     * On API 19 and later evaluates the decoded prefix plus code with no result callback; below
     * that the same kind of string is loaded as a URL and also reported to the analytics helper.
     * dWebView is not null-checked.
     */
    private static void runJs(DWebView dWebView, String code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dWebView.evaluateJavascript(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + code, null);
        } else {
            String url = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + code;
            dWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(dWebView, url);
        }
    }

    /**
     * True only for a non-null url containing either of two decoded substrings; null gives false.
     */
    public static boolean containsAnyMarker(String url) {
        return url != null && (url.contains(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                || url.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{})));
    }

    /**
     * Picks one of two decoded scripts by isVisible and runs it through runJs.
     */
    public static void runToggleScript(DWebView dWebView, boolean isVisible) {
        String script = isVisible
                ? StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        runJs(dWebView, script);
    }

    /**
     * Compiles the trimmed decoded pattern on every call and requires the whole trimmed url to
     * match, so " x " is tested as "x" and a partial match returns false; a null url throws.
     */
    public static boolean isValidUrl(String url) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(
                new byte[]{},
                new byte[]{}).trim());
        return pattern.matcher(url.trim()).matches();
    }

    /**
     * Returns whether a back step was taken, so a caller can fall back to its own back handling on
     * false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Runs one fixed decoded script through runJs.
     */
    public static void dispatchJsEvent(DWebView dWebView) {
        String call = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        runJs(dWebView, call);
    }

    /**
     * Runs a second, separately decoded script through runJs.
     */
    public static void dispatchJsEventSecond(DWebView dWebView) {
        String call = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        runJs(dWebView, call);
    }

    /**
     * Detaches the view from its parent, clears its children, then destroys it; the parent is cast
     * to ViewGroup, and below API 15 the detach step is skipped. null is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * URL-encodes the whole string, so ':' and '/' are escaped as well, then puts a decoded prefix
     * in front; for ASCII input "a b/c" the encoded part is "a+b%2Fc". An unsupported charset name
     * returns defaultValue.
     */
    public static String toEncodedUrl(@NonNull String url) {
        try {
            StringBuilder builder = new StringBuilder();
            String encode = URLEncoder.encode(url, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            builder.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            builder.append(encode);
            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Adds the view once: if a live reference to the same instance exists it returns at once,
     * leaving stale entries found so far for a later call to prune.
     */
    public static void trackWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<DWebView>>();
            }
            final List<WeakReference<DWebView>> needRemoveList = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                // Null entries are never added here but are still treated as stale.
                if (ref == null) {
                    needRemoveList.add(ref);
                } else if (ref.get() == null) {
                    needRemoveList.add(ref);
                } else if (ref.get() == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(needRemoveList);
            webViewRefs.add(new WeakReference<DWebView>(webView));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir opens or creates a private app directory under a decoded name, which becomes the
        // database path.
        String databasePath = context.getDir(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);

        webSettings.setGeolocationEnabled(true);
        // Registration is what lets setBlockNetworkImages reach this view later.
        trackWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        AnalyticsTracker2.enableWebViewTracking(webView);
        String userAgent = webSettings.getUserAgentString();
        DeviceInfo2.setCachedId(userAgent);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * If url starts with a decoded prefix, another decoded string is put in front; a result
     * matching isValidUrl is returned as is, otherwise the whole result is passed to toEncodedUrl,
     * which adds its own prefix.
     */
    public static String normalizeUrl(@NonNull String url) {
        String result = url;
        if (url.startsWith(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + result;
        }
        if (WebViewUtils.isValidUrl(result)) {
            return result;
        }
        return WebViewUtils.toEncodedUrl(result);
    }

    /**
     * Applies the flag to every live tracked view and prunes cleared references; does nothing when
     * no view was ever tracked. Views set up only through initWebView are not reached.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                return;
            }
            final List<WeakReference<DWebView>> needRemoveList = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    needRemoveList.add(ref);
                    continue;
                }
                DWebView webView = ref.get();
                if (webView == null) {
                    needRemoveList.add(ref);
                    continue;
                }
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(block);
                }
            }
            webViewRefs.removeAll(needRemoveList);
        }
    }

    /**
     * onPageLoaded is called from onPageFinished before the superclass runs; shouldOverrideUrl
     * returning true consumes the navigation.
     */
    public interface PageCallback {

        void onPageLoaded(WebView view, String url);

        boolean shouldOverrideUrl(WebView view, String url);
    }

}
