// Stand-in for the Baidu ad SDK's AppActivity (com.baidu.mobads.sdk.api): the SDK's landing-page activity (the
// stand-in opens none).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
}
