// Stand-in for the Baidu ad SDK's AppActivity (com.baidu.mobads.sdk.api): the SDK's landing-page activity (the
// stand-in opens none).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean lpShowWhenLocked;

    /** Whether the landing page may show over the lock screen (kept as set). */
    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
