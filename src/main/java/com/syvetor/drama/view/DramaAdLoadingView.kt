/*
 * A full-screen loading overlay that spins a light image and fills a 0–100 progress bar, then
 * decides whether to preload a new-user ad and reports the result through callback. When the view
 * is attached, it starts both animators and posts a delayed step that finds the hosting Activity
 * and asks DataCenter for the withdraw-guide test result. Only some result codes go on to fetch
 * the fast ad config and build an ACompareLoadCenter load request. The ad listener stops the
 * animators when the ad loads, and hasCompleted makes sure that only the first load or error
 * outcome is reported.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener2
import unnamed.ApiResult2
import unnamed.MainThreadExecutor
import unnamed.NumberParser
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaAdLoadingView : FrameLayout {
    /**
     * Built on the first start and reused afterwards, so a later attach restarts this same
     * instance.
     */
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    private lateinit var rootView: View
    /**
     * Set to true the first time onAdLoaded or onError reports. It is never reset, so any later
     * load or error result in this view's lifetime is ignored.
     */
    private var hasCompleted = false

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 进度动画时长，单位：毫秒
     */
    private var duration = 4000L

    /**
     * Assigned by the host before the view is attached. If it is null, every outcome is silently
     * dropped.
     */
    var callback: ((Boolean) -> Unit)? = null // true: 代表成功; false: 代表失败;

    // 懒加载 ImageView
    private val lightIv by lazy { rootView.findViewById<ImageView?>(R.id.light_iv) }
    /**
     * Holds degrees in the range 0 to 360, derived from the rotation animator's 0..1 fraction.
     */
    private var currentRotation = 0f // 记录当前角度

    // 懒加载 ProgressBar
    private val progressBar by lazy { rootView.findViewById<ProgressBar?>(R.id.progress_bar) }
    // 懒加载 TextView
    private val descTv by lazy { rootView.findViewById<TextView?>(R.id.desc_tv) }


    /**
     * All three constructors chain to FrameLayout, and the init block runs after whichever one is
     * used.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        // With attachToRoot set to true, inflate returns the root, so rootView is this view
        // itself. The lazy findViewById properties depend on it being set here, before their first
        // access.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // 设置点击事件拦截。（既然是全屏广告页面，拦截掉其下层的点击事件）
        this.rootView.setOnClickListener{
            // 空实现
        }
        // This is the first access of descTv, so its lazy lookup resolves here.
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Animations start at once, and the ad flow follows 2000 ms later. With the 4000 ms duration,
     * the bar is at about 50 when the ad flow begins.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 启动动画
        startAnimations()
        MainThreadExecutor.postDelayed(Runnable {
            loadAndShowNewUserAd(getActivity())
        }, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling keeps the animator instances, so the next attach calls start() on them again
        // from the beginning.
        cancelAnimators()
    }

    // 启动动画
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        startRotation()
        startProgressAnimation()
    }

    private fun startRotation() {
        // Elvis followed by let builds and configures an animator only when none exists yet.
        rotateAnimator ?: ValueAnimator.ofFloat(0f, 1f).let {
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { animation ->
                currentRotation = (animation.animatedValue as Float) * 360 // 记录
                // Skips the rotation assignment when the angle has not changed between frames.
                if (lightIv?.rotation != currentRotation) {
                    lightIv?.rotation = currentRotation
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lightIv?.rotation + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRotation
                }
            }
            // At 2000 ms per full turn with a linear interpolator, the fraction at 500 ms is 0.25,
            // giving a rotation of 90 degrees.
            it.duration = 2000
            it.repeatCount = ValueAnimator.INFINITE
            rotateAnimator = it // 赋值
        }

        rotateAnimator?.start()
    }

    /**
     * Uses the context directly when it is an Activity; otherwise ActivityUtils unwraps the
     * context chain, and the result may still be null.
     */
    private fun getActivity(): Activity? {
        val activity = if (this.context is Activity) {
            this.context as Activity
        } else null
        return activity ?: ActivityUtils.getActivityByContext(this.context)
    }


    // 加载并展示新人广告
    private fun loadAndShowNewUserAd(activity: Activity?): Unit {
        // Without an Activity no ad can be requested, so the view reports failure at once.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            callback?.invoke(false)
            return
        }

        // Only the ten result codes below continue to the ad config; any other code reports false.
        DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideTest ->

            if (UserUtil.isResultCode1001(withdrawGuideTest) ||
                UserUtil.isResultCode1002(withdrawGuideTest) ||
                UserUtil.isResultCode1107(withdrawGuideTest) ||
                UserUtil.isResultCode1105(withdrawGuideTest) ||
                UserUtil.isResultCode1003(withdrawGuideTest) ||
                UserUtil.isResultCode1004(withdrawGuideTest) ||
                UserUtil.isResultCode1005(withdrawGuideTest) ||
                UserUtil.isResultCode5(withdrawGuideTest) ||
                UserUtil.isResultCode6(withdrawGuideTest) ||
                UserUtil.isResultCode8(withdrawGuideTest)
            ) {
                // config may be null, in which case a null rewardVideoEcpmDiscount is passed to
                // NumberParser.
                DataCenter.getInstance().getFastAdConfig { config: UserInfo3.FastAdConfig? ->
                    val adId: String
                    val rawEcpmDiscount: String
                    val discount: Double

                    // Result codes 1002, 1107 and 1003 select the first set of keys; every other
                    // qualifying code falls to the else branch.
                    when {
                        UserUtil.isResultCode1002(withdrawGuideTest) ||
                            UserUtil.isResultCode1107(withdrawGuideTest) ||
                            UserUtil.isResultCode1003(withdrawGuideTest) -> {
                            adId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            rawEcpmDiscount = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            discount = NumberParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                        }
                        else -> {
                            adId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            rawEcpmDiscount = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            discount = NumberParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount

                    // Code 1105 passes the outer check but is reported as success here, before the
                    // keys are checked and without loading an ad.
                    if (UserUtil.isResultCode1105(withdrawGuideTest)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback?.invoke(true)
                        return@getFastAdConfig
                    }
                    // If either decoded key is empty, no request is built and the fallback reports
                    // false.
                    if (adId.isEmpty() || rawEcpmDiscount.isEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 兜底逻辑
                        callback?.invoke(false)
                        return@getFastAdConfig
                    }

                    // The states map pairs adId with 1.0 and the rawEcpmDiscount key with the
                    // parsed discount. For example, a discount of 0.8 gives {adId→1.0, key→0.8}.
                    val request = ACompareLoadCenter.LoadRequest().apply {

                        states = mapOf(
                            adId to ACompareLoadCenter.LoadRequest.LoadItem().apply {
                                value = 1.0
                            },
                            rawEcpmDiscount to ACompareLoadCenter.LoadRequest.LoadItem().apply {
                                value = discount
                            }
                        )
                        // Inside apply, activity and callback refer to the request's own fields.
                        // The view's callback must therefore be reached through
                        // this@DramaAdLoadingView.
                        this.activity = activity
                        callback = object : AdListener2() {
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                // The animators stop as soon as an ad is loaded, even if the
                                // outcome has already been reported.
                                cancelAnimators()

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                if (!hasCompleted) {
                                    hasCompleted = true
                                    this@DramaAdLoadingView.callback?.invoke(true)
                                }
                            }

                            override fun onAdClose() {
                                super.onAdClose()

                            }

                            override fun onAdShow() {
                                super.onAdShow()

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // The page is shown for this request, and then its entries are
                                // removed from the load center.
                                ACompareLoadCenter.getInstance().showPage(this@apply)
                                ACompareLoadCenter.getInstance().removeEntries(this@apply)

                            }

                            override fun onAdFailed(msg: String?) {
                                super.onAdFailed(msg)

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                                this@DramaAdLoadingView.callback?.invoke(false)
                            }

                            override fun onError(errorInfo: ApiResult2?) {
                                super.onError(errorInfo)

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo?.message
                                // 兜底逻辑
                                if (!hasCompleted) {
                                    hasCompleted = true
                                    this@DramaAdLoadingView.callback?.invoke(false)
                                }
                            }
                        }
                    }

                    // preload only hands the request over; the outcome arrives later through the
                    // listener above.
                    ACompareLoadCenter.getInstance().preload(request)
                }

            } else {
                // 未触发的情况
                callback?.invoke(false)
            }
        }
    }

    // 启动进度动画
    private fun startProgressAnimation() {
        // Linear from 0 to 100 over duration, so with 4000 ms the bar reads 25 at 1000 ms and 100
        // at the end. It does not repeat.
        progressAnimator ?: ValueAnimator.ofInt(0, 100).let {
            it.interpolator = LinearInterpolator()
            it.duration = duration
            it.addUpdateListener { animation ->
                progressBar?.let { bar ->
                    val newProgress = animation.animatedValue as Int
                    // Writes to the bar only when the integer value changes, since many frames map
                    // to the same step.
                    if (newProgress != bar.progress) {
                        bar.progress = newProgress
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progressBar?.progress + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newProgress
                    }
                }

            }
            progressAnimator = it // 赋值
        }

        progressAnimator?.start()
    }

    // 取消所有动画
    private fun cancelAnimators() {
        // Both cancels are null-safe, so this is a no-op for animators that were never created.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }
}
