/*
 * Shows a red-packet reward dialog that pops in from a given point, shows the added balance, and
 * leaves through either a close or a go button. The caller sets addBalance, the two callbacks and
 * optionally xy() before the dialog starts. onStart builds and runs the scale animations, and
 * onStop cancels them. Both exit paths record the red pocket's bounds and pass them to their
 * callback, so the caller can animate from where the packet was.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewBounds
import kotlin.math.abs

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {
    /**
     * Copied into tvBalanceNum on each onStart when non-null, so it must be set before the dialog
     * is shown.
     */
    var addBalance: String? = null
    /**
     * Receives the red pocket bounds recorded before the shrink starts. These are null if
     * iv_red_pocket is absent.
     */
    var closeRunnable: ((IntArray?)->Unit)? = null
    var goRunnable: ((IntArray?)->Unit)? = null
    private val clRoot: View? by lazy { findViewById(R.id.cl_root) }
    private val ivGo: View? by lazy { findViewById(R.id.iv_go) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }

    /**
     * Bounds whose center becomes the scale pivot for clRoot. They are read only in onStart, so
     * xy() must be called before showing.
     */
    private var xy: IntArray? = null
    private var ivRedPocketPosition: IntArray? = null

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_radar_red_packets_big_success_dialog

    override fun init() {
        super.init()
        // Back press and outside taps are disabled, so the only ways out are the two buttons, each
        // of which invokes its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are taken before clRoot shrinks, so the callback gets the full-size position
            // rather than a scaled one.
            ivRedPocket?.let { ivRedPocketPosition = ViewBounds.getViewBounds(it) }
            clRoot?.animate()?.setDuration(300L)
                    ?.scaleX(0f)
                    ?.scaleY(0f)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // The view's animate() hands back the same animator each time, so the
                            // listener is cleared to stop a later animation from dismissing again
                            // and re-invoking the callback.
                            clRoot?.animate()?.setListener(null)
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }

                    })?.start()
        }
        // Unlike close, go dismisses at once with no shrink before handing the bounds on.
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = ViewBounds.getViewBounds(it) }
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    fun xy(it: IntArray) {
        xy = it
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        clRoot?.apply {
            scaleX = 0f
            scaleY = 0f
            // scale from the center of the given bounds
            xy?.let {
                // For xy = [100, 200, 300, 400], pivotX = 100 + 150 = 250 and pivotY = 200 + 200 =
                // 400, the center of that rectangle.
                pivotX = it[0] + abs(it[2].toFloat())/2
                pivotY = it[1] + abs(it[3].toFloat())/2
            }
            // The old set is cancelled before replacement, so a restarted dialog never has two
            // animators writing clRoot's scale.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                        addUpdateListener {
                            val x = it.animatedValue as Float
                            clRoot?.scaleX = x
                            clRoot?.scaleY = x
                        }
                    },
                )
                start()
            }
        }
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300L
                    addUpdateListener {
                        val x = it.animatedValue as Float
                        ivGo?.scaleX = x
                        ivGo?.scaleY = x
                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880L
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val x = it.animatedValue as Float
                        ivGo?.scaleX = x
                        ivGo?.scaleY = x
                    }
                },
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the infinite pulse after the dialog is no longer visible.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }
}
