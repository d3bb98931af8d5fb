/*
 * Shows progress as a current/total count on a ring, flies red pocket images into a balance icon
 * while counting the balance text up, and opens reward dialogs once the count is full.
 * bindRedEnvelope reads the bean's stage and starts the ring. The ring's lambdas call
 * showBalanceNum, which asks DataCenter for the step's balance and signature and then runs
 * playRedEnvelopeAnimation. Taps on the ring or the full-tip icon go to onDoubleClick, which
 * either flashes a tip or opens a reward dialog whose give-up and watch-video paths end in the
 * same balance animation. totalCount, currentCount and redEnvelopeInfo are shared by all of these,
 * and reset cancels running animations and drops the host callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtil
import unnamed.DramaEvent
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * The widget starts INVISIBLE and becomes visible only through bindRedEnvelope with state 0 and a
 * stage, or through playCirqueDemo. Its alpha switches between 1 while the user interacts or the
 * count has just filled, and 0.6 as the dimmed resting look.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Child views are looked up lazily, and init inflates the layout before any of them is read,
     * so each lookup finds its inflated child.
     */
    private val cirqueView by lazy {
        findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val tvCircle by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }
    private val noFullTipText by lazy {
        findViewById<TextView>(R.id.tv_no_full_tip)
    }

    private val balanceNumText by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val balanceAddText by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    private val balanceNumLayout by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val balanceAddTipLayout by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val aniLayout by lazy { findViewById<ViewGroup>(R.id.fl_ani) }

    private val balanceNumIcon by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val redPocketIcon by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val noFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }

    private val fullTipIcon by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val fullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val fullTipText by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val balanceNumUnitText by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddUnitText by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }

    /**
     * Both counts come from the stage in bindRedEnvelope. currentCount is then advanced by the
     * ring lambdas, and a tap compares it with totalCount to choose between the reward dialog and
     * the tip.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * Bean from the last bindRedEnvelope call; it is passed to every bean-taking callback and to
     * the dialogs, and its id is used for signature requests.
     */
    private var redEnvelopeInfo: ProgressRedpackBean? = null
    /**
     * onShowTipCallback fires right before the reward dialog shows, onFullTipClick on give-up,
     * onWatchVideoCallback before the video request and onCloseCallback when the dialog is closed.
     */
    var onShowTipCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onFullTipClick: ((ProgressRedpackBean?) -> Unit)? = null
    var onWatchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onCloseCallback: ((ProgressRedpackBean?) -> Unit)? = null

    var onFailCallback: (() -> Unit)? = null

    var onDoneCallback: (() -> Unit)? = null

    /**
     * Receives the result of the signature request that showBalanceNum sends for each step.
     */
    var onNoFullTipCallback: ((String?) -> Unit)? = null

    /**
     * The host gets a listener to call when its video finishes; a non-null id passed to it opens
     * the success dialog, and that id is then used as the added balance.
     */
    var onRequestWatchVideo: ((onRewardVideoDoneListener: (String?) -> Unit) -> Unit)? = null
    var onBalanceCallback: (() -> Unit)? = null
    var onShowCallback: (() -> Unit)? = null

    /**
     * Holds the views whose ViewPropertyAnimator fades were started, so reset can cancel them;
     * because it is a set, repeated taps add each view only once.
     */
    private val animatedViews = LinkedHashSet<View>()

    /**
     * Schedules the 3 s auto-hide of the tip; clearing all its messages on each tap restarts that
     * timer.
     */
    private val noFullTipHandler: Handler by lazy {
        Handler()
    }
    private val balanceNumHandler: Handler by lazy {
        Handler()
    }
    /**
     * tipFadeAnimatorSet drives the balance row fade and tipAnimatorSet drives the rising add tip.
     * Both are kept so a new run or reset can cancel the previous one before two sets write the
     * same alpha or translation.
     */
    private var tipFadeAnimatorSet: AnimatorSet? = null
    /**
     * Downward start offset of the add tip, from which it slides back to its laid-out place.
     */
    private val redPocketSize = DimenUtil.getDimension(R.dimen.gz_dp_64)
    private var tipAnimatorSet: AnimatorSet? = null

    /**
     * Each dialog is created on first use and then reused; its runnables are set again on every
     * open, so they always capture the current bean.
     */
    private val redEnvelopeDialog by lazy { DoubleItRedEnvelopeViewDialog(context = context) }
    private val successRedEnvelopeDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context = context) }

    init {
        // Must run before the click wiring below, because the lazy lookups resolve against the
        // inflated children.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = INVISIBLE

        // The full-tip icon and the ring share the same tap handling.
        fullTipIcon.setOnClickListener {
            onDoubleClick()
        }
        cirqueView.setOnClickListener {
            onDoubleClick()
        }

        // The unit labels and the full-tip caption are set once here from StringDecoder output and
        // are not changed anywhere else.
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Shows currentBalance with a "+addBalance" tip, flies three pockets from fromViewBounds to
     * the balance icon and counts the text up from currentBalance by addBalance. milliseconds is
     * used as the tension of the horizontal OvershootInterpolator, so larger values swing further
     * past the target; it is 8 per step and 1 after a dialog. Without both bounds only the text,
     * the fades and the tip run, and the number stays at currentBalance.
     */
    fun playRedEnvelopeAnimation(
        currentBalance: String,
        addBalance: String,
        fromViewBounds: IntArray?,
        milliseconds: Float
    ) {
        balanceNumText.text = "$currentBalance"
        balanceAddText.text = "+$addBalance"
        animatedViews.add(balanceNumLayout)

        // Cancelling the previous set first stops two sets from writing the same row's alpha at
        // once.
        tipFadeAnimatorSet?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        // Played together, so the row fades in over 0–150 ms, stays at 1, then fades out from 1150
        // ms to 1300 ms.
        tipFadeAnimatorSet = AnimatorSet().apply {
            playTogether(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    balanceNumLayout.alpha = value
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1000 + 150L
                duration = 150L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    balanceNumLayout.alpha = value
                }
            })
        }
        tipFadeAnimatorSet?.start()

        tipAnimatorSet?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = redPocketSize
        // Played in order after a 400 ms delay: fade in for 100 ms, rise from redPocketSize to 0
        // over 1000 ms, fade out for 100 ms, so the tip ends about 1600 ms after the call.
        tipAnimatorSet = AnimatorSet().apply {

            playSequentially(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    balanceAddTipLayout.alpha = value
                }
            }, ValueAnimator.ofFloat(redPocketSize, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    balanceAddTipLayout.translationY = value
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    balanceAddTipLayout.alpha = value
                }
            })
            startDelay = 400
        }
        tipAnimatorSet?.start()
        // A null result here skips the flights, the icon pulse and the count-up.
        val toViewBounds = ViewBounds.getViewBounds(balanceNumIcon)
        // Clears the pockets of an earlier run, so only this run's three are in the layout.
        aniLayout.removeAllViews()
        if (fromViewBounds != null && toViewBounds != null) {
            // Delays of 0, 100 and 200 ms with 500 ms flights, so the pockets land between 500 ms
            // and 700 ms.
            flyRedPocket(fromViewBounds, toViewBounds, milliseconds, 0)
            flyRedPocket(fromViewBounds, toViewBounds, milliseconds, 100)
            flyRedPocket(fromViewBounds, toViewBounds, milliseconds, 200)
            // Starts 500 ms in, when the first pocket lands. The pulse goes 1 → 1.2 → 1 in 100 ms
            // and repeats once, 200 ms in total, the same length as the count-up.
            AnimatorSet().apply {
                playTogether(ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 200L / 2
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        balanceNumIcon.scaleX = value
                        balanceNumIcon.scaleY = value
                    }
                }, ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 400L / 2
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                        }
                    })

                    // Counts the balance text up by the added amount, keeping the original text length
                    addUpdateListener {
                        // If multiply throws, text stays null, so that frame skips the update and
                        // the previous number stays shown.
                        var text: String? = null
                        try {
                            text = PlayCountFormatter.multiply(
                                addBalance,
                                it.animatedValue.toString()
                            ).toString()
                        } catch (e: Exception) {
                        }
                        if (text != null) {
                            var showText = PlayCountFormatter.add(currentBalance, text)
                            // Example: with currentBalance "12.50", a sum of "14.0" is one char
                            // short and gets one "0" to become "14.00", while a sum of "13.755" is
                            // cut to "13.75".
                            val num = currentBalance.length - showText.length
                            if (num > 0) {
                                for (i in 1..num) {
                                    showText += "0"
                                }
                            } else {
                                showText = showText.substring(0, currentBalance.length)
                            }
                            balanceNumText.text = showText
                        }
                    }
                })
                startDelay = 500L
                start()
            }
        }
    }

    /**
     * Adds one pocket image sized like the source and moves it by translation toward the target
     * while shrinking it to nothing. The bounds are read as x, y, width, height. The target is
     * shifted by half the size difference so the centres meet: a source width of 100 and a target
     * at x 200 with width 40 give toX = 200 − 30 = 170, centre 220. Scaling about the default
     * centre pivot keeps the shrinking image on that centre.
     */
    private fun flyRedPocket(
        fromViewBounds: IntArray,
        toViewBounds: IntArray,
        milliseconds: Float,
        startDelay: Long
    ) {
        val redPocketBitmap = ImageView(context)
        redPocketBitmap.scaleType = ImageView.ScaleType.FIT_XY
        redPocketBitmap.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        aniLayout.addView(
            redPocketBitmap,
            LayoutParams(fromViewBounds[2], fromViewBounds[3])
        )
        val fromY = fromViewBounds[1].toFloat()
        val toY =
            toViewBounds[1] - (fromViewBounds[3] - toViewBounds[3]) / 2f
        val fromX = fromViewBounds[0].toFloat()
        val toX = toViewBounds[0] - (fromViewBounds[2] - toViewBounds[2]) / 2f
        AnimatorSet().apply {
            // Set before the delayed start, so the pocket already sits at the source at full size
            // while it waits.
            redPocketBitmap.translationY = fromY
            redPocketBitmap.translationX = fromX
            playTogether(ValueAnimator.ofFloat(fromY, toY).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    redPocketBitmap.translationY = value
                }
            }, ValueAnimator.ofFloat(fromX, toX).apply {
                // Only the horizontal move overshoots; the vertical move and the scale are linear,
                // and all three last 500 ms.
                interpolator = OvershootInterpolator(milliseconds)
                duration = 500L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    redPocketBitmap.translationX = value
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    redPocketBitmap.scaleX = value
                    redPocketBitmap.scaleY = value
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            // This per-pocket delay is what staggers the three flights.
            this.startDelay = startDelay
            start()
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(stage: ProgressRedpackBean.Stage?) {
        if (stage != null) {
            if (currentCount < totalCount) {
                DataCenter.getInstance().ensureDataLoaded {
                    alpha = 0.6f
                    DataCenter.getInstance().dealShowBalance(
                        stage.balances[currentCount - 1].toString()
                    ) { add ->
                        playRedEnvelopeAnimation(
                            it.showBalance,
                            add,
                            ViewBounds.getViewBounds(redPocketIcon),
                            8f
                        )
                    }
                }
            }
            // Sent even when currentCount has reached totalCount, so the final step also reports
            // its signature result to onNoFullTipCallback.
            redEnvelopeInfo?.apply {
                DataCenter.getInstance().requestSignature(id, currentCount, 0) {
                    onNoFullTipCallback?.invoke(it)
                }
            }
        }

        // For example, total 5 and current 3 give "3/5", and 2 goes into the tip as the remaining
        // count.
        tvCircle.text = "$currentCount/$totalCount"
        noFullTipText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
    }

    @SuppressLint("")
    fun bindRedEnvelope(info: ProgressRedpackBean?) {
        this.redEnvelopeInfo = info
        redPocketIcon.visibility = VISIBLE
        cirqueView.visibility = VISIBLE
        redEnvelopeInfo?.apply {
            if (state == 0) {
                val stage = stage
                if (stage != null) {
                    visibility = VISIBLE
                    totalCount = stage.total
                    currentCount = stage.current
                    tvCircle.text = "$currentCount/$totalCount"
                    noFullTipText.text =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + (totalCount - currentCount) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    tvCircle.visibility = VISIBLE
                    // The full-tip views start transparent and hidden so the end lambda can fade
                    // them in from zero.
                    fullTipIcon.alpha = 0f
                    fullTipBg.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipIcon.visibility = INVISIBLE
                    fullTipBg.visibility = INVISIBLE
                    fullTipText.visibility = INVISIBLE
                    // The second argument is totalCount − currentCount − 1, so 5 and 2 give 2. The
                    // first lambda adds one to currentCount and refreshes the balance and label;
                    // the second forces the count to the total if it is not there yet.
                    cirqueView.startAnimation(stage.balance, totalCount - currentCount - 1, {
                        currentCount++
                        showBalanceNum(stage)
                        tvCircle.visibility = View.VISIBLE
                    }, {
                        if (currentCount != totalCount) {
                            currentCount = totalCount
                            showBalanceNum(stage)
                        }
                        // Full alpha for 15 s, then back to the dimmed look, while the count label
                        // and tip make way for the full-tip icon, background and text, which fade
                        // in over 300 ms.
                        alpha = 1f
                        MainThreadExecutor.postDelayed({
                            alpha = 0.6f
                        }, 15000L)
                        tvCircle.visibility = INVISIBLE
                        noFullTipText.visibility = INVISIBLE
                        fullTipIcon.alpha = 0f
                        fullTipBg.alpha = 0f
                        fullTipText.alpha = 0f
                        fullTipIcon.visibility = VISIBLE
                        fullTipBg.visibility = VISIBLE
                        fullTipText.visibility = VISIBLE
                        animatedViews.add(fullTipIcon)
                        fullTipIcon.animate().setDuration(300)
                            .alpha(1f).start()
                        fullTipText.animate().setDuration(300)
                            .alpha(1f).start()
                        fullTipBg.animate().setDuration(300)
                            .alpha(1f).start()
                    })
                }
            }
        }
    }

    /**
     * When currentCount equals totalCount, it wires and opens the reward dialog; otherwise it
     * flashes the tip and arrow. DramaEvent(0) is posted when the dialog opens, and DramaEvent(1)
     * on close, on give-up and when the success dialog is left.
     */
    private fun onDoubleClick() {

        if (currentCount == totalCount) {
            alpha = 1f
            redEnvelopeDialog.setProgressRedpackBean(redEnvelopeInfo)
            EventBus.getDefault().post(DramaEvent(0))
            redEnvelopeDialog.setCloseRunnable {
                EventBus.getDefault().post(DramaEvent(1))
                onCloseCallback?.invoke(redEnvelopeInfo)
            }
            // Give-up asks for a signature with step −1 and treats the result as the added amount.
            // Subtracting it from the freshly loaded showBalance gives the start value, so the
            // count-up ends at the loaded balance.
            redEnvelopeDialog.setGiveUpRunnable { ivRedPocketPosition: IntArray? ->
                EventBus.getDefault().post(DramaEvent(1))
                onFullTipClick?.invoke(redEnvelopeInfo)
                redEnvelopeInfo?.apply {
                    DataCenter.getInstance().requestSignature(this.id, -1, 0) {
                        val addBalance = it.toString()
                        DataCenter.getInstance().ensureDataLoaded { balanceInfo ->
                            val text = PlayCountFormatter.subtract(
                                balanceInfo.showBalance,
                                addBalance.toString()
                            ).toString()
                            playRedEnvelopeAnimation(
                                text,
                                addBalance,
                                ivRedPocketPosition,
                                1f
                            )
                        }
                    }
                }
            }
            // Reports the choice to the host, then hands over to startWatchVideo for the video
            // request.
            redEnvelopeDialog.setWatchVideoRunnable {
                onWatchVideoCallback?.invoke(redEnvelopeInfo)
                startWatchVideo()
            }
            onShowTipCallback?.invoke(redEnvelopeInfo)
            redEnvelopeDialog.show()
        } else {
            alpha = 1f
            // Removing every pending message restarts the 3 s timer on repeated taps, and
            // cancelling the running fades stops an older fade-out from overriding this fade-in.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatedViews.add(noFullTipText)
            noFullTipText.animate().cancel()
            noFullTipText.alpha = 0f
            noFullTipText.visibility = VISIBLE
            noFullTipText.animate().setDuration(300)
                .alpha(1f)
                .start()
            animatedViews.add(noFullTipArrow)
            noFullTipArrow.animate().cancel()
            noFullTipArrow.alpha = 0f
            noFullTipArrow.visibility = VISIBLE
            noFullTipArrow.animate().setDuration(300)
                .alpha(1f)
                .start()

            // hideTips runs 3000 ms after the latest tap.
            noFullTipHandler.postDelayed({
                hideTips()
            }, 3000)
        }
    }

    /**
     * Fades the tip and arrow to transparent without hiding them, and puts the widget back at its
     * dimmed 0.6 alpha.
     */
    private fun hideTips() {
        noFullTipText.animate().setDuration(300)
            .alpha(0f)
            .start()
        noFullTipArrow.animate().setDuration(300)
            .alpha(0f)
            .start()
        alpha = 0.6f
    }

    /**
     * Nothing happens if no onRequestWatchVideo is set. When the host calls the listener with a
     * non-null id, the success dialog opens with close and go both wired to the same finish, which
     * uses that id as the added balance; a null id opens nothing.
     */
    private fun startWatchVideo() {
        onRequestWatchVideo?.invoke { eventId: String? ->
            // Plays the reward animation from the refreshed balance once the success dialog is left
            fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
                EventBus.getDefault().post(DramaEvent(1))
                // Uses the same start-value derivation as the give-up path, so the count-up ends
                // at the loaded balance.
                DataCenter.getInstance().ensureDataLoaded { balanceInfo ->
                    val text = PlayCountFormatter.subtract(balanceInfo.showBalance, addBalance).toString()
                    playRedEnvelopeAnimation(text, addBalance, ivRedPocketPosition, 1f)
                }
                onDoneCallback?.invoke()
            }

            if (eventId != null) {
                successRedEnvelopeDialog.progressRedpackBean = redEnvelopeInfo
                successRedEnvelopeDialog.closeRunnable = { ivRedPocketPosition: IntArray? ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, eventId)
                }
                successRedEnvelopeDialog.goRunnable = { ivRedPocketPosition: IntArray? ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, eventId)
                }
                onShowCallback?.invoke()
                successRedEnvelopeDialog.show()
            }
        }
    }

    /**
     * Only the ring is paused; pocket flights, tips and the count-up keep running.
     */
    fun pauseCirque() {
        cirqueView.pauseAnimation()
    }

    fun resumeCirque() {
        cirqueView.resumeAnimation()
    }

    /**
     * Cancels the fades, both animator sets and the ring, empties the pocket layout, removes
     * pending tip messages and drops the host callbacks below. The bean and the counts are kept
     * until the next bindRedEnvelope.
     */
    fun reset() {
        animatedViews.forEach {
            it.animate()?.cancel()
        }
        animatedViews.clear()
        tipFadeAnimatorSet?.cancel()
        tipAnimatorSet?.cancel()
        aniLayout.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceNumHandler.removeCallbacksAndMessages(null)
        onShowTipCallback = null
        onBalanceCallback = null
        onFullTipClick = null
        onWatchVideoCallback = null
        onShowCallback = null
        onCloseCallback = null
        onFailCallback = null
        onDoneCallback = null
        onNoFullTipCallback = null
    }

    /**
     * Shows the widget and runs the ring with fixed arguments; the lambdas only reveal the count
     * label, and the counts, bean and texts are left as they are.
     */
    fun playCirqueDemo() {
        visibility = VISIBLE
        cirqueView.startAnimation(3, 1000, {
            tvCircle.visibility = VISIBLE
        }, {})
    }

}
