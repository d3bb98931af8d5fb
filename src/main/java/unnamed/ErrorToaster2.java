/*
 * Turns an exception into a short toast and shows it on the main thread. A Volley error gets a
 * message chosen by its concrete type. Any other exception keeps the caller's text, and a blank
 * result is replaced with a default message. Both wrapper methods pass no caller text, so their
 * toast comes from the exception type or from the default. The boolean result says whether the
 * exception was a Volley error.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToaster2 {

    /**
     * Returns false without showing anything when context is null. Otherwise the result only
     * reflects whether exception is a VolleyError, not whether a toast appeared.
     */
    public static boolean showErrorToast(Context context, Exception exception, String toastMessage) {
        if (context == null) {
            return false;
        }
        boolean isServerError = false;
        if (exception != null && exception instanceof VolleyError) {
            isServerError = true;
            // YGServerError is tested first so its own getMessage() text is shown. Any other
            // VolleyError gets a fixed message per type, ending in a catch-all.
            if (exception instanceof YGServerError) {
                toastMessage = exception.getMessage();
            } else if (exception instanceof TimeoutError) {
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ServerError) {
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ParseError) {
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof NetworkError) {
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // This also covers a YGServerError whose message is null or only whitespace.
        if (toastMessage == null || TextUtils.isEmpty(toastMessage.trim())) {
            toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The parameter is reassigned above, so it is copied into a local that the Runnable below
        // can capture.
        String message = toastMessage;
        // On the main thread the toast is shown at once. From any other thread it is posted
        // through MainThreadExecutor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, toastMessage, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isServerError;
    }

    public static boolean showErrorToastForObject(Context context, Object result) {
        Exception exception = null;
        // A result that is null or not an Exception counts as no exception, so the default message
        // is shown and false is returned.
        if (result != null && result instanceof Exception) {
            exception = (Exception) result;
        }
        return showErrorToast(context, exception, null);
    }

    public static boolean showExceptionToast(Context context, Exception exception) {
        return showErrorToast(context, exception, null);
    }
}
