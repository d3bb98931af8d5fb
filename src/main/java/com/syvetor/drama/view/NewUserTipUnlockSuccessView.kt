/*
 * An overlay view that inflates its layout into itself, keeps taps on the tip area from passing
 * through, and reports popup show and close events to DramaTracker. The close button only calls
 * notifyDismiss, which hands the view to the host's dismissListener; the view never removes
 * itself. The host may call setAnimatorTopMargin after construction to position the animator.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object{
        @JvmField
        val TAG = StringDecoder.get(byteArrayOf(), byteArrayOf())

    }

    /**
     * These lookups are lazy and read inflatedView, so nothing may touch them before init assigns
     * it.
     */
    private val tipRoot: ViewGroup? by lazy { inflatedView.findViewById(R.id.tip_root_cl) }
    private val closeView: View? by lazy { inflatedView.findViewById(R.id.close_v) }
    private val animatorView: KSNewUserTipAnimatorView by lazy { inflatedView.findViewById(R.id.animator_view) }

    /**
     * Falls back to ActivityUtils when the context is not itself an Activity, such as a wrapped
     * context; the result can still be null.
     */
    private val activity: Activity? get() = if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(context)
    var dismissListener: OnDismissListener? = null
    private lateinit var inflatedView: View


    init {
        inflatedView = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_tip_kuaishou,
            this@NewUserTipUnlockSuccessView,
            true
        )
        // The empty listener consumes clicks so they don't reach views behind the tip.
        tipRoot?.setOnClickListener {
            // nothing, just intercept click event
        }
        // Logs the close as a popup click first, then asks the listener to dismiss.
        closeView?.setOnClickListener {
            DramaTracker.trackPopupClick(DramaItem().apply {
                sourceType = 2
            }, StringDecoder.get(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.get(byteArrayOf(), byteArrayOf()), StringDecoder.get(byteArrayOf(), byteArrayOf()))
            notifyDismiss()
        }


        // The navigation bar is recolored only when an Activity can be found.
        activity?.let {
            BarUtils.setNavBarColor(
                it, ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }


    fun setAnimatorTopMargin(topMarginPx: Int) {
        val animatorViewLP = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // Subtracts the animator's strokeWidth from the requested margin and truncates; for
        // example, 100 px with strokeWidth 4.5 gives 95.
        animatorViewLP.topMargin = (topMarginPx - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = animatorViewLP
    }


    /**
     * Does nothing when no listener is set.
     */
    fun notifyDismiss() {
        dismissListener?.onDismiss(this@NewUserTipUnlockSuccessView)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs one popup impression on every attach, so re-adding the view logs it again.
        DramaTracker.trackPopup(DramaItem().apply {
            sourceType = 2
        }, StringDecoder.get(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.get(byteArrayOf(), byteArrayOf()))
    }

    interface OnDismissListener {
        fun onDismiss(selfView: View)
    }
}
