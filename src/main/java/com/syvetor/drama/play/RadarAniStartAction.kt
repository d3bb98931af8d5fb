/*
 * Begins the radar red-packet fly-in. The rotation stops, and the lottie and light views are
 * hidden so the big pocket shows alone. A fresh AnimatorSet then replaces the view's scale
 * animator and moves the big pocket on both axes.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

/**
 * 雷达红包动画开始
 */
class RadarAniStartAction(
    private val radarView: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RadarRedPacketsView.getRotateAnimator(radarView)?.run {
            // The layout is recoloured only while the rotation is still running; the colour string
            // comes from StringDecoder and goes through Color.parseColor.
            if (isRunning()) {
                RadarRedPacketsView.getAniLayoutOf(radarView).setBackgroundColor(Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ))
            }
        }
        // Cancelled only after the check above, because isRunning would report false once
        // cancelled.
        RadarRedPacketsView.getRotateAnimator(radarView)?.cancel()
        RadarRedPacketsView.getLottieView(radarView)?.visibility = View.INVISIBLE
        RadarRedPacketsView.getLightView(radarView)?.visibility = View.INVISIBLE
        RadarRedPacketsView.getBigPocketView(radarView)?.visibility = View.VISIBLE

        // Any earlier scale animation is cancelled first so two sets never drive the big pocket at
        // once.
        RadarRedPacketsView.getScaleAnimatorOf(radarView)?.cancel()
        RadarRedPacketsView.setScaleAnimator(radarView, AnimatorSet().apply {
            // Each axis runs from the field named End to the field named Start over 500 ms with
            // acceleration; with equal duration and interpolator both axes reach the same fraction
            // together, so the pocket travels in a straight line.
            playTogether(ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener {
                    RadarRedPacketsView.getBigPocketView(radarView)?.translationX = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener {
                    RadarRedPacketsView.getBigPocketView(radarView)?.translationY = it.animatedValue as Float
                }
            })
            // The end listener gets showRadarRedPacket, so the red packet appears once the
            // movement finishes.
            addListener(RadarAniEndListener(radarView, showRadarRedPacket))
            start()
        })
    }
}
