/*
 * Shows a radar-style red packet widget: a circular scanner counts rewards up toward a total, and
 * clicks, scan results from RadarRedPacketsCenter and host callbacks drive reward dialogs and
 * overlay animations. setConfig has to run first, because it stores the config, seeds the
 * counters, starts the scanner and registers the center callbacks once. When the center reports a
 * packet, the view pauses scanning and plays the big-pocket animation in aniLayout before showing
 * bigViewDialog. Choosing "go" there plays a video through the center, and a granted amount flows
 * into doubleItSuccessDone, which animates the balance readout and steps the counter down.
 * onPlayDestroy cancels the animations and releases the center.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.DimenUtil
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.DramaEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * 红包雷达视图：圆环进度条 + 扫描结果 + 红包弹窗 + 翻倍动画。
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Overlay views that each startRadarRedPacketAni call creates anew, after removing the
     * previous ones. Animator listeners read these fields rather than locals, so they always act
     * on the latest overlays.
     */
    private var lottieView: LottieAnimationView? = null
    private var bigPocketView: ImageView? = null
    private var lightView: ImageView? = null

    /**
     * Last value passed to setConfig, including null. startWatchBigVideo and showBalanceNum do
     * nothing while it is null.
     */
    private var config: RadarRedpackBean? = null

    /**
     * setConfig clamps currentCount into 0..totalCount. Scanner ticks raise it and
     * advanceCountdown lowers it, and neither moves it past those bounds.
     */
    private var totalCount: Int = 0
    private var currentCount: Int = 0
    /**
     * Makes the center callback registration, and its delayed suspend, happen on the first
     * qualifying setConfig only.
     */
    private var hasRegistered = false
    /**
     * scaleAnimator holds the pocket pop-and-move set and rotateAnimator holds the endlessly
     * rotating light set. Both are cancelled before a new animation starts and on destroy.
     */
    private var scaleAnimator: AnimatorSet? = null
    private var rotateAnimator: AnimatorSet? = null
    /**
     * Cancelled before showDoubleItResult restarts them, so a second reward does not have two
     * animators fighting over the same alpha and translation.
     */
    private var tipAnimator: AnimatorSet? = null
    private var textAnimator: AnimatorSet? = null
    /**
     * Set by onPlayDestroy. After that, onRedPacketFound ignores packets reported by the center.
     */
    private var isDestroyed = false

    /**
     * The host receives a continuation and must call it with an AdController or null. A null
     * controller, or one without an ad, just resumes scanning.
     */
    var onFanliClicked: (((AdController?) -> Unit) -> Unit)? = null
    var onFanliDialogShow: (() -> Unit)? = null
    var onFanliDialogDismiss: (() -> Unit)? = null
    var onFanliSuccessGo: ((String) -> Unit)? = null
    var onFanliVideoResult: ((String, Boolean) -> Unit)? = null
    var onBigVideoResult: ((String, Boolean) -> Unit)? = null
    var onDoubleItVideoResult: ((String, Boolean) -> Unit)? = null
    var onFanliSuccessClose: ((String) -> Unit)? = null
    var onValidCacheCallback: ((ValidCache) -> Unit)? = null
    var onFanliRewardGranted: ((String, String, Boolean) -> Unit)? = null
    var onDoubleItDialogShow: (() -> Unit)? = null
    var onClickCallback: (() -> Unit)? = null
    var onBigDialogGo: ((String) -> Unit)? = null
    var onDoubleitRewardClaimed: ((String, String, Boolean) -> Unit)? = null
    /**
     * The host gets currentCount plus a continuation. Passing null resumes scanning, and passing
     * an award amount opens fanliSuccessDialog.
     */
    var onStartCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    var onBigDialogClose: ((String) -> Unit)? = null
    var onDoubleItDoneCallback: ((String, String, Boolean) -> Unit)? = null
    /**
     * The host gets a continuation that receives balance text. A null balance leaves
     * balanceNumText unchanged.
     */
    var onBalanceShowCallback: (((String?) -> Unit) -> Unit)? = null

    /**
     * These lazy lookups resolve on first read, so they depend on the layout already being
     * inflated. init inflates it before touching any of them.
     */
    private val cirqueView: RadarRedPacketsCirqueView by lazy {
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }

    private val redEnvelopeCirqueView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }

    private val circleText: TextView by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }

    /**
     * Public so code outside this view can reach the balance readout. It is also written by
     * showBalanceNum and the reward animation.
     */
    val balanceNumText: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val balanceAddText: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }

    private val balanceNumLayout: View by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }

    private val balanceAddTipLayout: View by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }

    private val aniLayout: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }

    private val balanceNumIcon: View by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }

    private val redPocketImage: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_red_pocket)
    }

    private val fullTipIcon: View by lazy {
        findViewById<View>(R.id.iv_full_tip)
    }

    private val fullTipText: TextView by lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }

    private val centerAniView: View by lazy {
        findViewById<View>(R.id.iv_radar_red_pocket_center_ani)
    }

    private val balanceNumUnitText: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }

    private val balanceUnitText: TextView by lazy {
        findViewById<TextView>(R.id.tv_balance_unit)
    }

    /**
     * Views whose ViewPropertyAnimator onPlayDestroy cancels. Because it is a set, a view added on
     * every reward is still held once.
     */
    private val visibleTipViews: LinkedHashSet<View> = LinkedHashSet()
    /**
     * Starting translationY of the "+amount" tip, which slides up from here to 0.
     */
    private val tipOffsetDp: Float = DimenUtil.getFloatDimen(R.dimen.gz_dp_64)

    /**
     * Main-thread handlers whose pending messages onPlayDestroy clears.
     */
    private val noFullTipHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val llBalanceNumHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Each dialog is built on first use and reused afterwards. Its runnables and amount are
     * reassigned before every show.
     */
    private val doubleItDialog: DoubleItRedEnvelopeView2Dialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    private val bigViewDialog: RadarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    private val fanliSuccessDialog: FanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    /**
     * The layout is inflated before the click listeners and text setters, because those read the
     * lazy lookups. The view stays INVISIBLE until setConfig accepts a type-0 config with info.
     * Both the full-tip icon and the cirque image lead to clickFanliView.
     */
    init {
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        fullTipIcon.setOnClickListener { clickFanliView() }
        redEnvelopeCirqueView.setOnClickListener { clickFanliView() }
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square light image placed centred behind the big pocket.
     */
    private val redPocketSize: Int = DimenUtil.getIntDimen(R.dimen.gz_dp_638)

    /**
     * Pairs the scanner resume with DramaEvent(1), and pauseWithEvent pairs the pause with
     * DramaEvent(0). Listeners on the EventBus can therefore follow the paused state.
     */
    private fun resumeWithEvent() {
        cirqueView.resume()
        EventBus.getDefault().post(DramaEvent(1))
    }

    private fun pauseWithEvent() {
        cirqueView.pause()
        EventBus.getDefault().post(DramaEvent(0))
    }

    /**
     * Asks the host to start the video for the current count. The reply decides between resuming
     * straight away and showing the success dialog first.
     */
    private fun startWatchVideo() {
        onStartCallback?.invoke(currentCount) { awardNumber ->
            if (awardNumber == null) {
                resumeWithEvent()
            } else {
                fanliSuccessDialog.awardNumber = awardNumber
                // Both dialog exits report the amount to the host and then resume, so the scanner
                // paused at 190 is resumed whichever button is used.
                fanliSuccessDialog.closeRunnable = {
                    onFanliSuccessClose?.invoke(awardNumber)
                    resumeWithEvent()
                }
                fanliSuccessDialog.goRunnable = {
                    onFanliSuccessGo?.invoke(awardNumber)
                    resumeWithEvent()
                }
                // The host is told first, then scanning pauses with DramaEvent(0), then the dialog
                // appears.
                onFanliDialogShow?.invoke()
                pauseWithEvent()
                fanliSuccessDialog.show()
            }
        }
    }

    /**
     * Plays the big-packet video on the current top activity through the center. The caller's
     * onFinish runs as soon as the result arrives. A non-null amount starts the reward flow, with
     * pockets flying out from redPocketImage's bounds, and null simply resumes scanning.
     */
    private fun startWatchBigVideo(cache: ValidCache, isManual: Boolean, onFinish: () -> Unit) {
        config?.let { cfg ->
            val center = RadarRedPacketsCenter.instance
            val topActivity = ActivityUtils.getTopActivity()
            center.startWatchBigVideo(topActivity, cache, cfg.position, currentCount) { addBalance: String? ->
                onFinish()
                if (addBalance != null) {
                    doubleItSuccessDone(ViewBounds.getViewBounds(redPocketImage), addBalance)
                } else {
                    resumeWithEvent()
                }
            }
        }
    }

    /**
     * Builds three overlays in aniLayout, stacked bottom to top: the big pocket, a centred light
     * and a full-size hidden Lottie view. The pocket flies from redPocketImage to centerAniView.
     * On the move's end the Lottie plays, and 800 ms later the light scales in over 300 ms while
     * spinning. When the scale-in ends, onShown receives the target bounds and two cleanup
     * lambdas.
     */
    private fun startRadarRedPacketAni(
        isManual: Boolean,
        onShown: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onFinish: () -> Unit,
    ) {
        aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        scaleAnimator?.cancel()
        rotateAnimator?.cancel()
        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val startBounds = ViewBounds.getViewBounds(redPocketImage)
        val targetBounds = ViewBounds.getViewBounds(centerAniView)
        // The bounds arrays are read as x, y, width, height. If either view has no bounds, the
        // method returns here, so no overlay is built and onShown is never called.
        if (startBounds == null || targetBounds == null) return
        val startX = startBounds[0].toFloat()
        // This centres the pocket on the target. For example, a start width of 100 with target x
        // 300 and width 60 gives 300 − (100 − 60) / 2 = 280, so both centres sit at 330. targetY
        // applies the same rule to heights.
        val targetX = targetBounds[0] - (startBounds[2] - targetBounds[2]) / 2.0f
        val startY = startBounds[1].toFloat()
        val targetY = targetBounds[1] - (startBounds[3] - targetBounds[3]) / 2.0f
        // Leftovers from an earlier run are detached, and any failure during removal is swallowed.
        bigPocketView?.let { try { aniLayout.removeView(it) } catch (_: Exception) {} }
        lottieView?.let { try { aniLayout.removeView(it) } catch (_: Exception) {} }
        lightView?.let { try { aniLayout.removeView(it) } catch (_: Exception) {} }
        rotateAnimator?.cancel()
        val pocketView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
        // The big pocket starts with the small pocket's size and position, so it seems to grow out
        // of it.
        aniLayout.addView(pocketView, FrameLayout.LayoutParams(startBounds[2], startBounds[3]))
        pocketView.translationX = startX
        pocketView.translationY = startY
        val list = ArrayList<Animator>()
        var moveDelay = 0L
        if (isManual) {
            // Scale starts at 0 so the pocket is hidden until the pop begins. The keyframes are
            // evenly spaced, so over 700 ms the scale reaches 1 at about 233 ms and peaks at 1.2
            // at about 467 ms.
            pocketView.scaleX = 0.0f
            pocketView.scaleY = 0.0f
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                addUpdateListener {
                    bigPocketView?.scaleX = it.animatedValue as Float
                    bigPocketView?.scaleY = it.animatedValue as Float
                }
            }
            list.add(animator)
            val animator2 = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                startDelay = 850L
                addUpdateListener {
                    bigPocketView?.scaleX = it.animatedValue as Float
                    bigPocketView?.scaleY = it.animatedValue as Float
                }
            }
            list.add(animator2)
            // There are five equal segments of 140 ms each, so the wobble goes to −15°, 15°, −15°
            // and 15°, then back to 0.
            val animator4 = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                addUpdateListener { bigPocketView?.rotation = it.animatedValue as Float }
            }
            list.add(animator4)
            val animator6 = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                startDelay = 850L
                addUpdateListener { bigPocketView?.rotation = it.animatedValue as Float }
            }
            list.add(animator6)
            // The second pop starts at 850 ms and ends at 1550 ms, so the move waits a further 150
            // ms and starts at 1700 ms. Without isManual the move starts at once.
            moveDelay = 1700L
        }
        // Accelerating motion, 500 ms long, so the pocket speeds up as it reaches the centre.
        val animator = ValueAnimator.ofFloat(startX, targetX).apply {
            interpolator = AccelerateInterpolator()
            duration = 500L
            startDelay = moveDelay
            addUpdateListener { bigPocketView?.translationX = it.animatedValue as Float }
        }
        list.add(animator)
        val animator2 = ValueAnimator.ofFloat(startY, targetY).apply {
            interpolator = AccelerateInterpolator()
            duration = 500L
            startDelay = moveDelay
            addUpdateListener { bigPocketView?.translationY = it.animatedValue as Float }
            // Only the Y animator carries the end listener. X and Y share their delay and
            // duration, so they finish together.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    bigPocketView?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()
                    rotateAnimator?.cancel()
                    // lightSet replaces rotateAnimator. Its rotation repeats forever, so the set
                    // never ends by itself and must be cancelled by the cleanup lambdas, the next
                    // animation or destroy.
                    val lightSet = AnimatorSet()
                    val showLight = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                        addUpdateListener {
                            lightView?.scaleX = it.animatedValue as Float
                            lightView?.scaleY = it.animatedValue as Float
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // The first lambda clears the overlays and calls onFinish, while
                                // the second only clears them. Callers bind these as close and go.
                                onShown(targetBounds, {
                                    rotateAnimator?.cancel()
                                    aniLayout.removeAllViews()
                                    onFinish()
                                }, {
                                    rotateAnimator?.cancel()
                                    aniLayout.removeAllViews()
                                })
                            }
                        })
                    }
                    val rotateLight = ValueAnimator.ofFloat(0.0f, 360.0f).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE
                        duration = 10000L
                        addUpdateListener { lightView?.rotation = it.animatedValue as Float }
                    }
                    lightSet.playTogether(showLight, rotateLight)
                    lightSet.startDelay = 800L
                    lightSet.start()
                    rotateAnimator = lightSet
                }
            })
        }
        list.add(animator2)
        val set = AnimatorSet()
        set.playTogether(list)
        set.start()
        scaleAnimator = set
        bigPocketView = pocketView
        // The light starts at scale 0 and stays hidden until showLight grows it.
        val light = ImageView(context).apply {
            scaleX = 0.0f
            scaleY = 0.0f
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        }
        val lightParams = FrameLayout.LayoutParams(redPocketSize, redPocketSize)
        lightParams.gravity = Gravity.CENTER
        aniLayout.addView(light, lightParams)
        lightView = light
        val lottie = LottieAnimationView(context)
        aniLayout.addView(
            lottie,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // The Lottie view is hidden until the move animator's end listener shows it and starts
        // playback.
        lottie.visibility = View.INVISIBLE
        lottieView = lottie
    }

    /**
     * When the center has a pending packet, this makes the view fully opaque, starts a manual scan
     * check and stops there. Otherwise it needs currentCount > 0, and an ad from the host, whose
     * ecpm × 1000 is passed as a string to dealShowFanli before startWatchVideo runs. With a count
     * of 0 and no pending packet, a click does nothing.
     */
    private fun clickFanliView() {
        val center = RadarRedPacketsCenter.instance
        if (center.pollNextRedPacket()) {
            alpha = 1.0f
            center.checkScanRedPacked(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1.0f
            onFanliClicked?.invoke { controller ->
                if (controller != null && controller.getAdInfo().getAd() != null) {
                    DataCenter.getInstance().dealShowFanli(
                        PlayCountFormatter.multiplyDouble(controller.getAdInfo().getEcpm(), 1000.0).toString()
                    ) { startWatchVideo() }
                } else {
                    resumeWithEvent()
                }
            }
        }
    }

    /**
     * Asks the host for fresh balance text and redraws the "count/total" label. Nothing happens
     * while config is null.
     */
    private fun showBalanceNum(info: RadarRedpackBean.Info) {
        config?.let {
            onBalanceShowCallback?.invoke { balance ->
                if (balance != null) balanceNumText.text = balance
            }
            circleText.text = "${currentCount}/${totalCount}"
        }
    }

    /**
     * The timeline runs from the call. The balance layout fades in over 150 ms and starts fading
     * out at 1150 ms. The "+amount" tip starts at 400 ms with a 100 ms fade-in, a 1000 ms slide
     * and a 100 ms fade-out, ending at 1600 ms. Three pockets fly at 0, 100 and 200 ms. From 500
     * ms the icon pulses and the number rolls.
     */
    private fun showDoubleItResult(
        balance: String,
        addBalance: String,
        redPocketBounds: IntArray?,
        overshoot: Float,
    ) {
        balanceNumText.text = balance
        balanceAddText.text = "+" + addBalance
        visibleTipViews.add(balanceNumLayout)
        textAnimator?.cancel()
        balanceNumLayout.alpha = 0.0f
        balanceNumLayout.visibility = View.VISIBLE
        val set = AnimatorSet().apply {
            val list = mutableListOf<Animator>()
            list.add(
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { balanceNumLayout.alpha = it.animatedValue as Float }
                }
            )
            // Both fades play together, so the 1150 ms delay keeps the layout fully visible from
            // 150 ms to 1150 ms.
            list.add(
                ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener { balanceNumLayout.alpha = it.animatedValue as Float }
                }
            )
            playTogether(list)
        }
        this.textAnimator = set
        set.start()
        tipAnimator?.cancel()
        balanceAddTipLayout.alpha = 0.0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = tipOffsetDp
        val set2 = AnimatorSet().apply {
            val list = mutableListOf<Animator>()
            list.add(
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { balanceAddTipLayout.alpha = it.animatedValue as Float }
                }
            )
            list.add(
                ValueAnimator.ofFloat(tipOffsetDp, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { balanceAddTipLayout.translationY = it.animatedValue as Float }
                }
            )
            list.add(
                ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { balanceAddTipLayout.alpha = it.animatedValue as Float }
                }
            )
            playSequentially(list)
            startDelay = 400L
        }
        tipAnimator = set2
        set2.start()
        val targetBounds = ViewBounds.getViewBounds(balanceNumIcon)
        // Clearing aniLayout removes the big-pocket overlays before the flying pockets are added
        // to it.
        aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        aniLayout.removeAllViews()
        // Without both bounds, the text fades still run, but no pockets fly and the icon neither
        // pulses nor rolls.
        if (redPocketBounds == null || targetBounds == null) return
        animateFlyingRedPocket(this, redPocketBounds, targetBounds, overshoot, 0)
        animateFlyingRedPocket(this, redPocketBounds, targetBounds, overshoot, 100)
        animateFlyingRedPocket(this, redPocketBounds, targetBounds, overshoot, 200)
        AnimatorSet().apply {
            val list = mutableListOf<Animator>()
            list.add(
                ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 100
                    addUpdateListener {
                        balanceNumIcon.scaleX = it.animatedValue as Float
                        balanceNumIcon.scaleY = it.animatedValue as Float
                    }
                }
            )
            list.add(
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            balanceNumText.text = balance
                        }
                    })
                    addUpdateListener {
                        // 余额数字随动画滚动，位数与最终余额保持一致
                        var concat: String = PlayCountFormatter.add(
                            balance,
                            PlayCountFormatter.multiply(addBalance, it.animatedValue.toString()).toString()
                        )
                        // The rolled text is padded with zeros or cut to balance's length. For
                        // example, if balance is "12.50" and the sum comes back as "13.5", one "0"
                        // is appended to give "13.50". A sum of "13.504" is cut to "13.50".
                        val length: Int = balance.toString().length - concat.length
                        if (length > 0) {
                            repeat(length) { concat += "0" }
                        } else {
                            concat = concat.substring(0, balance.length)
                        }
                        balanceNumText.text = concat
                    }
                }
            )
            playTogether(list)
            startDelay = 500L
            start()
        }
    }

    /**
     * Adds a small pocket to holder's aniLayout at the `from` bounds. Over 500 ms it moves onto
     * the centre of `to` and shrinks from 1 to 0. Y moves linearly, while X uses
     * OvershootInterpolator(overshoot), so it swings past the target horizontally before settling.
     * delay staggers the calls.
     */
    private fun animateFlyingRedPocket(
        holder: RadarRedPacketsView,
        from: IntArray,
        to: IntArray,
        overshoot: Float,
        delay: Long,
    ) {
        val imageView = ImageView(holder.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        holder.aniLayout.addView(imageView, FrameLayout.LayoutParams(from[2], from[3]))
        val startY = from[1].toFloat()
        // This uses the same centring rule as targetX in startRadarRedPacketAni: subtract half the
        // size difference from the target's origin.
        val endY = to[1] - ((from[3] - to[3]) / 2.0f)
        val startX = from[0].toFloat()
        val endX = to[0] - ((from[2] - to[2]) / 2.0f)
        AnimatorSet().apply {
            imageView.translationY = startY
            imageView.translationX = startX
            val list = mutableListOf<Animator>()
            list.add(
                ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { imageView.translationY = it.animatedValue as Float }
                }
            )
            list.add(
                ValueAnimator.ofFloat(startX, endX).apply {
                    interpolator = OvershootInterpolator(overshoot)
                    duration = 500
                    addUpdateListener { imageView.translationX = it.animatedValue as Float }
                }
            )
            list.add(
                ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener {
                        imageView.scaleX = it.animatedValue as Float
                        imageView.scaleY = it.animatedValue as Float
                    }
                }
            )
            playTogether(list)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            startDelay = delay
            start()
        }
    }

    /**
     * Only a config of type 0 with non-null info sets the view up. Any other value is still stored
     * but changes nothing else, including visibility. Counts are clamped: with a total of 10, a
     * count of 12 becomes 10 and goes straight to the full state, and a count of −3 becomes 0.
     */
    fun setConfig(config: RadarRedpackBean?) {
        this.config = config
        if (config == null || config.type != 0) return
        val info = config.info ?: return
        visibility = View.VISIBLE
        val total = info.total
        this.totalCount = total
        currentCount = info.count
        if (currentCount < 0) currentCount = 0
        if (currentCount > total) currentCount = total
        circleText.text = "${currentCount}/${this.totalCount}"
        circleText.visibility = View.VISIBLE
        if (currentCount >= this.totalCount) {
            fullTipIcon.alpha = 1.0f
            fullTipText.alpha = 1.0f
            fullTipIcon.visibility = View.VISIBLE
            fullTipText.visibility = View.VISIBLE
            circleText.visibility = View.INVISIBLE
        } else {
            fullTipIcon.alpha = 0.0f
            fullTipText.alpha = 0.0f
            fullTipIcon.visibility = View.INVISIBLE
            fullTipText.visibility = View.INVISIBLE
            this.alpha = 1.0f
            // When not full, the view is fully opaque now and is dimmed to 0.6 after 15 seconds.
            MainThreadExecutor.schedule({
                this.alpha = 0.6f
            }, 15000L)
        }
        // The second argument is total − count − 1, for example 10 − 3 − 1 = 6. Each tick raises
        // the count by one, never past the total. When the count reaches the total, the label is
        // swapped for the full tip, which fades in over 300 ms, and the view is opaque again until
        // the next 15-second dim.
        cirqueView.start(info.ids, (this.totalCount - currentCount) - 1) {
            if (currentCount < this@RadarRedPacketsView.totalCount) {
                currentCount += 1
                showBalanceNum(info)
                circleText.visibility = View.VISIBLE
                if (currentCount == this@RadarRedPacketsView.totalCount) {
                    this@RadarRedPacketsView.alpha = 1.0f
                    MainThreadExecutor.schedule({
                        this@RadarRedPacketsView.alpha = 0.6f
                    }, 15000L)
                    circleText.visibility = View.INVISIBLE
                    fullTipIcon.alpha = 0.0f
                    fullTipText.alpha = 0.0f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    visibleTipViews.add(fullTipIcon)
                    fullTipIcon.animate().setDuration(300).alpha(1.0f).start()
                    fullTipText.animate().setDuration(300).alpha(1.0f).start()
                }
            }
        }
        // Registered once. An empty scan set shows the small pocket and a non-empty one shows the
        // big pocket. onCacheReady takes onValidCacheCallback's value at this moment, so later
        // reassignments do not reach the center.
        if (!hasRegistered) {
            RadarRedPacketsCenter.instance.let { center ->
                center.onScanListChanged = { set ->
                    if (set.isEmpty()) {
                        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    } else {
                        redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                    }
                }
                center.onCacheReady = onValidCacheCallback
                // A found packet pauses scanning and posts DramaEvent(0), then passes the ecpm
                // divided by a decoded value to dealShowFanli. The granted amount goes to the big
                // dialog once the overlay animation is shown.
                center.onRedPacketFound = { isManual, cache, onFinish ->
                    if (!isDestroyed) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        cirqueView.pause()
                        EventBus.getDefault().post(DramaEvent(0))
                        DataCenter.getInstance().dealShowFanli(
                            PlayCountFormatter.divideStringDefault(
                                cache.ecpm.toString(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                        ) { addBalance ->
                            startRadarRedPacketAni(isManual, { bounds, onClose, onGo ->
                                bigViewDialog.addBalance = addBalance
                                // On the go path, onGo clears the overlays without calling
                                // onFinish, and startWatchBigVideo calls onFinish when the video
                                // result arrives. On the close path, onClose calls onFinish
                                // directly, so onFinish runs once on either path.
                                bigViewDialog.goRunnable = {
                                    onGo()
                                    startWatchBigVideo(cache, isManual, onFinish)
                                }
                                bigViewDialog.closeRunnable = {
                                    onClose()
                                    resumeWithEvent()
                                }
                                bigViewDialog.xy(bounds)
                                bigViewDialog.show()
                            }, onFinish)
                        }
                    }
                }
                // The center is suspended one second after registration.
                MainThreadExecutor.schedule({
                    center.suspend()
                }, 1000L)
            }
            hasRegistered = true
        }
    }

    /**
     * isDestroyed is set first, so a packet the center reports during teardown is ignored. The
     * rest cancels tip and reward animators, empties the overlay layer, stops the scanner,
     * releases the center and drops pending handler messages and most callbacks.
     */
    fun onPlayDestroy() {
        isDestroyed = true
        visibleTipViews.forEach { view ->
            view.animate()?.cancel()
        }
        visibleTipViews.clear()
        textAnimator?.cancel()
        tipAnimator?.cancel()
        aniLayout.removeAllViews()
        aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        RadarRedPacketsCenter.instance.release()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onStartCallback = null
        onClickCallback = null
        onFanliClicked = null
        onBalanceShowCallback = null
        onFanliSuccessClose = null
        onFanliSuccessGo = null
        onBigDialogClose = null
        onFanliDialogShow = null
        onDoubleItDialogShow = null
        onFanliDialogDismiss = null
        scaleAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /**
     * Pauses and resumes the scanner without posting DramaEvent, unlike pauseWithEvent and
     * resumeWithEvent.
     */
    fun pauseScanner() {
        cirqueView.pause()
    }

    fun resumeScanner() {
        cirqueView.resume()
    }

    /**
     * Runs the manual animation without a scanned packet, and the dialog shows a decoded amount.
     * Go and close only clear the overlays. The image swap in the finish lambda happens only
     * through close, because only that lambda calls onFinish.
     */
    fun showDemoDialog() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { bounds, onClose, onGo ->
            bigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bigViewDialog.goRunnable = { onGo() }
            bigViewDialog.closeRunnable = { onClose() }
            bigViewDialog.xy(bounds)
            bigViewDialog.show()
        }, {
            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * Scanning resumes first. The new balance is userInfo.showBalance plus addBalance, formatted
     * once user data is loaded, and it is animated with an overshoot of 1.0. The counter step and
     * the rescan run right away and do not wait for that data.
     */
    private fun doubleItSuccessDone(
        redPocketBounds: IntArray?,
        addBalance: String,
    ) {
        resumeWithEvent()
        DataCenter.getInstance().ensureDataLoaded { userInfo ->
            val balance = PlayCountFormatter.format(
                PlayCountFormatter.add(userInfo.showBalance, addBalance).toString()
            )
            showDoubleItResult(balance, addBalance, redPocketBounds, 1.0f)
        }
        advanceCountdown()
        RadarRedPacketsCenter.instance.checkScanRedPacked()
    }

    /**
     * When the count is full, onClickCallback fires and the count is left unchanged. Otherwise the
     * count drops by one but not below 0, and scanning resumes. For example, with a total of 10, a
     * count of 10 calls onClickCallback and a count of 4 becomes "3/10".
     */
    private fun advanceCountdown() {
        if (currentCount == totalCount) {
            onClickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                circleText.text = "${currentCount}/${totalCount}"
            }
            cirqueView.resume()
        }
    }
}
