/*
 * Holds a context strongly and a web view and listener weakly, so keeping this object does not
 * keep the view or listener alive. The getters return null once the referent has been collected or
 * release has run. release marks the object as released, clears and drops both weak references,
 * and nulls the context. It can safely be called more than once.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef {

    private static final String VALUE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebViewListener> listenerRef;
    /**
     * Set only by release; nothing here resets it to false.
     */
    public boolean released = false;

    public WebViewRef(Context context, WebView webView, WebViewListener listener) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
    }

    public WebViewListener getListener() {
        long enterTime = System.currentTimeMillis();
        // The null check is needed because release sets the reference field itself to null, not
        // just its referent.
        WebViewListener listener = listenerRef != null ? listenerRef.get() : null;
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300020L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public WebView getWebView() {
        long enterTime = System.currentTimeMillis();
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300020L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public void release() {
        long enterTime = System.currentTimeMillis();
        this.released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        this.context = null;
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300020L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
