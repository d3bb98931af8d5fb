package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** Wraps a toast's handler so that a toast shown for a gone window does not crash the app. */
public class ToastHandlerProxy extends Handler {

    private final Handler handler;

    public ToastHandlerProxy(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatchMessage(@NonNull Message msg) {
        try {
            // A BadTokenException from showing a toast whose window token is gone is swallowed,
            // and that message is dropped.
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Messages go to the wrapped handler, so the toast's own handling still runs.
        handler.handleMessage(msg);
    }
}
