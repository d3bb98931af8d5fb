/*
 * Picks a Glide request manager. An Activity is swapped for its Application, so requests are not
 * bound to that Activity's lifecycle.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object RequestManagers {
    fun getRequestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.application)
        } else {
            Glide.with(context)
        }
    }
}
