/*
 * Shows a non-cancelable reward dialog with four layouts. The operate mode from OperateModeUtil
 * picks the experience-points layout (MODE_4, MODE_5) or the movie-ticket layout (every other
 * mode). The user info's ticketBalance picks the balance variant (above zero) or the plain variant
 * (zero or less). initViews binds views, sets fixed labels and picks images and margins by mode.
 * onStart sets the title and button text, then shows groups and fills numbers once DataCenter data
 * is loaded. Each button stores a callback and dismisses; notifyDismiss then measures the visible
 * reward images and passes their window rects to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ActivityDialog
import unnamed.BooleanIntCallback
import unnamed.DimenUtil
import unnamed.PlayCountFormatter
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog1(activity: Activity) : ActivityDialog(activity) {

    private var container: ViewGroup? = null
    private var title: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var moveTicket: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc2: TextView? = null
    private var balanceDesc: TextView? = null
    /**
     * Stays null until one of the two buttons is tapped; if it is still null, the safe call in
     * notifyDismiss invokes nothing.
     */
    private var callback: BooleanIntCallback<IntArray?, IntArray?, Unit>? = null
    private var moveTicket2: ImageView? = null
    /**
     * Holds [x, y, width, height] in window coordinates, measured in notifyDismiss from moveTicket
     * in the balance variant or moveTicket2 in the plain variant. It is null if that view had no
     * size. It keeps its earlier value when neither relevant group is visible.
     */
    private var ticketRect: IntArray? = null
    private var redPocket: ImageView? = null
    private var ticketNum2: TextView? = null
    private var expNum: TextView? = null
    private var expNum2: TextView? = null
    private var ticketTitle: TextView? = null
    private var goButton: TextView? = null
    private var ticketDesc: TextView? = null
    private var tv_exp_unit: TextView? = null
    private var tv_exp_unit2: TextView? = null
    private var tv_balance_unit: TextView? = null
    private var tv_balance_num: TextView? = null
    /**
     * Same [x, y, width, height] form as ticketRect, but measured from redPocket, and only when a
     * balance group is visible at dismissal.
     */
    private var redPocketRect: IntArray? = null
    /**
     * Each Group is looked up on first access, and the result, including a null, is cached for the
     * dialog's lifetime. First access happens inside onStart's data callback or in notifyDismiss,
     * never in initViews.
     */
    private val groupTickectBalance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { findViewById<Group>(R.id.g_tickect_balance) }
    private val groupExpBalance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { findViewById<Group>(R.id.g_exp_balance) }
    private val groupExp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { findViewById<Group>(R.id.g_exp) }
    private val groupTickect by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { findViewById<Group>(R.id.g_tickect) }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog

    }

    override fun initViews() {
        super.initViews()
        // With back press and outside touches disabled, this class calls dismiss only from the two
        // button handlers, which both set callback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.container = findViewById(R.id.container)
        this.successOverTitle = findViewById(R.id.iv_success_over_title)
        this.title = findViewById(R.id.iv_title)
        this.moveTicket = findViewById(R.id.iv_move_tickect)
        this.moveTicket2 = findViewById(R.id.iv_move_tickect2)
        this.redPocket = findViewById(R.id.iv_red_pocket)
        this.ticketNum = findViewById(R.id.tv_tickect_num)
        this.ticketNum2 = findViewById(R.id.tv_tickect_num2)
        this.ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // Fixed labels are written once here. goButton's text is replaced again in onStart
        // according to isOver.
        this.ticketTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tv_tickect_desc2 = findViewById<TextView>(R.id.tv_tickect_desc2)
        this.ticketDesc2 = tv_tickect_desc2
        this.ticketDesc2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.expNum = findViewById(R.id.tv_exp_num)
        this.tv_exp_unit = findViewById(R.id.tv_exp_unit)
        this.tv_exp_unit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        this.tv_exp_unit2 = findViewById(R.id.tv_exp_unit2)
        this.tv_exp_unit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.expNum2 = findViewById(R.id.tv_exp_num2)
        this.tv_balance_num = findViewById(R.id.tv_balance_num)
        this.tv_balance_unit = findViewById(R.id.tv_balance_unit)
        this.tv_balance_unit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.balanceDesc = findViewById(R.id.tv_balance_desc)
        this.ticketDesc = findViewById(R.id.tv_tickect_desc)
        this.ticketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.ticketTitle = findViewById(R.id.tv_tickect_title)
        this.ticketTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.goButton = findViewById(R.id.iv_go)
        this.goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Close and go both route to handlers that choose which callback notifyDismiss will run.
        this.goButton?.setOnClickListener { onGoClick(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        // In MODE_4 and MODE_5, moveTicket2 and redPocket get the experience image and moveTicket
        // gets the red-pocket image, with a 100dp top margin. Any other mode uses ticket images
        // for moveTicket and moveTicket2 and the red-pocket image for redPocket, with 88dp. The
        // margin is written into the existing params, so the cast throws if the parent is not a
        // ConstraintLayout.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                // modes 4 and 5 show experience points instead of movie tickets
                OperateModeUtil.MODE_4, OperateModeUtil.MODE_5 -> {
                    //电子经验券弹框
                    moveTicket2?.setImageResource(R.drawable.hh_drama_detail_exp)
                    redPocket?.setImageResource(R.drawable.hh_drama_detail_exp)

                    moveTicket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    moveTicket?.layoutParams?.let {
                        (it as ConstraintLayout.LayoutParams).topMargin = DimenUtil.toPixel(R.dimen.gz_dp_100) }
                    redPocket?.layoutParams?.let {
                        (it as ConstraintLayout.LayoutParams).topMargin = DimenUtil.toPixel(R.dimen.gz_dp_100) }
                }
                else -> {
                    moveTicket2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                    moveTicket?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    redPocket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    moveTicket?.layoutParams?.let {
                        (it as ConstraintLayout.LayoutParams).topMargin = DimenUtil.toPixel(R.dimen.gz_dp_88)
                    }
                    redPocket?.layoutParams?.let {
                        (it as ConstraintLayout.LayoutParams).topMargin = DimenUtil.toPixel(R.dimen.gz_dp_88)
                    }
                }
            }
        }
    }


    /**
     * Returns [x, y, width, height] from getLocationInWindow plus the view's size. For example, a
     * 120x80 view at window position (40, 300) gives [40, 300, 120, 80]. A zero or negative width
     * or height returns null, such as for a view that was never laid out.
     */
    private fun computeViewRect(view: View): IntArray? {
        val rect = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(rect)
        return intArrayOf(rect[0], rect[1], view.width, view.height)
    }

    /**
     * When getUserInfo returns null, the whole body is skipped: title, button text, group
     * visibility and numbers all keep their layout or initViews values.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val dialogHost = getUserInfo()
        if (dialogHost != null) {
            // The over state uses a fixed 175x40dp title with the over image and shows
            // successOverTitle whatever the mode.
            if (dialogHost.isOver) {
                title?.apply {
                    this.layoutParams.width = DimenUtil.toPixel(R.dimen.gz_dp_175)
                    this.layoutParams.height = DimenUtil.toPixel(R.dimen.gz_dp_40)
                    requestLayout()
                }
                title?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                // The not-over title is 40dp high and 205dp wide in MODE_4/MODE_5 or 142dp wide
                // otherwise. requestLayout runs after both size fields are set, so the new size is
                // applied in one pass.
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    title?.apply {
                        this.layoutParams.height = DimenUtil.toPixel(R.dimen.gz_dp_40)
                        when (mode) {
                            OperateModeUtil.MODE_4, OperateModeUtil.MODE_5 -> {
                                this.layoutParams.width = DimenUtil.toPixel(R.dimen.gz_dp_205)
                                title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                            }
                            else -> {
                                this.layoutParams.width = DimenUtil.toPixel(R.dimen.gz_dp_142)
                                title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                            }
                        }
                        requestLayout()
                    }
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE rather than GONE keeps successOverTitle's space, so surrounding
                // constraints stay put between the over and not-over states.
                successOverTitle?.visibility = View.INVISIBLE
            }

            // Visibility and numbers are set only after DataCenter delivers info, because the
            // ticket layout's balanceDesc needs info.cashbackRate. The mode is looked up again
            // inside that callback.
            DataCenter.getInstance().ensureDataLoaded { info ->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    when (mode) {
                        OperateModeUtil.MODE_4, OperateModeUtil.MODE_5 -> {
                            // A balance of zero or less picks the plain experience layout: only
                            // groupExp, moveTicket2, expNum2 and tv_exp_unit2 are shown. The other
                            // branch shows groupExpBalance, moveTicket, redPocket, the balance
                            // number and unit, and the experience number and unit.
                            if (dialogHost.ticketBalance <= 0) {
                                groupTickectBalance?.visibility = View.INVISIBLE
                                moveTicket?.visibility = View.INVISIBLE
                                redPocket?.visibility = View.INVISIBLE
                                tv_balance_num?.visibility = View.INVISIBLE
                                tv_balance_unit?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                groupExpBalance?.visibility = View.INVISIBLE
                                tv_exp_unit?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                groupTickect?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                ticketDesc2?.visibility = View.INVISIBLE
                                groupExp?.visibility = View.VISIBLE
                                moveTicket2?.visibility = View.VISIBLE
                                expNum2?.visibility = View.VISIBLE
                                tv_exp_unit2?.visibility = View.VISIBLE
                            } else {
                                groupTickectBalance?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                groupTickect?.visibility = View.INVISIBLE
                                moveTicket2?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                ticketDesc2?.visibility = View.INVISIBLE
                                groupExp?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                tv_exp_unit2?.visibility = View.INVISIBLE
                                groupExpBalance?.visibility = View.VISIBLE
                                moveTicket?.visibility = View.VISIBLE
                                redPocket?.visibility = View.VISIBLE

                                tv_balance_num?.visibility = View.VISIBLE
                                tv_balance_unit?.visibility = View.VISIBLE
                                tv_exp_unit?.visibility = View.VISIBLE
                                expNum?.visibility = View.VISIBLE
                            }
                            // The texts are set in both variants, even for hidden views. For
                            // example, expRewardNum 5 and rewardNum 3 give expNum2 "+5",
                            // tv_balance_num "+5" and expNum "+3".
                            expNum2?.text = "+" + dialogHost.expRewardNum
                            expNum?.text = "+" + dialogHost.rewardNum
                            tv_exp_unit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            tv_balance_num?.text = "+" + dialogHost.expRewardNum
                            tv_balance_unit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        else -> {
                            // The same balance test for the ticket layout. Zero or less shows
                            // groupTickect, moveTicket2 and the second ticket number, title and
                            // description. Above zero shows groupTickectBalance, moveTicket,
                            // redPocket, the balance number and unit, and the first ticket title,
                            // number, description and balanceDesc.
                            if (dialogHost.ticketBalance <= 0) {
                                groupTickectBalance?.visibility = View.INVISIBLE
                                moveTicket?.visibility = View.INVISIBLE
                                redPocket?.visibility = View.INVISIBLE
                                tv_balance_num?.visibility = View.INVISIBLE
                                tv_balance_unit?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                groupExpBalance?.visibility = View.INVISIBLE
                                tv_exp_unit?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                groupExp?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                tv_exp_unit2?.visibility = View.INVISIBLE
                                groupTickect?.visibility = View.VISIBLE
                                moveTicket2?.visibility = View.VISIBLE
                                ticketNum2?.visibility = View.VISIBLE
                                ticketTitle2?.visibility = View.VISIBLE
                                ticketDesc2?.visibility = View.VISIBLE
                            } else {
                                groupTickect?.visibility = View.INVISIBLE
                                moveTicket2?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                ticketDesc2?.visibility = View.INVISIBLE
                                groupExp?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                tv_exp_unit2?.visibility = View.INVISIBLE
                                groupExpBalance?.visibility = View.INVISIBLE
                                tv_exp_unit?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                groupTickectBalance?.visibility = View.VISIBLE
                                moveTicket?.visibility = View.VISIBLE
                                redPocket?.visibility = View.VISIBLE

                                tv_balance_num?.visibility = View.VISIBLE
                                tv_balance_unit?.visibility = View.VISIBLE
                                ticketTitle?.visibility = View.VISIBLE
                                ticketNum?.visibility = View.VISIBLE
                                balanceDesc?.visibility = View.VISIBLE
                                ticketDesc?.visibility = View.VISIBLE
                            }
                            // ticketCount is shown without a sign in both ticket views, while
                            // rewardNum gets a "+" prefix.
                            ticketNum?.text = "" + dialogHost.ticketCount
                            ticketNum2?.text = "" + dialogHost.ticketCount
                            tv_balance_num?.text = "+" + dialogHost.rewardNum
                            tv_balance_unit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // balanceDesc is built around the formatted product of
                            // info.cashbackRate and balanceAmount only when that product is above
                            // 0.0. A product of zero or less clears the text instead.
                            val amount = PlayCountFormatter.multiplyDouble(info.cashbackRate, dialogHost.balanceAmount)
                            if (amount > 0.0) {
                                balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        PlayCountFormatter.format(amount) +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                balanceDesc?.text = ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marked for the analytics instrumentation; the click is tracked after dismiss has been
     * requested.
     */
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Close stores the result of getConfirmCallback, and go stores getCancelCallback's result.
        // Whichever is stored is what notifyDismiss invokes.
        callback = getConfirmCallback()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        callback = getCancelCallback()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Measures reward images while the views still hold their laid-out positions. A visible
     * balance group measures moveTicket into ticketRect and redPocket into redPocketRect. A
     * visible plain group measures moveTicket2 into ticketRect; if both checks pass, that
     * overwrites the first value.
     */
    override fun notifyDismiss() {
        if (groupTickectBalance?.visibility == View.VISIBLE || groupExpBalance?.visibility == View.VISIBLE) {
            moveTicket?.let { ticketRect = computeViewRect(it) }
            redPocket?.let { redPocketRect = computeViewRect(it) }
        }
        if (groupTickect?.visibility == View.VISIBLE || groupExp?.visibility == View.VISIBLE) {
            moveTicket2?.let { ticketRect = computeViewRect(it) }
        }
        // In MODE_4 and MODE_5 the arguments are passed as (redPocketRect, ticketRect); in other
        // modes as (ticketRect, redPocketRect). So in the balance variants, the first argument is
        // the view showing that mode's main image from initViews (experience or ticket), and the
        // second is the red-pocket view.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_4, OperateModeUtil.MODE_5 -> {
                    callback?.invoke(redPocketRect, ticketRect)
                }
                else -> {
                    callback?.invoke(ticketRect, redPocketRect)
                }
            }
            // The base dismissal runs inside the mode callback, only after the stored callback has
            // received the rects.
            super.notifyDismiss()
        }
    }
}
