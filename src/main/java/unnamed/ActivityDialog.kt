/*
 * Base dialog that stores an owner bean and optional confirm and cancel callbacks so subclasses
 * and callers can read them back. It only holds these references and never calls the callbacks
 * itself.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

/**
 * Passes a fixed animation style to NavBarDialog, so every subclass gets the same window
 * animation.
 */
abstract class ActivityDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Null until setOwnerHost is called; getUserInfo returns whatever was set last, including
     * null.
     */
    private var ownerHost: MovieTicketBalanceBean? = null

    private var confirmCallback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = null

    private var cancelCallback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = null

    fun setOwnerHost(ownerHost: MovieTicketBalanceBean?) {
        this.ownerHost = ownerHost
    }

    /** The reward the dialog shows. */
    fun getUserInfo(): MovieTicketBalanceBean? = ownerHost

    fun setConfirmCallback(callback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>?) {
        confirmCallback = callback
    }

    fun getConfirmCallback(): BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = confirmCallback

    fun setCancelCallback(callback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>?) {
        cancelCallback = callback
    }

    fun getCancelCallback(): BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = cancelCallback
}
