/*
 * Listens for one broadcast action through a dynamically registered receiver and turns two values
 * of a string extra into listener callbacks. Repeats of the first value within 500 ms are dropped.
 * The caller builds it with a Context, sets a listener, then pairs register with unregister on the
 * same object. The listener can be set or cleared at any time, because each dispatch checks it for
 * null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SystemEventReceiver {
    private static final String PRESET_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context;
    private IntentFilter intentFilter = null;
    private SystemEventListener listener;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // -1 means no throttled event has fired yet, so the first one always passes.
        private long lastEventTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs for every broadcast, before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String extraValue = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or empty extra ends handling without any callback.
                if (TextUtils.isEmpty(extraValue)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(extraValue)) {
                    // repeats within 500 ms are ignored
                    if (lastEventTime != -1 && SystemClock.elapsedRealtime() - lastEventTime < 500) {
                        return;
                    }
                    if (listener != null) {
                        listener.onThrottledEvent();
                    }
                    // The time is stamped only after a dispatch, so dropped repeats do not extend
                    // the window: events at 0, 300 and 600 ms fire, are dropped, and fire.
                    lastEventTime = SystemClock.elapsedRealtime();
                } else if (extraValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (listener != null) {
                        listener.onOtherEvent();
                    }
                }
            }
        }
    };

    public SystemEventReceiver(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setListener(SystemEventListener listener) {
        this.listener = listener;
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException if the receiver is not
     * registered, so call this only after register.
     */
    public void unregister() {
        if (null != context) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.unregisterReceiver(receiver);
        }
    }

    public void register() {
        if (null != context) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The filter built in the constructor holds the one action this receiver reacts to.
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public interface SystemEventListener {
        void onOtherEvent();

        void onThrottledEvent();
    }
}
