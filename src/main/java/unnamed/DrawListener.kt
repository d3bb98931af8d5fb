package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/**
 * draw 组件回调：记下当前页，并把展示/完成/关闭转给调用方
 */
class DrawListener(
    private val adLifecycle: AdLifecycle2,
    private val controller: DrawWidgetFactory.DrawWidgetController
) : IDPDrawListener() {
    override fun onDPPageChange(position: Int, map: MutableMap<String, Any>?) {
        // The page index is set before onShow, so the caller already sees the new page.
        controller.pageIndex = position
        // A null map is replaced by an empty one here and in onReady.
        adLifecycle.onShow(map ?: mutableMapOf<String, Any>())
    }

    override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
        adLifecycle.onReady(map ?: mutableMapOf<String, Any>())
    }

    override fun onDPVideoCompletion(map: MutableMap<String, Any>?) {
        // The map is passed on as is and may be null.
        adLifecycle.onComplete(map)
    }

    override fun onDPClose() {
        adLifecycle.onRelease()
    }
}
