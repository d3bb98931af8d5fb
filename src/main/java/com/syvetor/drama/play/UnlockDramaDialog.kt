/*
 * Shows a non-cancelable-by-default dialog that offers to unlock a drama episode, picks one of
 * several layouts by a style number, and turns each way of leaving it into a caller-supplied
 * Runnable. show(dramaItem, episode, style) stores its arguments before calling show(), so
 * getLayoutResource, init and onStart see them. It then calls checkStartOpenTimber, which may
 * start a once-per-second countdown that dismisses the dialog on its own. Buttons, back press and
 * the countdown write their action into `runnable` before dismissing. callDismiss stops the
 * countdown and runs that stored action, so the last writer wins.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Read by getLayoutResource and init, so it must be set through show(dramaItem, episode,
     * style) before the layout is inflated; the default 1 selects the base layout.
     */
    private var style: Int = 1

    /**
     * Read only in init, so changing it after the dialog is first shown has no effect on
     * cancelability.
     */
    var enableBackPressedCancel: Boolean = false

    /**
     * closeRunnable, openRunnable, openTimeOutRunnable and backPressedRunnable are only copied
     * into runnable and run after dismissal, while gotoMemberRunnable runs at once without
     * dismissing.
     */
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    /**
     * Held so the countdown can be stopped both on timeout and from callDismiss.
     */
    private var openTimberDisposable: Disposable? = null

    /**
     * Action to run after the next callDismiss; null means dismissing does nothing further.
     */
    private var runnable: Runnable? = null

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var addBalance: String? = null

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * Remote config, when present, overwrites the total; a null config keeps the previous total,
     * so on the first run it stays 0 and the label is hidden. The first label shows whole seconds,
     * e.g. a total of 5.9 shows 5.
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                if (fastAdConfig != null) {
                    countDownTotalSecond = fastAdConfig.redPacketAutoOpenSec.toDouble()
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.run {
                        visibility = View.VISIBLE
                        text = "${countDownTotalSecond.toInt()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        startOpenTimber()
                    }
                } else {
                    timberTv?.run {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Must be set through enableStartOpenTimber before show(dramaItem, episode, style), which
     * checks it right after showing.
     */
    private var isEnableStartOpenTimber = false

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    /**
     * 可领取现金
     */
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }

    /**
     * countDownSecond counts ticks handled while not paused; countDownTotalSecond is the
     * configured length in seconds.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0

    //暂停开启计时
    private var pauseOpenCountDown: Boolean = false

    /**
     * Ticks start one second after subscribing and are handled on the main thread, so views can be
     * touched directly.
     */
    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        openTimberDisposable =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { aLong ->
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // With a total of 5: first tick gives 5-1-0=4, later ticks 3, 2, 1, and the
                    // fifth gives 0, so the dialog closes about 5 seconds after starting.
                    val timerCounter: Int = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.run {
                        text = "$timerCounter${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    }
                    // The return skips the increment; the subscription is disposed before dismiss
                    // so no further tick can select another action.
                    if (timerCounter <= 0) {
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }
                    countDownSecond++
                }
            }
    }

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }


    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }

    /**
     * Only styles 2, 3, 4 and 7 have their own layout; every other value, including 1 and 8, uses
     * the base layout.
     */
    override fun getLayoutResource(): Int {

        return when {
            style == 2 -> {
                R.layout.gz_drama_un_lock_drama_dialog2
            }
            style == 3 -> {
                R.layout.gz_drama_un_lock_drama_dialog3
            }
            style == 4 -> {
                R.layout.gz_drama_un_lock_drama_dialog4
            }
            style == 7 -> {
                R.layout.gz_drama_un_lock_drama_dialog7
            }
            else -> {
                R.layout.gz_drama_un_lock_drama_dialog
            }
        }
    }

    /**
     * Disposing before running the action keeps a late tick from firing after the dialog is gone.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    override fun init() {
        super.init()
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        // Touches outside never close the dialog, whatever enableBackPressedCancel says.
        setCanceledOnTouchOutside(false)

        // Style 8 uses the base layout but also swaps the open button image; styles with no case
        // fall to the else texts.
        when (style) {
            2 -> {
                tvUnlockTitle1?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            3 -> {
                tvUnlockTitle1?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

            }
            4 -> {
                tvTitle?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            8 -> {
                tvUnlockTitle1?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivOpen?.run {
                    setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
                }
            }
            else -> {
                tvUnlockTitle1?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Open and close store their action before dismissing, so the action runs from callDismiss
        // after the dialog has closed.
        findViewById<View>(R.id.iv_open)?.run {
            setOnClickListener {
                runnable = openRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        findViewById<View>(R.id.iv_close)?.run {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // Clears any pending action and runs gotoMemberRunnable while the dialog stays open, so a
        // later dismissal runs nothing unless another action is stored first.
        findViewById<View>(R.id.iv_member)?.run {
            setOnClickListener {
                runnable = null
                gotoMemberRunnable?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // The label is filled asynchronously from DataCenter with the callback value's string
        // form.
        DataCenter.getInstance().getGlobalAdAwardTicket { advise ->
            tvUnlockitle?.text = advise.toString()
        }
    }

    override fun onBackPressed() {
        // When the dialog is not cancelable, Dialog.onBackPressed leaves it open, yet
        // backPressedRunnable stays stored until another action replaces it.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Ids longer than 8 characters keep their first 7 plus a fixed suffix, e.g. a 10-character
        // id becomes 7 characters plus the suffix; an id of exactly 8 is shown whole.
        var id = dramaItem?.dramaId
        if (id != null && id.length > 8) {
            id = "${id.substring(0, 7)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        }
        // A null addBalance leaves the label as the layout defines it; an empty one gets fixed
        // text, any other value is placed between two fixed fragments and parsed as HTML.
        addBalance?.run {
            val canGetText = StringBuilder()
            if (this == "") {
                canGetText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                canGetText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                canGetText.append(this)
                canGetText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            canGetMoneyTv?.text = Html.fromHtml(canGetText.toString())
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        tvTitleContent?.text = "$id ${episode?.episodeLabel}"
    }

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // The subscription keeps ticking, but ticks while paused change nothing, so with 3 seconds
        // left the label stays at 3 until resumeOpenTimber.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * The fields must be assigned before show(), because init and onStart run during show() and
     * read them; the timer check comes after, once the views exist.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }
}
