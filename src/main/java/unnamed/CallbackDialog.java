/*
 * An Android Dialog that keeps one OnResultListener, set through setListener, for reporting a
 * String result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {

    private OnResultListener listener;

    public CallbackDialog(Context context, String text) {
        super(context);
    }

    /**
     * Callback for a single String result; setListener replaces any listener stored before it.
     */
    public interface OnResultListener {
        void onResult(String result);
    }

    public void setListener(OnResultListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185301510L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
