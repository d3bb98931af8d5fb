/*
 * Builds a content widget from DPSdk with fixed display options and wraps it in a controller that
 * can page it. The controller is created first so that it can be passed to DrawListener. It then
 * receives the widget and its fragment once the SDK returns them.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawWidgetFactory {
    fun createDrawWidget(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        adLifecycle: AdLifecycle2
    ) : DrawWidgetController {
        val controller = DrawWidgetController()
        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain().enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(
                    DrawListener(
                        adLifecycle,
                        controller
                    )
                )
                .adListener(DrawAdListener())
        )
        controller.widget = widget
        // The widget may be null, which leaves both fields null and makes the paging calls do
        // nothing.
        controller.fragment = widget?.fragment
        return controller
    }

    class DrawWidgetController : AdLifecycle2.WidgetController {
        var widget: IDPWidget? = null
        var fragment: Fragment? = null
        /**
         * Base for paging. It starts at -1, so nextPage targets page 0 until something updates it.
         */
        var pageIndex: Int = -1

        override fun nextPage() {
            // Exceptions from setCurrentPage are caught here, so a failed page change is silent to
            // the caller.
            try {
                widget?.let {
                    it.setCurrentPage(pageIndex + 1)
                }
            } catch (e: Exception) {
            }
        }

        override fun previousPage() {
            try {
                widget?.let {
                    it.setCurrentPage(pageIndex - 1)
                }
            } catch (e: Exception) {
            }
        }

        override fun pause() {
        }

        override fun resume() {
        }
    }
}
