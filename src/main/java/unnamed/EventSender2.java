package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Sends an event to Sensors analytics. */
public final class EventSender2 {
    private static final EventSender2 INSTANCE = new EventSender2();

    private EventSender2() {
    }

    public static EventSender2 getInstance() {
        return INSTANCE;
    }

    public void send(Context context, String event, JSONObject properties) {
        // Hands the event to the Sensors SDK's shared instance for this context.
        SensorsDataAPI.sharedInstance(context).track(event, properties);
    }
}
