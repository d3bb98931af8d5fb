package unnamed;

import android.app.Activity;

/** What the app hands to the push and ad SDKs at its start: its activities and switches. */
public class PushConfig {
    /** The activity a notification opens. */
    public Class<? extends Activity> activityClass;
    /** The activity that shows the splash ad. */
    public Class<? extends Activity> splashActivity;
    /**
     * These switches go to the SDKs as they stand; both start false.
     */
    public boolean mediaFlag;
    public boolean sourceEnabled;
    /** The SDK log switches. */
    public Flags flags;
}
