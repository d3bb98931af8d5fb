package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 内容 draw 组件的自定义广告回调（由调用方实现，见 CsjDrawWidgetListener）
 */
interface AdLifecycle2 {
    fun createView(group: ViewGroup): View

    fun onShow(extra: MutableMap<String, *>)

    fun onReady(extra: MutableMap<String, *>)

    /**
     * Only onComplete and onEvent may get a null map; the other callbacks always get a non-null
     * one.
     */
    fun onComplete(extra: MutableMap<String, *>?)

    fun onRelease()

    fun onEvent(type: Int, extra: MutableMap<String, *>?)

    fun bindView(view: View, list: MutableList<String>, first: Int, second: Int, callback: AdLoadCallback, extra: MutableMap<String, *>)

    /**
     * A marker with no members.
     */
    interface AdLoadCallback

    /** 交给调用方的组件控制（见 DrawWidgetCallbackAdapter） */
    interface LifecycleCallback {
        fun onShow()

        fun onClose()

        fun pause()

        fun resume()
    }

    /** 组件翻页控制（见 DrawWidgetFactory.DrawWidgetController） */
    interface WidgetController {
        fun nextPage()

        fun previousPage()

        fun pause()

        fun resume()
    }
}
