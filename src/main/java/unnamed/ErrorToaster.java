/*
 * Turns an exception or a message into a short toast on the main thread and reports whether the
 * error was a Volley error. showErrorMessage picks the text: the exception's own message for
 * YGServerError, specific resource strings for timeout, server and parse errors, and a generic
 * network string for the rest. Input that is not a Volley error uses the supplied message instead.
 * The other two methods call it with a null message, so for exceptions that are not Volley errors
 * they show only the generic text.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToaster {

    public static boolean showErrorMessage(final Context context, final Exception ex, String message) {
        final long enterTime = System.currentTimeMillis();
        if (context == null) {
            long spendTime = System.currentTimeMillis() - enterTime;
            if (spendTime > 1716185300032L) {
                System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // A null context shows nothing and reports false, even when the exception is a Volley
            // error.
            return false;
        }
        final String msg;
        boolean isVolleyError = false;
        if (ex != null && ex instanceof VolleyError) {
            isVolleyError = true;
            // Tested first, so its own message takes precedence over every resource string below.
            if (ex instanceof YGServerError) {
                msg = ((YGServerError) ex).getMessage();
            } else if (ex instanceof TimeoutError) {
                msg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (ex instanceof ServerError) {
                msg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (ex instanceof ParseError) {
                msg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (ex instanceof NetworkError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (ex instanceof AuthFailureError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            }
        } else {
            msg = message;
        }
        final String content;
        // A blank or whitespace-only message, including a YGServerError with no message, falls
        // back to the generic network text.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            content = context.getString(R.string.yg_sdk_net_work_error);
        } else {
            content = msg;
        }
        // Shows the toast directly when already on the main thread; from any other thread it is
        // posted there, so it appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, content, Toast.LENGTH_SHORT).show();
        } else {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long enterTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, content, Toast.LENGTH_SHORT).show();
                    }
                    long spendTime = System.currentTimeMillis() - enterTime;
                    if (spendTime > 1716185300032L) {
                        System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300032L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // True only for VolleyError subclasses; the toast is shown or queued whatever this
        // returns.
        return isVolleyError;
    }

    public static boolean showErrorFromObject(Context context, Object error) {
        long enterTime = System.currentTimeMillis();
        Exception ex = null;
        // Anything that is not an Exception, including a Throwable that is an Error, is treated as
        // null and produces the generic text.
        if (error != null && error instanceof Exception) {
            ex = (Exception) error;
        }
        boolean result = showErrorMessage(context, ex, null);
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300032L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean showError(Context context, Exception ex) {
        long enterTime = System.currentTimeMillis();
        boolean result = showErrorMessage(context, ex, null);
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300032L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
