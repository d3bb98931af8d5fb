/*
 * Shows a reward dialog on top of ActivityDialog with a three-second auto-close countdown.
 * initViews binds the views and click handlers, and onStart fills the texts and title from the
 * user info. The close button, the go button and the countdown each pick resultCallback before
 * dismissing: close and timeout use the confirm callback, and go uses the cancel callback.
 * notifyDismiss then stops the timer, measures the ticket image and passes the start and end
 * locations to the chosen callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityDialog
import unnamed.BooleanIntCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3(activity: Activity) : ActivityDialog(activity) {
    private var container: ViewGroup? = null
    /**
     * Holds the running countdown subscription; it is disposed on restart, on expiry and on
     * dismissal, so no tick updates a dismissed dialog.
     */
    private var timerDisposable: Disposable? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var ticketImage: ImageView? = null
    /**
     * Chosen by whichever path dismisses the dialog and invoked in notifyDismiss; if it is still
     * null at that point, nothing is reported.
     */
    private var resultCallback: BooleanIntCallback<IntArray?, IntArray?, Unit>? = null
    private var aniContainer: ViewGroup? = null
    private var goText: TextView? = null
    private var balanceDescText: TextView? = null
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var startLocation: IntArray? = null
    /**
     * Four ints (x, y, width, height) of the ticket image in its window, or null while that image
     * has no size.
     */
    private var endLocation: IntArray? = null

    // Ticks every second and closes the dialog once the countdown runs out
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription first keeps two intervals from ticking at once if the
        // countdown is started again.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With an initial delay of 0, the tick values are 0, 1, 2, 3, so the text counts
                // 3, 2, 1, 0; at tick 3 the dialog closes, about three seconds after the start.
                autoCloseTimeText?.text = "${AUTO_CLOSE_TIME - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (it >= AUTO_CLOSE_TIME) {
                    timerDisposable?.dispose()
                    closeAndCallback()
                }
            }
    }

    private fun closeAndCallback() {
        // The callback is set before dismiss so it is already in place when notifyDismiss reads
        // it.
        resultCallback = getConfirmCallback()
        dismiss()
    }

    // Returns x, y, width and height of the view in its window, or null before it is laid out
    private fun getViewLocationAndSize(view: View): IntArray? {
        val loc = IntArray(2)
        // A view that is not laid out has zero size, so it yields null instead of a position; for
        // example, a 100×50 view at (20, 300) gives [20, 300, 100, 50].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], view.width, view.height)
        }
        return null
    }

    override fun playBalanceAnimation() {
        super.playBalanceAnimation()
        // Measures the ticket image first, so the balance animation targets its current position.
        if (ticketImage != null) endLocation = getViewLocationAndSize(ticketImage!!)
        // Without user info, no balance is shown.
        val ownerHost = getUserInfo() ?: return
        if (ownerHost.balanceVisible && aniContainer != null) {
            balanceView?.showBalance(aniContainer!!,null,endLocation, ownerHost)
        }
        // The status is compared as text; when it matches, the balance is shown even if
        // balanceVisible is false.
        if (ownerHost.status.toString() == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            if (aniContainer != null) {
                balanceView?.showBalance(aniContainer!!,null,endLocation, ownerHost)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches are ignored, so the dialog closes only through the go
        // button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setClickEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener {
            // The go button reports through the cancel callback, unlike the close button and the
            // timeout.
            resultCallback = getCancelCallback()
            balanceView?.setVisibility(View.INVISIBLE)
            dismiss()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.setVisibility(View.INVISIBLE)
            closeAndCallback()
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun notifyDismiss() {
        timerDisposable?.dispose()
        // Measures again at dismissal, so the callback gets the ticket image's latest position.
        if (ticketImage != null) endLocation = getViewLocationAndSize(ticketImage!!)
        resultCallback?.invoke(startLocation, endLocation)
        super.notifyDismiss()
    }

    /**
     * The countdown length in seconds, compared with the tick counter.
     */
    private val AUTO_CLOSE_TIME = 3L

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val ownerHost = getUserInfo() ?: return
        // The award multiplies ticketBalance, and toInt drops any fraction; for example, 7 × 0.5 =
        // 3.5 shows as 3.
        DataCenter.getInstance().getEpisodeBalanceAward {
            balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                (ownerHost.ticketBalance * it).toInt()
            }"
        }
        // When over, the title is 175dp wide and the over-title image is shown; otherwise, the
        // title is 205dp wide and that image is hidden but keeps its space.
        if (ownerHost.isOver) {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getPx(R.dimen.gz_dp_175)
                layoutParams.height = DimenUtil.getPx(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getPx(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.getPx(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            if (ownerHost.balanceVisible) goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        }
        // The amount views become visible only inside this callback, showing addedAmount with a
        // plus sign, such as "+5".
        DataCenter.getInstance().ensureDataLoaded {
            ticketImage?.visibility = View.VISIBLE
            expNumText?.visibility = View.VISIBLE
            expUnitText?.visibility = View.VISIBLE
            expNumText?.text = "+${ownerHost.addedAmount}"
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
