// Stand-in for the Baidu ad SDK's AppActivity (com.baidu.mobads.sdk.api): the SDK's landing-page activity (the
// stand-in opens none).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    /** Whether the landing page may show over the lock screen (the stand-in opens none). */
    public static void canLpShowWhenLocked(boolean show) {
    }
}
