// Stand-in for the CSJ content SDK's news detail page (com.bytedance.sdk.dp.core.act.DPNewsDetailActivity).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
