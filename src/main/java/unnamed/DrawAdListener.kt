package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/**
 * draw 组件的广告回调（不做额外处理）
 */
class DrawAdListener : IDPAdListener()
