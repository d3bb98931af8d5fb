/*
 * Draws a filled circle with a ring-shaped progress arc that sweeps clockwise from the top, driven
 * by a ValueAnimator. startAnimation creates the animator, each update turns its fraction into
 * sweepAngle and redraws, and onLayout computes the center, radius and arc bounds that onDraw
 * uses. The pause, resume, play, extend, reduce and cancel methods all act on the animator made by
 * the latest startAnimation and do nothing before one exists. After cancelAnimation, the
 * isCancelled flag suppresses the repeat and end callbacks, and nothing in this class resets it.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var radius = 0F

    private var centerX = 0F

    private var centerY = 0F

    private var arcRect: RectF? = null

    /**
     * Ring thickness; it is also used to inset arcRect by half on each side so the stroke stays
     * inside the view.
     */
    private val strokeWidth = DimenUtil.getDimension(R.dimen.gz_dp_3)

    private var sweepAngle = 0F

    private var animator: ValueAnimator? = null

    // Once cancelled, the repeat and end callbacks are no longer delivered
    private var isCancelled = false

    private val colors = intArrayOf()

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Built on the first draw, so the gradient's center and rotation use centerX and centerY as
     * they were at that moment; later layouts do not rebuild the shader.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val mRotationMatrix = Matrix()
            val sweepGradient = SweepGradient(centerX, centerY, colors, null)
            val rotate =
                -90F//因为颜色是绘制在横坐标，所以要沿着中心店旋转-90
            mRotationMatrix.setRotate(rotate, centerX, centerY)
            sweepGradient.setLocalMatrix(mRotationMatrix)
            shader = sweepGradient
        }
    }

    fun startAnimation(seconds: Int, repeatCount: Int, onRepeat: () -> Unit, onEnd: () -> Unit) {
        animator = ValueAnimator.ofFloat(0F, 360F).apply {
            addUpdateListener {
                // Uses the fraction rather than the animated value; with linear interpolation both
                // give the same angle, e.g. fraction 0.25 gives 90 degrees.
                sweepAngle = it.animatedFraction * 360F
                invalidate()
            }

            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isCancelled) {
                        return
                    }
                    onEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (isCancelled) {
                        return
                    }
                    onRepeat.invoke()
                }
            })
            // seconds is the length of one lap; e.g. 5 gives 5000 ms per lap, and a repeatCount of
            // 2 gives three laps in total.
            var duration = seconds * 1000L
            // A negative repeatCount plays one 300 ms lap with no repeats, and seconds is ignored.
            if (repeatCount < 0)
            {
                duration = 300
            } else {
                setRepeatCount(repeatCount)
            }
            setDuration(duration).start()
        }
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun extendRepeat() {
        // Adds one more lap to the animator; without an animator nothing happens.
        animator?.repeatCount = animator?.repeatCount?.plus(1) ?: 0
    }

    fun playAnimation() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun reduceRepeat() {
        // Removes one remaining lap but never goes below zero, so a count of 0 stays 0 and the
        // current lap becomes the last.
        animator?.repeatCount = animator?.repeatCount?.minus(1)?.coerceAtLeast(0) ?: 0
    }

    fun cancelAnimation() {
        // Set before cancel() because cancelling also delivers onAnimationEnd, which must already
        // see the flag and skip onEnd.
        isCancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            //绘制中心圆
            drawCircle(centerX, centerY, radius, circlePaint)
            //绘制环形进度条
            arcRect?.let {
                // Starts at -90 degrees, the top, and sweeps clockwise by sweepAngle, so a full
                // lap closes the ring.
                drawArc(it, -90F, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2F
        centerY = height / 2F
        // The radius comes from the width only; e.g. a 100 x 100 view gives center (50, 50) and
        // radius 50.
        radius = width / 2F
        // Inset by half the stroke on each side because strokes are centered on the path; e.g. a
        // 100 x 100 view with a 6 px stroke would give bounds from 3 to 97.
        arcRect = RectF(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }

}
