package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating web window over the app's pages (FloatWindow1 attaches it to the window manager,
 * FloatWindow2 to the page's content). show/hide are each window's own; the rest default to "nothing to do".
 */
interface DramaWebFloatWindow {
    fun show(activity: Activity)

    fun hide()

    /**
     * By default a window shows only on registered pages. A window that overrides neither this nor
     * isPageRegistered never shows.
     */
    fun shouldShow(activity: Activity): Boolean = isPageRegistered(activity)

    fun isPageRegistered(activity: Activity): Boolean = false

    fun recordActivityName(activity: Activity) {}

    fun canGoBack(): Boolean = false

    /**
     * By default this returns false, and refresh below does nothing.
     */
    fun runJsSafely(): Boolean = false

    fun refresh() {}

    fun onDetach() {}

    fun isAdShowing(activity: Activity): Boolean = false

    fun onAdEvent(activity: Activity, event: String) {}

    fun onResult(requestCode: Int, resultCode: Int, extra: String) {}

    fun onMessage(message: String) {}

    fun onActivityPaused(activity: Activity) {}

    fun onActivityResumed(activity: Activity) {}

    fun onConfigChanged(activity: Activity, config: JSONObject?) {}

    fun onUrlChanged(url: String) {}

    fun postStatus(status: Int, code: Int, message: String) {}

    fun onPageChange(activity: Activity, newPageName: String) {}

    fun notifyPageShown(activity: Activity) {}

    fun onPlayStateChanged(state: String) {}

    fun sendPageEvent(activity: Activity, jsonObject: JSONObject?) {}

    fun dispatchCallback(eventName: String) {}
}
