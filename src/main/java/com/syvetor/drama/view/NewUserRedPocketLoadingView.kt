/*
 * Inflates a loading layout into this FrameLayout and sets its description text. It finds the
 * Lottie animation and description views lazily inside that layout. startLoading plays the
 * animation, and taps on the view are only reported to Sensors analytics.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Nullable callback that callers assign directly.
     */
    var listener : ((Boolean) -> Unit )? = null
    /**
     * Assigned in init before any lazy lookup reads it. The lazy fields are declared above init
     * but run only when first accessed.
     */
    private lateinit var rootView: View
    private val lottieAnimationViewLazy = lazy {
        // findViewById yields null when the id is absent, and lazy caches that null, so the lookup
        // is never repeated.
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) ?: null
    }
    private val descTextViewLazy = lazy {
        rootView.findViewById<TextView>(R.id.tv_desc) ?: null
    }

    init {

        // With attachToRoot set to true, inflate returns the root passed in, so rootView is this
        // FrameLayout itself.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_red_pocket_loading,
            this,
            true
        )

        descTextView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Setting a listener makes the view clickable, so taps stop here instead of reaching views
        // underneath.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Casts directly when the context is an Activity; otherwise ActivityUtils resolves one, which
     * can still be null.
     */
    private val activity: Activity?
        get() {
            var activity: Activity? = null
            if (context is Activity) {
                activity = context as Activity
            }

            return activity ?: ActivityUtils.getActivityByContext(context)

        }

    private val descTextView: TextView?
        get() = descTextViewLazy.value

    private val lottieAnimationView: LottieAnimationView?
        get() = lottieAnimationViewLazy.value


    /**
     * Does nothing when the layout has no lottie_animation_view.
     */
    fun startLoading() {

        lottieAnimationView?.playAnimation()
    }


}
