/*
 * Decides, each time an activity resumes, whether to show the float window on it. The window's own
 * shouldShow check runs first. If that fails, a title bar activity still gets the window when its
 * class name contains a decoded string, compared case-insensitively. All other lifecycle
 * callbacks, including pause, do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityLifecycleWatcher(private val popupDisplayer: DramaWebFloatWindow) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // Show on activities that require it, or on title bar activities whose class name matches
        if (popupDisplayer.shouldShow(activity)) {
            popupDisplayer.show(activity)
        } else if (activity is BaseTitleBarActivity) {
            val className = activity.javaClass.name
            // Reached only when shouldShow returned false, so show runs at most once per resume.
            if (className.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
                popupDisplayer.show(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
