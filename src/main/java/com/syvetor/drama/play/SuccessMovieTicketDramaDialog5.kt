/*
 * Shows a reward dialog whose title, button text and visible reward row are chosen from the user
 * info returned by getUserInfo when the dialog starts. onStart configures the views, may start a
 * three-second auto-close countdown and, once DataCenter data is loaded, picks either a balance
 * row or an experience row based on exchangeValue. On dismissal, by button, close icon or
 * countdown, it records the on-screen bounds of the visible reward images and passes them to the
 * result callback that the dismiss path selected. playBalanceAnimation takes the same bounds and
 * can hand them to the balance view for an animation.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityDialog
import unnamed.BooleanIntCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5(
    context: Activity
) : ActivityDialog(context) {
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null
    private var autoCloseTimeText: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null
    /**
     * Chosen just before dismiss() and invoked from notifyDismiss with the red pocket bounds first
     * and the ticket bounds second; if nothing set it, no callback runs.
     */
    private var resultCallback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Shared by playBalanceAnimation and notifyDismiss, each of which refreshes it from whichever
     * reward group is visible; it keeps its last value when neither group is visible.
     */
    private var ticketBounds: IntArray? = null
    private var redPocketBounds: IntArray? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Looked up on the first read of balanceGroup or expGroup rather than in initViews, and then
     * reused for every later read.
     */
    private val balanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }
    private val balanceGroup: Group? get() = balanceGroupLazy.value
    private val expGroup: Group? get() = expGroupLazy.value

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initViews() {
        super.initViews()
        // With both flags off, the back key and outside touches do not dismiss the dialog, so the
        // result callback is set only by the go button, the close icon or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Clicks on the balance view are disabled; it is used here only to show the balance
        // animation.
        balanceView?.setClickEnabled(false)
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            onGoClick()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick()
        }
        // The second ticket image and the red pocket share one drawable, while the first ticket
        // image gets a different one.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun onGoClick() {
        // The go button picks the cancel callback, whereas the close icon and the countdown pick
        // the confirm callback through confirmAndDismiss.
        resultCallback = getCancelCallback()
        // The balance view is hidden before dismiss() so it is not visible while the dialog
        // closes.
        balanceView?.visibility = View.INVISIBLE
        dismiss()
    }

    private fun onCloseClick() {
        balanceView?.visibility = View.INVISIBLE
        confirmAndDismiss()
    }

    // Ticks once per second and dismisses the dialog after three seconds.
    private fun startCountdown() {
        // Disposing any earlier subscription keeps a repeated onStart from running two countdowns
        // that would each call confirmAndDismiss.
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { elapsed ->
                autoCloseTimeText?.text = "${3 - elapsed}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // interval emits 0 at once and then 1, 2 and 3 a second apart, so the label counts
                // 3, 2, 1, 0 and the dialog closes about three seconds after the start.
                if (elapsed >= 3) {
                    countdownDisposable?.dispose()
                    confirmAndDismiss()
                }
            }
    }

    private fun confirmAndDismiss() {
        resultCallback = getConfirmCallback()
        dismiss()
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view is not laid out.
    private fun View.computeBounds(): IntArray? {
        val location = IntArray(2)
        return if (width > 0 && height > 0) {
            this.getLocationInWindow(location)
            intArrayOf(location[0], location[1], width, height)
        } else {
            null
        }
    }

    override fun notifyDismiss() {
        // Stops the countdown so it cannot call confirmAndDismiss again after the dialog has gone.
        countdownDisposable?.dispose()
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketBounds = it.computeBounds() }
            redPocketImage?.let { redPocketBounds = it.computeBounds() }
        }
        // When both groups are visible, this check runs second, so the second ticket image's
        // bounds replace those of the first.
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let { ticketBounds = it.computeBounds() }
        }
        // Either array can be null if its view had no size or was never measured; the callback has
        // to handle that.
        resultCallback?.invoke(redPocketBounds, ticketBounds)
        super.notifyDismiss()
    }

    override fun playBalanceAnimation() {
        // Bounds are taken after the base animation call, using the same group checks and
        // overwrite order as notifyDismiss.
        super.playBalanceAnimation()
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketBounds = it.computeBounds() }
            redPocketImage?.let { redPocketBounds = it.computeBounds() }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let { ticketBounds = it.computeBounds() }
        }
        val host = getUserInfo() ?: return
        // The animation runs only for a matching showType and a present animation container;
        // otherwise the bounds are still stored for notifyDismiss.
        if (host.showType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val container = animContainer ?: return
            balanceView?.showBalance(container, ticketBounds, redPocketBounds, host)
        }
    }

    @SuppressLint
    override fun onStart() {
        super.onStart()
        // Without user info, onStart leaves every view as initViews set it and starts no
        // countdown.
        val host = getUserInfo() ?: return
        if (host.enabled) {
            autoCloseTimeText?.apply {
                visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }
        // The product of ticketCount and the balance award is converted with toInt(), so a
        // fractional product such as 4.5 is shown as 4.
        DataCenter.getInstance().getEpisodeBalanceAward { balance ->
            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (host.ticketCount * balance).toInt() + ""
        }
        // isSuccess is tested before isOver, so a host with both flags set gets the success
        // layout.
        if (host.isSuccess) {
            titleImage?.apply {
                layoutParams.width = DimenUtil.adaptive(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.adaptive(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                // The layout params are changed in place, so requestLayout() is needed for the new
                // width and height to take effect.
                requestLayout()
            }
            val resultCode = DataCenter.getInstance().redPocketValue
            val userUtil = UserUtil
            // Any of the four result codes selects one go-button text; every other redPocketValue
            // selects the other text.
            if (userUtil.isResultCode12(resultCode) || userUtil.isResultCode13(resultCode) ||
                userUtil.isResultCode14(resultCode) || userUtil.isResultCode15(resultCode)
            ) {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            successOverTitle?.visibility = View.INVISIBLE
        } else if (host.isOver) {
            titleImage?.apply {
                layoutParams.width = DimenUtil.adaptive(R.dimen.gz_dp_175)
                layoutParams.height = DimenUtil.adaptive(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitle?.visibility = View.VISIBLE
        } else {
            titleImage?.apply {
                layoutParams.width = DimenUtil.adaptive(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.adaptive(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitle?.visibility = View.INVISIBLE
        }

        // The group whose visibility is set here later decides, in playBalanceAnimation and
        // notifyDismiss, which image bounds go to the result callback.
        DataCenter.getInstance().ensureDataLoaded {
            // A zero or negative exchangeValue shows only the experience row with the ticket
            // count; a positive value shows the balance row, the red pocket and the experience
            // value.
            if (host.exchangeValue <= 0.0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                balanceGroup?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                expGroup?.visibility = View.VISIBLE
                moveTicket2Image?.visibility = View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicket2Image?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE
                balanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }
            // Both the experience-only row and the balance row show ticketCount, so a count of 2
            // appears as "+2" in whichever row is visible.
            expNum2Text?.text = "+${host.ticketCount}"
            expNumText?.text = "+${host.expValue}"
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumText?.text = "+${host.ticketCount}"
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
