/*
 * Static helpers for Android WebViews: they configure settings, keep a shared weak-reference list
 * of registered views so image blocking can be switched on all live views at once, and tear views
 * down. They also post a JSON body, run scripts, splice arguments into a URL, route URLs to the
 * WebView or to an Intent, and post events through EventBus. configureWebView calls
 * registerWebView and removeJavascriptInterfaces, so a configured view is later reached by
 * setImagesBlocked. Both methods that walk the list hold the class lock and prune entries whose
 * view has been collected. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static, so the class holds no instance state; the only shared state is the
 * webViews list.
 */
public class WebViewUtils2 {

    /**
     * Null until the first registerWebView call, and setImagesBlocked does nothing while it is
     * null. Weak references let a listed view be garbage-collected; its entry is then dropped on
     * the next walk of the list.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Sets setBlockNetworkImage on every registered view that is still alive. Null references and
     * cleared references go into staleRefs instead.
     */
    public static void setImagesBlocked(boolean isBlockedImages) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewUtils2.class) {
            try {
                if (WebViewUtils2.webViews != null) {
                    ArrayList<WeakReference<WebView>> staleRefs = new ArrayList<WeakReference<WebView>>();
                    Iterator iterator = WebViewUtils2.webViews.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            // Stale entries are removed only after the iterator is exhausted,
                            // because removing through the list during iteration would make the
                            // iterator throw ConcurrentModificationException.
                            WebViewUtils2.webViews.removeAll(staleRefs);
                            return;
                        }

                        WeakReference ref = (WeakReference) iterator.next();
                        if (ref == null) {
                            staleRefs.add(ref);
                        } else {
                            WebView view = (WebView) ref.get();
                            if (view == null) {
                                staleRefs.add(ref);
                            } else {
                                WebSettings settings = view.getSettings();
                                if (settings != null) {
                                    settings.setBlockNetworkImage(isBlockedImages);
                                }
                            }
                        }
                    }
                }
            } finally {
                // The finally block also runs on the return inside the loop and when the list is
                // null, so the timing check covers every path.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    public static void postJsonToUrl(WebView webView, String webUrl, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The body gets three keys named by decoded strings: the first two hold 0 and the third
        // holds the caller's data. If a put fails, the error is printed and the body is posted
        // with whatever keys were added before it.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception err) {
            err.printStackTrace();
        }

        // getBytes uses the platform default charset. webView is dereferenced without a check, so
        // it must be non-null.
        byte[] postData = body.toString().getBytes();
        webView.postUrl(webUrl, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, webUrl, postData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 移除暴露方法
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Only runs below API 17; on newer versions, and for a null view, the method just records
        // its timing.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 销毁WebView
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // Detaching from the parent happens only on API 15 and above. The cast assumes any
            // parent is a ViewGroup.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }
            // Child views are cleared before destroy. The view cannot be used after destroy, yet
            // it stays in the registration list until its reference clears.
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Inserts all non-null args at the first occurrence of a decoded marker. The URL is kept up to
     * and including the marker's first character (markerIndex + 1), then the values follow, then
     * the rest of the URL from markerIndex + 1. Example: with the marker at index 3 of a
     * seven-character url and args (1, null, 2), the result is the first four characters, then
     * "1", the separator, "2", then characters 4 to 6. A marker longer than one character thus has
     * its remaining characters after the inserted values.
     */
    public static String fillPlaceholders(String url, Object... args) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // A null or blank url, or null args, returns url unchanged, as does a url without the
        // marker.
        if (url != null && !TextUtils.isEmpty(url.trim()) && args != null) {
            int markerIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerIndex != -1) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(url.substring(0, markerIndex + 1));
                // Counts values actually appended, so the separator goes only between them and a
                // null arg adds neither a value nor a separator.
                int appended = 0;

                Object[] values = args;
                int count = args.length;

                for (int index = 0; index < count; ++index) {
                    Object value = values[index];
                    if (value != null) {
                        // String values are wrapped in decoded prefix and suffix strings; other
                        // types are appended through their toString.
                        if (value instanceof String) {
                            value = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        if (appended == 0) {
                            buffer.append(value);
                        } else {
                            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            buffer.append(value);
                        }

                        ++appended;
                    }
                }

                buffer.append(url.substring(markerIndex + 1, url.length()));
                url = buffer.toString();
            }
        }

        if ((elapsed = System.currentTimeMillis() - startTime) > 1716185299437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public static void evaluateJs(DWebView webView, String content) {
        long startTime = System.currentTimeMillis();
        // A null view, null content or whitespace-only content is skipped. Exceptions from
        // DWebView.evaluateJavascript are printed and swallowed.
        if (webView != null && content != null) {
            try {
                if (!TextUtils.isEmpty(content.trim())) {
                    webView.evaluateJavascript(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //配置WebView
    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void configureWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        if (webView != null && context != null) {
            // getDir on the application context with mode 0 (private) returns the app-private
            // directory, creating it if needed; its path becomes the database path.
            Context appContext = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= 19) {
                // setWebContentsDebuggingEnabled is a static switch that applies to every WebView
                // in the process, not just this one.
                WebView.setWebContentsDebuggingEnabled(isDebug);
            }

            // The chrome client is set before the settings lookup, so it is installed even when
            // settings turn out to be null.
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            // With null settings, nothing else is applied: the view is neither registered nor
            // stripped of interfaces.
            if (settings == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setAppCacheEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setAllowFileAccess(true);
                settings.setLoadsImagesAutomatically(true);
                // -1 is WebSettings.LOAD_DEFAULT.
                settings.setCacheMode(-1);
                settings.setSupportMultipleWindows(false);
                settings.setDatabaseEnabled(true);
                settings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
                settings.setGeolocationEnabled(true);
                settings.setTextZoom(100);
                settings.setAllowUniversalAccessFromFileURLs(false);
                // Registration puts the view into webViews so later setImagesBlocked calls reach
                // it. A view already in the list is not added twice.
                registerWebView(webView);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Mixed-content mode exists only from API 21.
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                removeJavascriptInterfaces(webView);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static void evaluateCheck(WebView webView, String method, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // Reports false at once for an empty method name, but only when a callback exists. With no
        // callback, an empty name falls through to the checks below.
        if (TextUtils.isEmpty(method) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            String cleaned = null;
            try {
                // Two decoded regex patterns are stripped from the method name. The cleaned name
                // is then substituted twice into a decoded format string to build the script.
                cleaned = method.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cleaned, cleaned);
                // evaluateJavascript is asynchronous and passes the script's result as a
                // JSON-encoded string. The callback gets true only when that string exactly equals
                // the decoded value.
                webView.evaluateJavascript(script, result -> {
                    long callbackStart = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
                    }

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716185299437L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
            } catch (Exception e) {
                // Any failure while building or starting the check, such as a bad pattern, a
                // format error or a null view, reports true rather than false.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            // Below API 19 there is no evaluateJavascript with a result, so the check reports true
            // without running anything.
            callback.onReceiveValue(true);
        }

        // This timing covers only scheduling the script, not the asynchronous callback, which has
        // its own timing inside the lambda.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //注册WebView
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        // A null view is ignored apart from the timing check.
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            synchronized (WebViewUtils2.class) {
                try {
                    if (webViews == null) {
                        webViews = new ArrayList<WeakReference<WebView>>();
                    }

                    // Stale entries are collected the same way as in setImagesBlocked and removed
                    // after the walk.
                    ArrayList<WeakReference<WebView>> staleRefs = new ArrayList<WeakReference<WebView>>();
                    Iterator<WeakReference<WebView>> iterator = webViews.iterator();

                    while (true) {
                        // Reaching the end means no live entry holds this view, so stale entries
                        // are pruned and the new weak reference is appended.
                        if (!iterator.hasNext()) {
                            webViews.removeAll(staleRefs);
                            webViews.add(new WeakReference<WebView>(webView));
                            return;
                        }

                        WeakReference<WebView> ref = iterator.next();
                        if (ref == null) {
                            staleRefs.add(ref);
                            continue;
                        }
                        if (ref.get() == null) {
                            staleRefs.add(ref);
                            continue;
                        }
                        // Already registered
                        if (ref.get() == webView) {
                            // The early return for an already registered view skips the removeAll
                            // call, so stale entries seen so far stay until a later walk. The
                            // finally block still runs the timing check.
                            return;
                        }
                    }
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299436L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

            }
        }
    }


    // Returns false when the WebView should load the URL itself; otherwise the URL is handled here.
    public static boolean openUrl(Context context, String url) {
        // url must be non-null, since startsWith is called on it first.
        long startTime = System.currentTimeMillis();
        // A url starting with either decoded prefix returns false so the WebView loads it itself.
        // Anything else is handled here and returns true.
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Matches from isSchemeUrl return true without launching anything.
            if (isSchemeUrl(url)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            } else {
                try {
                    // Other URLs go to an Intent with a decoded action and the parsed Uri. Any
                    // failure, such as no matching activity, is swallowed and the method still
                    // returns true.
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                } catch (Exception e) {
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }


    /**
     * Single-value form of fillPlaceholders with no separator logic. Example: with the marker at
     * index 3 and param 7, the result is the first four characters, then "7", then the url from
     * index 4. A null param, like a null or blank url, returns url unchanged.
     */
    public static String fillPlaceholder(String url, Object param) {
        long startTime = System.currentTimeMillis();
        if (url != null && !TextUtils.isEmpty(url.trim()) && param != null) {
            int markerIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerIndex != -1) {
                Object value = param;
                if (param instanceof String) {
                    value = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                url = url.substring(0, markerIndex + 1) + value + url.substring(markerIndex + 1, url.length());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    // True for null or for links starting with one of the known prefixes
    private static boolean isSchemeUrl(String link) {
        // Four decoded prefixes are tested in turn, and any match returns true, so their order
        // does not change the result. Only the last test can return false.
        long startTime = System.currentTimeMillis();
        if (link == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            boolean matches = link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return matches;
        }
    }

    public static void postMessageEvent(int what, String message) {
        long startTime = System.currentTimeMillis();
        // A null message posts nothing. Otherwise what and message are wrapped in a MessageEvent
        // and posted on the default EventBus.
        if (message == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299437L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            MessageEvent event = new MessageEvent(what, message);
            EventBus.getDefault().post(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299437L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
