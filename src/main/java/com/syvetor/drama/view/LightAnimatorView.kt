/*
 * Inflates a layout into itself and loops two effects on its children: a light image swept
 * diagonally by a TranslateAnimation, and a Lottie animation whose asset depends on
 * UserUtil.newUserGuideState. startAnimations builds each effect once and restarts it on later
 * calls. stopAnimations clears the sweep and cancels the Lottie playback.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    private var inflatedView: View? = null

    /**
     * The image is looked up on first access and cached. The lazy also keeps a null result.
     */
    private val lightImageLazy = lazy { inflatedView?.findViewById<ImageView>(R.id.light_iv) }
    private val lightImageView by lightImageLazy

    init {
        inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun startAnimations() {
        if (slideAnimation == null) {
            // Moves from one own width and height up-left to one width and height down-right, so
            // the image crosses its own area diagonally every 3 s.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        lightImageView?.startAnimation(slideAnimation)
        // The Lottie view is found and configured only on the first start. Its asset string is
        // chosen by whether newUserGuideState equals 1.
        if (lottieView == null) {
            lottieView = inflatedView?.findViewById(R.id.lottie_animation_view)
            lottieView?.apply {
                if (UserUtil.newUserGuideState == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }

    fun stopAnimations() {
        lightImageView?.clearAnimation()
        lottieView?.cancelAnimation()
    }
}
