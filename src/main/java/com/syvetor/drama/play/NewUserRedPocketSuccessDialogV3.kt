/*
 * Shows the reward a new user has just received and sends them on to withdrawing it. init finds
 * the success view and gives it close and go callbacks that do the same thing: report the click,
 * open the withdraw screen, stop the view's animation and timer, dismiss, and post DramaEvent(1)
 * 300 ms later. onStart writes receiveAwardBean's amount into the view, so the bean must be set
 * before the dialog is shown. Back press does the same cleanup but posts the event at once.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.DramaEvent
import unnamed.NewUserAward
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class NewUserRedPocketSuccessDialogV3(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Kept so both callbacks can route to the withdraw screen.
     */
    var activity: Activity = activity
    /**
     * Stays null until init runs; every use goes through ?. so earlier calls do nothing.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? =
        null

    //领取的金额
    var receiveAwardBean: NewUserAward? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }


    override fun init() {
        super.init()
        // The back key can close the dialog but outside taps cannot, so it ends only through the
        // view's callbacks or back.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        weakNetEarnNewUserRedPocketSuccessView =
            findViewById<NewUserRedPocketSuccessView>(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            closeCallback = {
                AppStartupHelper.reportPopupButtonClick(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),null)

                DramaRouterPath.jumpToWithdraw(activity, true)
                stopAnimationAndTimer()
                dismissWeakNetEarnNewUserRedPocketSuccessView()

                //关闭刷新列表
                MainThreadExecutor.postDelayed({
                    // Posted 300 ms after dismiss, so the event arrives once the dialog is already
                    // gone.
                    EventBus.getDefault().post(DramaEvent(1))
                }, 300)

            }
            goCallback = {

                AppStartupHelper.reportPopupButtonClick(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),null)
                DramaRouterPath.jumpToWithdraw(activity, true)
                stopAnimationAndTimer()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                //关闭刷新列表
                MainThreadExecutor.postDelayed({
                    EventBus.getDefault().post(DramaEvent(1))
                }, 300)
            }

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        // Stops the timer before dismissing so it does not keep running for a closed dialog.
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimationAndTimer()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        AppStartupHelper.reportPopupButtonClick(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),null)
        EventBus.getDefault().post(DramaEvent(1))
    }

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no bean set, the balance text is left as the layout has it.
        receiveAwardBean?.apply {
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(amount.toString())
        }
    }

    override fun show() {
        super.show()
        AppStartupHelper.reportPopup(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),null)
    }
}
