/*
 * Draws a rounded-rectangle outline, inset by half the stroke and coloured by a clamped bitmap
 * shader, with a dash pattern that runs around it forever. On the first layout, onLayout builds
 * the path, measures its perimeter, derives four dash intervals and starts a ValueAnimator. Each
 * frame, updateDashEffect installs a DashPathEffect with the animated phase and invalidates, so
 * onDraw strokes the cached path with shifted dashes. Detaching from the window cancels the
 * animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0

) : View(context, attrs, defStyleRes) {

    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stroke thickness in px. Every path coordinate is inset by half of it so the whole stroke
     * stays inside the view.
     */
    val strokeWidth = SizeUtils.dp2px(6.0f).toFloat()
    private var path: Path? = null

    private val paint = Paint()

    // Total length of the rounded rectangle outline
    private var pathLength = 0f

    private var cornerRadius =
        DimenUtil.getDimenPx(R.dimen.gz_dp_20)
    /**
     * Dash, gap, dash, gap lengths set in onLayout. While this is null, updateDashEffect changes
     * nothing.
     */
    private var dashIntervals: FloatArray? = null
    private var animator: ValueAnimator? = null

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        // The bitmap supplies the stroke colours. CLAMP extends its edge pixels wherever the
        // outline lies outside the bitmap.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    // Traces a rounded rectangle inset by half the stroke width, starting at the top-left
    // corner and going down the left edge.
    private fun buildPath(height: Int, width: Int) {
        path?.apply {
            val bounds = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.left +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.top +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.right +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.bottom
            // w holds the view height and h the width, so right below is the bottom y and bottom
            // is the right x.
            val w = height.toFloat()
            val h = width.toFloat()

            val left = strokeWidth / 2
            val top = strokeWidth / 2
            val right = w - strokeWidth / 2
            val bottom = h - strokeWidth / 2

            moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)
            lineTo(strokeWidth / 2, w - cornerRadius - strokeWidth / 2)

            // Each arcTo sweeps -90 degrees inside a box twice the corner radius, turning the
            // corner counterclockwise on screen after the preceding straight edge.
            arcTo(RectF(left, right - 2 * cornerRadius, left + 2 * cornerRadius, right), 180f, -90f)

            lineTo(h - cornerRadius - strokeWidth / 2, w - strokeWidth / 2)
            arcTo(
                RectF(
                    bottom - 2 * cornerRadius, right - 2 * cornerRadius, bottom, right,
                ), 90f, -90f,
            )

            lineTo(h - strokeWidth / 2, cornerRadius + strokeWidth / 2)
            arcTo(RectF(bottom - 2 * cornerRadius, top, bottom, top + 2 * cornerRadius), 0f, -90f)

            lineTo(cornerRadius + strokeWidth / 2, strokeWidth / 2)
            arcTo(
                RectF(
                    left, top, left + 2 * cornerRadius, top + 2 * cornerRadius,
                ), 270f, -90f,
            )
        }
    }

    /**
     * The animator is created once, so later calls restart the same 3 s linear loop. Its range
     * ends at pathLength, which equals the sum of the intervals, so each cycle ends with the
     * pattern back where it started.
     */
    private fun startDashAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { updateDashEffect(this) }
            }
        }
        animator?.start()
    }

    private fun updateDashEffect(animation: ValueAnimator) {
        dashIntervals?.let {
            // The phase is fixed per effect, so a new effect is made for every frame.
            paint.pathEffect = DashPathEffect(it, animation.animatedValue as Float)
            invalidate()
        }
    }

    private fun cancelAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path and dashes are built only on the first layout. Later layouts keep that
        // geometry.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0f) {
            // Straight edge lengths without the rounded corners
            val width = (bottom - top) - strokeWidth - 2 * cornerRadius
            val height = (right - left) - strokeWidth - 2 * cornerRadius
            val arcLength = 2 * Math.PI * cornerRadius
            pathLength = (width * 2 + height * 2 + arcLength).toFloat()

            // The width shares (3/4, 1/2, 1/2, 1/4) and the height shares (3/4, 1/4, 1/3, 2/3)
            // each total 2, and the arc shares total 1, so the intervals sum to pathLength.
            // Example: stroke 18, radius 60, view 600x300 gives width 162, height 462, arc ≈377,
            // total ≈1625, intervals ≈562, 291, 329, 443.
            val interval1 = width * 3 / 4 + arcLength / 4 + height * 3 / 4
            val interval2 = height / 4 + arcLength / 4 + width / 2
            val interval3 = width / 2 + arcLength / 4 + height / 3
            val interval4 = height * 2 / 3 + arcLength / 4 + width / 4

            dashIntervals = floatArrayOf(
                interval1.toFloat(), interval2.toFloat(), interval3.toFloat(), interval4.toFloat(),
            )

            startDashAnimation()
        }
    }

}
