/*
 * Shows a non-cancelable dialog comparing the user's current level with the first withdrawal
 * condition's target level, along with the withdrawal amount. The caller stores the withdrawal
 * item with refreshWithdrawInfo and sets closeRunnable and iSeeRunnable before showing. Each
 * onStart resets gotoWithdrawPage and asks DataCenter for the level, which fills the texts and
 * decides the flag. The close and confirm buttons pick which callback to run, and callDismiss
 * invokes it with the flag.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextHighlighter
import unnamed.UserInfo3

class UpLevelDramaDialog constructor(activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null

    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null

    private var ivClose: View? = null

    var activity: Activity = activity

    /**
     * Null until refreshWithdrawInfo is called; while null, onStart fills in only the current
     * level.
     */
    private var withdrawInfo: UserInfo3.WithdrawItem? = null

    /**
     * True only when the level callback finds the current level at or above the first target.
     */
    private var gotoWithdrawPage = false

    var closeRunnable: ((gotoPage: Boolean) -> Unit)? = null
    var iSeeRunnable: ((gotoPage: Boolean) -> Unit)? = null
    /**
     * Stays null unless one of the two buttons was tapped, and then callDismiss invokes nothing.
     */
    private var runnable: ((gotoPage: Boolean) -> Unit)? = null

    override fun callDismiss() {
        // The chosen callback runs before the base dismissal, using the flag value at that moment.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Back presses and outside touches do not close the dialog, so the button handlers are the
        // shown paths that choose a callback.
        this.setCancelable(false)
        // 当前级别值
        tvLevel = findViewById(R.id.tv_level)
        TextHighlighter.highlight(
            tvLevel, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // 当前目标级别值
        tvTargetLevel = findViewById(R.id.tv_target_level)
        // 可以提现钱数量
        tvTargetQian = findViewById(R.id.tv_target_qian)

        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset before the asynchronous level request, so dismissing before the callback returns
        // reports false.
        gotoWithdrawPage = false
        // 设置当前等级
        DataCenter.getInstance().getUserExpAndLevel { _: Long, currentLeveal: Int ->
            tvLevel?.text = currentLeveal.toString()
        }
        // 设置任务级别
        withdrawInfo?.let { withdrawInfo ->
            tvTargetQian?.text = (withdrawInfo.amount.toString())

            // For example, with targetNum 5 and level 3, the else branch shows a gap of 2 and
            // keeps the flag false; at level 5 or above the flag becomes true.
            DataCenter.getInstance().getUserExpAndLevel { _: Long, currentLeveal: Int ->

                withdrawInfo.withdrawConditions?.let { item_list ->
                    if (item_list.isNotEmpty()) {
                        // 这里获取的是第一级元素
                        val element = item_list[0]
                        // Only the first condition is used; an empty list leaves the target and
                        // description texts unchanged.
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + element.targetNum
                        if(currentLeveal >= element.targetNum){
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.amount.toString() + ""
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = true
                        } else{
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (element.targetNum - currentLeveal) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.amount.toString() + ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the item; the texts update on the next onStart.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo3.WithdrawItem) {
        this.withdrawInfo = withdrawInfo
    }
}
