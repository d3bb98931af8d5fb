/*
 * Hosts one of two balance views, chosen at runtime, and forwards every BalanceCallback call to
 * it. The choice is made in async callbacks, so a call that arrives before the child is added does
 * nothing. The view is registered with EventBus only while attached, and each BalanceRefreshEvent
 * becomes a refresh on the chosen child.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceCallback
import unnamed.BalanceRefreshEvent
import unnamed.MovieTicketBalanceBean

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceCallback {

    /**
     * Stays null until the mode callback has added a child; each forwarding method checks it
     * first.
     */
    private var balanceListener: BalanceCallback? = null

    init {
        OperateModeUtil.getInstance().getRealOperateModeAsync { operateMode ->
            // operate mode 5 always uses the second balance style
            if (operateMode == OperateModeUtil.MODE_5) {
                val balanceView = DramaBalanceView2(context)
                balanceListener = balanceView
                addView(balanceView)
            } else {
                // In other modes, DramaBalanceView2 is used only when isOpen is true and style is
                // 2; any other result gives DramaBalanceView1.
                DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion { isOpen, style ->
                    if (isOpen && style == 2) {
                        val balanceView = DramaBalanceView2(context)
                        balanceListener = balanceView
                        addView(balanceView)
                    } else {
                        val balanceView = DramaBalanceView1(context)
                        balanceListener = balanceView
                        addView(balanceView)
                    }
                }
            }
        }
    }

    override fun showGuide() {
        if (balanceListener != null) {
            balanceListener?.showGuide()
        }
    }

    override fun setClickEnabled(mShow: Boolean) {
        if (balanceListener != null) {
            balanceListener?.setClickEnabled(mShow)
        }
    }

    override fun showBalance(
        container: ViewGroup?,
        topMargin: IntArray?,
        bottomMargin: IntArray?,
        movieTicketBalanceBean: MovieTicketBalanceBean
    ) {
        // The wrapper is made visible even if no child has been chosen yet.
        visibility = VISIBLE
        if (balanceListener != null) {
            balanceListener?.showBalance(container, topMargin, bottomMargin, movieTicketBalanceBean)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistering on detach, so events stop once the view leaves
        // the window.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        if (balanceListener != null) {
            // Returns false when there is no child.
            return balanceListener?.onBackPressed()?:false
        }
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        if (balanceListener != null) {
            balanceListener?.refresh()
        }
    }


    /**
     * Delivered on the main thread; the event's contents are not used, it only triggers refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(data: BalanceRefreshEvent) {
        refresh()
    }
}
