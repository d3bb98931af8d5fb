/*
 * Shows a radar-sweep drawable that spins, and runs a repeating timer for a caller. start runs an
 * endless timing animator whose every cycle of second seconds calls onRepeat, then starts a second
 * endless animator that turns the view once per sixth of that period. pause, resume and destory
 * act on both animators, while addCircle and subCircle change only the timing animator's repeat
 * count.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**

 * 雷达红包 view

 */

class RadarRedPacketsCirqueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Timing animator created by start; each of its repeats fires onRepeat.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set only by destory and never cleared in this class, so onRepeat stays silenced afterwards.
     */
    private var isDestory = false
    /**
     * Scan animator whose only effect is setting the view's rotation.
     */
    private var onlyRotation: ValueAnimator? = null
    private var sweepAngle = 0f


    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second: Int) {
        // Cancels any earlier scan so two animators don't both write rotation.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)

        valueAnimator.addUpdateListener {
            // The fraction 0..1 maps to 0..360 degrees for each turn.
            sweepAngle = it.animatedFraction * 360
            rotation = sweepAngle
        }
        valueAnimator.interpolator = LinearInterpolator()

        // Milliseconds per turn as a Long; e.g. second = 3 gives 3000 / 6 = 500 ms, so six turns
        // fit in one timing cycle.
        val scanTime = second * 1000 / 6L
        // -1 is ValueAnimator.INFINITE.
        valueAnimator.repeatCount = -1
        valueAnimator.duration = scanTime
        valueAnimator.start()
        onlyRotation = valueAnimator
    }

    fun addCircle() {
        animator?.let {
            val max = it.repeatCount + 1
            // start() runs the animator again from its first cycle with the new count.
            it.repeatCount = max
            it.start()

        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
        val tempAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object:AnimatorListenerAdapter(){
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    // Stops onRepeat from running once destory has been called.
                    if (isDestory) {
                        return
                    }
                    onRepeat()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }
                }
            })
        }
        tempAnimator.repeatCount = -1
        visibility = View.VISIBLE
        tempAnimator.duration = second * 1000L
        tempAnimator.start()
        animator  = tempAnimator
        // Gets the same second value, so six scan turns match each timing cycle.
        startScanMode(second)
    }

    fun subCircle() {
        animator?.let {
            // Clamped so the count never drops below zero; from INFINITE (-1) the result is also
            // 0.
            val max = maxOf(it.repeatCount - 1, 0)
            it.repeatCount = max
        }
    }
}
