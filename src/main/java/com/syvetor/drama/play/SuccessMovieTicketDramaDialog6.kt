/*
 * Shows a non-cancelable movie-ticket reward dialog. Its title image and button text change
 * depending on whether the user's ticket is expired or eligible. The reward and balance figures
 * are filled in once DataCenter has loaded balance data. The go button, the close button and the
 * countdown each store a callback in dismissCallback and then call dismiss. notifyDismiss stops
 * the countdown and passes that callback the window rectangles held in targetRect and ticketRect.
 * playBalanceAnimation measures the ticket image before handing it to the balance view.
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
import unnamed.PlayCountFormatter
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog6(activity: Activity) : ActivityDialog(activity) {
    private var containerView   : ViewGroup?=null
    private var titleImage: ImageView? = null
    //过期标题
    private var successOverTitle: ImageView? = null
    private var ticketImage: ImageView? = null
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceDescText: TextView? = null
    private var countdownText: TextView? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null

    private var floatContainer: ViewGroup? = null
    private var targetRect: IntArray? = null
    /**
     * Holds [x, y, width, height] of ticketImage in window coordinates, or null if the image had
     * no size when measured. It is refreshed in playBalanceAnimation and again in notifyDismiss.
     */
    private var ticketRect: IntArray? = null
    /**
     * Chosen just before dismiss, as either the confirm or the cancel callback, and invoked from
     * notifyDismiss with targetRect and ticketRect. When null, nothing is called.
     */
    private var dismissCallback: BooleanIntCallback<IntArray?, IntArray?, Unit>? = null
    private var countdownDisposable: Disposable?=null

    @SuppressLint("")
    private fun startCountdown(){
        // Disposes any running countdown so that a restart never leaves two timers both updating
        // the text and dismissing.
        countdownDisposable?.dispose()
        // Emits 0, 1, 2, 3… one per second starting immediately. Values are observed on the main
        // thread because the subscriber updates views.
        countdownDisposable = Observable.interval(0L,1L,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l->
                countdownText?.setText((3-l).toString()+StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Ticks 0 through 3 display 3, 2, 1 and 0. On the tick that shows 0, about three
                // seconds in, the timer stops and the dialog closes through the confirm path.
                if (l >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    private fun dismissWithCallback() {
        // Must be assigned before dismiss, because notifyDismiss reads dismissCallback while the
        // dialog closes.
        dismissCallback = getConfirmCallback()
        dismiss()
    }

    override fun playBalanceAnimation() {
        super.playBalanceAnimation()

        // 获取 ticketImage 的位置信息
        ticketImage?.let { ticketRect = it.getViewRect() }

        // Without user info no balance is shown, although ticketRect has already been captured
        // above.
        val bean = getUserInfo() ?: return
        // 显示余额动画
        if (bean.isEligible && floatContainer != null && balanceView!=null) {
            // Passes floatContainer, the ticket image's rectangle and the user info to
            // showBalance.
            balanceView?.showBalance(
                floatContainer!!,
                null,
                ticketRect,
                bean

            )
        }

        if (bean.actionText == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && floatContainer != null &&  balanceView!=null) {
                balanceView?.showBalance(
                    floatContainer!!,
                    null,
                    ticketRect,
                    bean
                )

        }

    }


    /**
     * Returns the view's window position plus its size. For example, a 200×100 view at window
     * point (40, 300) gives [40, 300, 200, 100].
     */
    private fun View.getViewRect(): IntArray? {
        val location = IntArray(2)
        // A view that hasn't been laid out has zero width or height, so null is returned instead
        // of a meaningless location.
        return if (width > 0 && height > 0) {
            getLocationInWindow(location)

            intArrayOf(location[0], location[1], width, height)
        } else {
            null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun initViews() {
        super.initViews()
        // The back key and outside taps cannot cancel the dialog, so closing goes through the go
        // button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)

        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        countdownText = findViewById(R.id.auto_close_time_tv)
        countdownText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceView = findViewById(R.id.drama_balance_view)
        //控制余额播放动画
        balanceView?.setClickEnabled(false)
        floatContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        goButton?.setOnClickListener(View.OnClickListener {
            // The go button selects the cancel callback, while the close button and the countdown
            // select the confirm callback. The balance view is hidden before dismissing.
            dismissCallback = getCancelCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        })
        findViewById<View>(R.id.iv_close)?.setOnClickListener(View.OnClickListener {
            //主动关闭
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        })

        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun notifyDismiss() {
        // Stops the countdown first so that a late tick cannot call dismissWithCallback again and
        // replace the chosen callback.
        countdownDisposable?.dispose()

        // 获取 ticketImage 的位置信息
        ticketImage?.let { ticketRect = it.getViewRect() }

        // 回调关闭，传递位置信息
        dismissCallback?.invoke(targetRect,ticketRect)
        super.notifyDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // All title, button and reward updates need user info. Without it, the views keep what
        // initViews set.
        val bean = getUserInfo() ?: return

        //过期时修改标题和按钮文案
        if (bean.isExpired) {
            // Expired: uses a 175dp-wide title image, the expired button text, and shows the
            // over-title.
            titleImage?.let {
                it.layoutParams.width = DimenUtil.getPixelSize(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtil.getPixelSize(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            successOverTitle?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                // Not expired: uses a 205dp-wide title image, and the button text depends on
                // isEligible.
                it.layoutParams.width = DimenUtil.getPixelSize(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtil.getPixelSize(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            if (bean.isEligible) {
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            successOverTitle?.visibility = View.INVISIBLE
        }

        // 获取余额信息后更新奖励展示
        DataCenter.getInstance().ensureDataLoaded { balanceInfo ->
            ticketImage?.visibility = View.VISIBLE
            expNumText?.visibility = View.VISIBLE
            expUnitText?.visibility = View.VISIBLE
            // Shows the ticket value with a leading plus sign, so a ticketValue of 5 gives "+5".
            expNumText?.text = "+${bean.ticketValue}"
            expUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The reward amount comes from PlayCountFormatter.multiplyDouble applied to
            // withdrawMinMoney and ticketCount. Only a positive result is shown.
            val amount = PlayCountFormatter.multiplyDouble(balanceInfo.withdrawMinMoney, bean.ticketCount.toDouble())
            if (amount > 0) {
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${PlayCountFormatter.format(amount)}"+StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceDescText?.visibility = View.VISIBLE
            } else {
                balanceDescText?.text = ""
                // INVISIBLE rather than GONE keeps the description's space in the layout, so
                // neighbouring views do not move.
                balanceDescText?.visibility = View.INVISIBLE
            }

        }
    }
}
