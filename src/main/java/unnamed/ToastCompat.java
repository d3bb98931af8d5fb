/*
 * Swaps the Handler inside a Toast's internal object for a ToastHandlerProxy that wraps the
 * original. The two private fields are resolved reflectively once at class load; hookToast then
 * reads and replaces them for each toast passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 通过反射替换Toast内部的Handler
 */
public class ToastCompat extends Toast {

    /**
     * Both stay null if the lookup fails. hookToast then throws a NullPointerException, which it
     * catches and prints, leaving the toast unchanged.
     */
    static private Field sField_Inner;
    static private Field sField_Inner_Handler;


    static {
        try {
            sField_Inner = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sField_Inner.setAccessible(true);
            sField_Inner_Handler = sField_Inner.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sField_Inner_Handler.setAccessible(true);
        } catch (Exception e) {
        }
    }




    public ToastCompat(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast){
        try {
            Object inner = sField_Inner.get(toast);
            Handler preHandler = (Handler) sField_Inner_Handler.get(inner);
            // The original handler is passed to the proxy, so the proxy can still delegate to it.
            sField_Inner_Handler.set(inner, new ToastHandlerProxy(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
