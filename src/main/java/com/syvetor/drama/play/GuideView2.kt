package com.syvetor.drama.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.GuideTargetHolder

/** The new-user guide over the balance widget: dims everything but the target view of its [GuideTargetHolder]. */
class GuideView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var holder: GuideTargetHolder? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB3, 0, 0, 0) }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val hole = RectF()

    fun setTarget(holder: GuideTargetHolder) {
        // The redraw cuts the hole around the new target.
        this.holder = holder
        invalidate()
    }

    fun startGuide() {
        // The guide starts invisible and fades in over 300 ms.
        alpha = 0f
        animate().alpha(1f).setDuration(300).start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer lets CLEAR erase only the mask, not what lies under this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        holder?.let {
            val own = IntArray(2)
            val target = IntArray(2)
            getLocationInWindow(own)
            it.target.getLocationInWindow(target)
            val left = (target[0] - own[0]).toFloat()
            val top = (target[1] - own[1]).toFloat()
            // paddings are read as left, top, right and bottom, and missing entries count as 0.
            // Example: [8, 4] widens only the left by 8 and the top by 4.
            val p = it.paddings
            hole.set(
                left - p.getOrElse(0) { 0 }, top - p.getOrElse(1) { 0 },
                left + it.target.width + p.getOrElse(2) { 0 }, top + it.target.height + p.getOrElse(3) { 0 }
            )
            // Half the height gives pill-shaped ends. Example: a 40 px tall hole gets 20 px
            // corners.
            val radius = hole.height() / 2
            canvas.drawRoundRect(hole, radius, radius, holePaint)
        }
        canvas.restoreToCount(layer)
    }
}
