/*
 * Wraps the handler held inside a Toast's internal object with a DelegatingHandler, reaching both
 * the object and the handler through reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast subclass whose internal handler can be wrapped via reflection.
 */
public class CompatToast extends Toast {
    private static Field innerObjectField;
    private static Field handlerField;

    static {
        // The lookups run once, when the class loads. On any failure the fields stay null, and
        // injectHandler then fails inside its own catch, leaving the toast unchanged.
        try {
            innerObjectField = Toast.class
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerObjectField.setAccessible(true);
            handlerField = innerObjectField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public CompatToast(Context context) {
        super(context);
    }

    /**
     * Works on any Toast, not only CompatToast; the previous handler is handed to the
     * DelegatingHandler that replaces it.
     */
    public static void injectHandler(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            Object inner = innerObjectField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new DelegatingHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
