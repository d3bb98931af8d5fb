/*
 * Shows a full-overlay success panel with a looping Lottie animation, a balance figure set by the
 * caller, and go and close buttons that forward taps to caller-supplied lambdas. On attach it
 * starts the animation and asks DataCenter for the fast ad config. A positive redPacketAutoOpenSec
 * starts a one-second countdown that ends by invoking goCallback. Detaching or dismiss() stops
 * both animation and countdown through the shared timer Disposable.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.PlayCountFormatter
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    var closeCallback: (() -> Unit)? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Runs on a tap of the go text and also when the countdown ends, so it can fire without any
     * tap.
     */
    var goCallback: (() -> Unit)? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Set only in startCloseTimer and disposed by stopAnimationAndTimer.
     */
    private var timerDisposable: Disposable? = null

    private lateinit var rootView: View

    private fun getActivity(): Activity? {
        val realActivity = if (context is Activity) context as Activity else null
        return realActivity ?: ActivityUtils.getActivityByContext(context)
    }



    /**
     * Lazy lookups resolve on first access, so none may be read before init inflates the layout.
     */
    private val animationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    private val ivGo by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val ivClose by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }

    private val tvBalanceNumUnitLeft by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNumUnitRight by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }

    private val tvBalanceNumDesc by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val autoCloseTimeTv by lazy {
        findViewById<TextView>(R.id.auto_close_time_tv)
    }


    init {
        // With attachToRoot true, inflate returns this FrameLayout itself, so rootView and this
        // are the same view.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // An empty listener makes the whole overlay clickable, so taps outside the buttons stop
        // here instead of reaching views underneath.
        rootView.setOnClickListener { }

        ivGo?.setOnClickListener {
            goCallback?.invoke()
        }

        ivClose?.setOnClickListener {
            closeCallback?.invoke()
        }

    }

    @SuppressLint("")
    private fun startCloseTimer() {
        // The config arrives by callback, when the view may already be detached; the
        // isAttachedToWindow check keeps a timer from starting after removal.
        DataCenter.getInstance().getFastAdConfig { config ->
            if (config != null && isAttachedToWindow) {
                val redPacketAutoOpenSec = config.redPacketAutoOpenSec
                if (redPacketAutoOpenSec > 0.0) {
                    // Disposing the old subscription first keeps a re-attach from running two
                    // countdowns.
                    timerDisposable?.dispose()
                    // Ticks 0, 1, 2 and so on start immediately and are handled on the main
                    // thread, so the TextView can be updated.
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The displayed remainder is the limit minus elapsed ticks: with 5.0,
                            // ticks 0 to 5 pass 5.0 down to 0.0.
                            autoCloseTimeTv?.text = "${PlayCountFormatter.format(redPacketAutoOpenSec - it)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                            // A Long tick is compared with a Double limit, so 2.5 ends at tick 3
                            // after passing -0.5 for display.
                            if (it >= redPacketAutoOpenSec) {
                                // Disposing before goCallback stops further ticks even if the
                                // callback leaves the view attached.
                                timerDisposable?.dispose()
                                goCallback?.invoke()
                            }
                        }
                }
            }
        }
    }

    /**
     * Runs on each attach, so re-attaching restarts the looping playback from the beginning.
     */
    fun startAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    fun stopAnimationAndTimer() {
        // 停止定时器
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setBalanceNum(num: String) {
        tvBalanceNum?.text = num
    }

    /**
     * Removing the view from its parent triggers onDetachedFromWindow when attached, which stops
     * everything a second time.
     */
    fun dismiss() {
        stopAnimationAndTimer()
        this.visibility = GONE
        (this.parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation starts at once, while the countdown is handed to the main service and then
        // waits for the config.
        startAnimation()
        ComponentManager.getInstance().getMainService().execute {
            startCloseTimer()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimationAndTimer()
    }
    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
