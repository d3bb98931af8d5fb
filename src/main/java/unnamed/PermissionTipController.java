/*
 * Opens a permission tip activity half a second after showTip, using the main looper, and closes
 * it by posting a sticky CloseEvent on EventBus. showTip calls hideTip first, so any pending show
 * is cancelled and only the latest request opens the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {
    private Handler handler;
    private String pendingText;
    private final int MSG_SHOW = 1;

    public PermissionTipController() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void showTip(String text) {
        hideTip();
        pendingText = text;
        Message message = handler.obtainMessage(MSG_SHOW);
        handler.sendMessageDelayed(message, 500);
    }

    public void hideTip() {
        handler.removeMessages(MSG_SHOW);
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW) {
                Context context = SdkFacade.getApplication();
                Intent intent = new Intent();
                // The application context is not an Activity, so starting an activity from it
                // needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // pendingText is read when the message runs, so the text comes from the most
                // recent showTip.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingText);
                context.startActivity(intent);
            }
        }
    }
}
