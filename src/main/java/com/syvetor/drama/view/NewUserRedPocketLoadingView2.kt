/*
 * A FrameLayout that inflates its loading layout, with a Lottie animation and a description
 * TextView, into itself on construction. init sets contentView, and only then may the lazy view
 * lookups run; callers start the animation with playAnimation.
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

import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Lazy, so findViewById runs only after init has assigned contentView; reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private val lottieView by lazy { contentView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val descView by lazy { contentView.findViewById<TextView>(R.id.tv_desc) }
    var resultCallback: ((Boolean) -> Unit)? = null
    private lateinit var contentView: View

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        contentView = rootView
        // Swallow clicks so they don't reach the views underneath
        contentView.setOnClickListener {
        }
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Uses the context directly when it is an Activity, else asks ActivityUtils to resolve one,
     * and may return null.
     */
    private fun getActivity(): Activity? {
        return (if (context is Activity) {
            context as Activity
        } else null) ?: ActivityUtils.getActivityByContext(context)
    }

    fun playAnimation() {
        lottieView?.playAnimation()
    }

    companion object {
        @JvmField
        val TAG_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
