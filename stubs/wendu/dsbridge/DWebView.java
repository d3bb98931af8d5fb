// Stand-in for DSBridge's wendu.dsbridge.DWebView (not served by a registry): a WebView whose
// evaluateJavascript(String) may be called from any thread, and whose page reaches the bridge objects through
// one JS interface, "dsbridge": call("namespace.method", arguments) runs the @JavascriptInterface method of
// that name on the object added under the namespace (none = the default one). The arguments are a JSON object
// whose "data" is handed to the method; a method that also takes a CompletionHandler answers through it, and
// each value it completes with is handed to the page function named by "callback".
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Bridge(), "dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "dsbridge");
    }

    /**
     * Makes a bridge object's methods callable from the page, under the namespace (null = the default one).
     */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** The page's way in to the bridge objects. */
    public class Bridge {
        /**
         * Runs the named method; answers {"code":0} when one ran, {"code":-1} when no object or method has
         * that name or the arguments are not a JSON object.
         */
        @JavascriptInterface
        public String call(String method, String arguments) {
            int dot = method.lastIndexOf('.');
            Object object = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            JSONObject args;
            try {
                args = new JSONObject(arguments == null ? "{}" : arguments);
            } catch (JSONException e) {
                return "{\"code\":-1}";
            }
            if (object != null) {
                for (Method candidate : object.getClass().getMethods()) {
                    if (!candidate.getName().equals(name) || !candidate.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = candidate.getParameterTypes();
                    Object data = args.opt("data");
                    if (types.length == 0 || !types[0].isInstance(data)) {
                        data = null;
                    }
                    try {
                        if (types.length == 2 && types[1] == CompletionHandler.class) {
                            candidate.invoke(object, data, new PageCallback(args.optString("callback")));
                        } else if (types.length == 1) {
                            candidate.invoke(object, data);
                        } else {
                            continue;
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return "{\"code\":0}";
                }
            }
            return "{\"code\":-1}";
        }
    }

    /** Hands each completed value to the page function of that name. */
    private class PageCallback implements CompletionHandler<Object> {
        private final String function;

        PageCallback(String function) {
            this.function = function;
        }

        @Override
        public void complete(Object retValue) {
            if (function.isEmpty()) {
                return;
            }
            Object value = JSONObject.wrap(retValue);
            String argument = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
            evaluateJavascript(function + "(" + argument + ")");
        }
    }
}
