// Stand-in for DSBridge's wendu.dsbridge.DWebView (not served by a registry): a WebView whose
// evaluateJavascript(String) may be called from any thread; bridge objects are added as JS interfaces.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes a bridge object's methods callable from the page, under the namespace (null = the default one).
     */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "" : namespace);
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }
}
