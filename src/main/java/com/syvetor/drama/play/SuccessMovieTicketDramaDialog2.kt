/*
 * Shows a reward dialog for the data returned by getUserInfo(), switching between a balance layout
 * and an experience layout, and passes the on-screen positions of the reward icons to a callback
 * when it closes. initViews binds the views and wires the go and close buttons. onStart picks a
 * title for the success, over or other state, starts an optional three-second auto-close, and
 * fills the reward texts once DataCenter answers. Each exit path stores a confirm or cancel
 * callback in resultCallback before dismissing, and notifyDismiss measures the icon rects and
 * hands them to that callback.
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityDialog
import unnamed.BooleanIntCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity)
    : ActivityDialog(activity) {

    private var expNumView: TextView? = null
    private var expNum2View: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null

    private var autoCloseTimeView: TextView? = null

    private var balanceDescView: TextView? = null

    private var containerView: ViewGroup? = null

    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var moveTicket2View: ImageView? = null

    private var redPocketView: ImageView? = null

    /**
     * Holds the running auto-close timer so that a restart or notifyDismiss can stop it.
     */
    private var countdownDisposable: Disposable? = null

    private var balanceUnitView: TextView? = null
    private var balanceNumView: TextView? = null

    /**
     * Window rect [x, y, width, height] of whichever ticket icon was visible when last measured;
     * null until measured with a nonzero size. It is passed to showBalance and as the second
     * argument of resultCallback.
     */
    private var ticketRect: IntArray? = null
    /**
     * Rect of redPocketView, measured only while the balance group is visible; it keeps its last
     * value when only the experience group shows.
     */
    private var balanceRect: IntArray? = null

    /**
     * Stays null until a button or the countdown picks the confirm or cancel callback just before
     * dismissing; notifyDismiss invokes whatever it holds at that point, so a dismissal by any
     * other route reports nothing.
     */
    private var resultCallback: BooleanIntCallback<IntArray?, IntArray?, Unit>? = null

    private var balanceView: DramaBalanceView? = null

    private var aniContainer: ViewGroup? = null

    private var ticketTitleView: TextView? = null

    private var goView: TextView? = null

    /**
     * Group lookups wait until their first read and are then cached, so later reads reuse the same
     * view.
     */
    private val balanceGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private val balanceGroupView: Group? by balanceGroupLazy

    private val expGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private val expGroupView: Group? by expGroupLazy

    // Ticks once per second and closes the dialog after three seconds.
    @SuppressLint("")
    private fun startCountdown() {
        // Stops any earlier timer so that a second onStart does not leave two timers racing to
        // dismiss.
        countdownDisposable?.dispose()

        // The interval emits 0 at once and then every second; ticks are moved to the main thread
        // because they update a TextView and dismiss the dialog.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { countdown ->
                autoCloseTimeView?.text = (3 - countdown).toString() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // Ticks 0, 1, 2 and 3 show 3, 2, 1 and 0; at tick 3, three seconds after start,
                // the timer stops itself and closes with the confirm callback.
                if (countdown >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun initViews() {
        super.initViews()

        // With back presses and outside taps disabled, the dialog closes only through the go
        // button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)

        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicket2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)

        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)

        expUnitView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        expNum2View = findViewById(R.id.tv_exp_num2)

        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        ticketTitleView = findViewById(R.id.tv_tickect_title)

        balanceDescView = findViewById(R.id.tv_balance_desc)

        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setClickEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)

        goView = findViewById(R.id.iv_go)
        goView?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // Go stores the cancel callback, whereas close and the countdown store the confirm one;
        // the balance view is hidden first so it is not left showing while the dialog goes away.
        goView?.setOnClickListener {
            resultCallback = getCancelCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        moveTicket2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Shared by the close button and the countdown: it chooses the confirm callback, so
     * notifyDismiss reports the rects through it.
     */
    private fun dismissWithCallback() {
        resultCallback = getConfirmCallback()
        dismiss()
    }

    // Returns [x, y, width, height] in window coordinates, or null while the view is not laid out.
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A zero width or height means the view has not been laid out, so its location would mean
        // nothing; e.g. a 120x80 view at window point (40, 300) gives [40, 300, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(
                location[0],
                location[1],
                view.width,
                view.height
            )
        }
        return null
    }

    override fun playBalanceAnimation() {
        super.playBalanceAnimation()

        // Rects are measured from whichever group is visible. If both are visible, the experience
        // ticket overwrites ticketRect; if neither is, the previous rects stay.
        if (balanceGroupView?.visibility == View.VISIBLE) {
            moveTicketView?.let { ticketView ->
                this.ticketRect = getViewRect(ticketView)
            }

            redPocketView?.let { redPocketView ->
                this.balanceRect = getViewRect(redPocketView)
            }
        }
        if (expGroupView?.visibility == View.VISIBLE) {
         moveTicket2View?.let { ticketView ->
                this.ticketRect = getViewRect(ticketView)
            }
        }

        // The animation runs only for a successful result and needs the overlay container as its
        // parent.
        val episodeRewardData = getUserInfo()
        if (episodeRewardData != null && episodeRewardData.isSuccess) {
            aniContainer?.let {
                balanceView?.showBalance(it,ticketRect,balanceRect,episodeRewardData)
            }
        }
    }

    override fun notifyDismiss() {
        // The timer is stopped first so it cannot fire dismissWithCallback again while the dialog
        // is closing.
        countdownDisposable?.dispose()
        // Rects are measured again here because the views may have moved or changed visibility
        // since playBalanceAnimation.
        if (balanceGroupView?.visibility == View.VISIBLE) {
            moveTicketView?.let { ticketView ->
                this.ticketRect = getViewRect(ticketView)
            }

            redPocketView?.let { redPocketView ->
                this.balanceRect = getViewRect(redPocketView)
            }
        }
        if (expGroupView?.visibility == View.VISIBLE) {
            moveTicket2View?.let { ticketView ->
                this.ticketRect = getViewRect(ticketView)
            }
        }

        // The balance rect comes first and the ticket rect second; either may be null if its view
        // was never measured with a nonzero size.
        resultCallback?.invoke(balanceRect, ticketRect)
        super.notifyDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // When getUserInfo() returns null nothing below runs, so the dialog keeps the state set in
        // initViews.
        getUserInfo()?.let { episodeRewardData ->
            if (episodeRewardData.hasCountdown) {
                autoCloseTimeView?.visibility = View.VISIBLE
                autoCloseTimeView?.let { startCountdown() }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }


            // The description ends with remainingTickets times the rate from DataCenter, cut down
            // by toInt; e.g. 3 tickets at rate 0.5 give 1.5, shown as 1.
            DataCenter.getInstance().getEpisodeBalanceAward { addRate ->
                balanceDescView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + "${(episodeRewardData.remainingTickets * addRate).toInt()}" + ""
            }

            // isSuccess is checked before isOver, so a result with both flags gets the success
            // title at 205 by 40; only the over state uses the 175-wide title and shows
            // successOverTitleView.
            if (episodeRewardData.isSuccess) {
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleView?.visibility = View.INVISIBLE
            } else if (episodeRewardData.isOver) {
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                // Any other state looks the same as success, with the over badge hidden.
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleView?.visibility = View.INVISIBLE
            }

            // Layout visibility is chosen inside this DataCenter callback, so the views keep their
            // layout defaults until it answers; zero or negative remainingTickets selects the
            // experience layout.
            DataCenter.getInstance().ensureDataLoaded { balanceInfo ->
                if (episodeRewardData.remainingTickets <= 0) {
                    // With no tickets left, moveTicket2View and the second number and unit replace
                    // the balance layout; this choice decides which rect branch
                    // playBalanceAnimation and notifyDismiss take.
                    moveTicketView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE

                    ticketTitleView?.visibility = View.INVISIBLE
                    balanceGroupView?.visibility = View.INVISIBLE

                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE

                    expGroupView?.visibility = View.VISIBLE
                    moveTicket2View?.visibility = View.VISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE
                } else {
                    // With tickets remaining, the balance group and red pocket show together with
                    // the first experience number and unit.
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicket2View?.visibility = View.INVISIBLE

                    expGroupView?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE

                    balanceGroupView?.visibility = View.VISIBLE
                    moveTicketView?.visibility = View.VISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE

                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }
                // Texts for both layouts are set whichever one is visible; expNum2View and
                // balanceNumView both show expReward, while expNumView shows ticketReward.
                expNum2View?.text = "+${episodeRewardData.expReward}"
                expNumView?.text = "+${episodeRewardData.ticketReward}"
                expUnitView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )

                balanceNumView?.text = "+${episodeRewardData.expReward}"
                balanceUnitView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )


            }
        }
    }
}
