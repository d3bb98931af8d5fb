// Stand-in for the CSJ content SDK's draw video page (com.bytedance.sdk.dp.core.act.DPDrawPlayActivity).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
