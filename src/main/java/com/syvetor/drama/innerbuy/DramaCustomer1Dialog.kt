/*
 * Shows a full-screen overlay with two stacked panels, each hosting a web fragment fetched through
 * ARouter. `show` stores the host activity and close callback and loads panel one's page.
 * `bindAndShow` then loads panel two's page for the given goods, slides panel one up and sends an
 * entry tracking event. Panel one's button swaps to panel two, whose button only works after a
 * three-second countdown; pressing it then hides the overlay and runs the close callback.
 * `hideAnimated` slides whichever panel is visible back down and restores a black navigation bar.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.DimenUtil
import unnamed.SensorsEventTracker2
import unnamed.StringDecoder
import unnamed.UserInfo3

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private val viewOne: View by lazy { findViewById(R.id.view_one) }
    private val viewOneTitle: TextView by lazy { findViewById(R.id.view_one_title) }
    private val viewTwoTitle: TextView by lazy { findViewById(R.id.view_two_title) }
    private val viewOneButton: TextView by lazy { findViewById(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById(R.id.one_v_close) }
    private val viewTwo: View by lazy { findViewById(R.id.view_two) }
    private val viewTwoButton: TextView by lazy { findViewById(R.id.view_two_button) }
    private val twoVClose: View by lazy { findViewById(R.id.two_v_close) }

    /**
     * Passed with `card` to every tracking call: entry, page show and exit.
     */
    private var trackId: String?=null

    private var card: UserInfo3.MemberData.MemberGoods?=null

    /**
     * Runs only from panel two's button after the countdown ends; the close buttons and
     * `hideAnimated` never call it.
     */
    private var closeAction: Runnable? = null
    private var hostActivity: FragmentActivity? = null
      init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable view consumes touches, so taps on the overlay do not reach views underneath.
        isClickable = true
        oneVClose.setOnClickListener {
          hideAnimated()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each switch to panel two restarts the countdown at 3 and dims the button to half alpha
        // until `updateCountdown` reaches 0.
        viewOneButton.setOnClickListener {
          viewOne.visibility = View.INVISIBLE
          viewTwo.visibility = View.VISIBLE
          SensorsEventTracker2.trackPageShow(card,trackId)
          countdown = 3
          viewTwoButton.alpha = 0.5f
          updateCountdown()
        }
        viewTwoButton.setOnClickListener {
          // Taps before the countdown finishes are ignored.
          if (countdown == 0) {
            // Hides at once, without the slide-out animation used by `hideAnimated`.
            visibility = View.INVISIBLE
            closeAction?.run()
            SensorsEventTracker2.trackPageExit(card,trackId)
          }
        }
        twoVClose.setOnClickListener {
          hideAnimated()
        }
        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Starts hidden; `bindAndShow` makes it visible.
        visibility = View.INVISIBLE
    }

    private val countdownHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var countdown = 3

    /**
     * Ticks once per call: it shows the current value, then posts a decrement and a re-call one
     * second later. Starting from 3, it shows 3, 2 and 1, and at 0 sets the final text and full
     * alpha, so the button activates after about three seconds.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
            return
        }
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Clears any pending tick so repeated presses of panel one's button do not stack several
        // tickers that each decrement `countdown`.
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.postDelayed({
            countdown--
            updateCountdown()
        }, 1000)
    }

    /**
     * Does not make the overlay visible. It must run before `bindAndShow`, which reads
     * `hostActivity` for its fragment transaction and the navigation bar colour.
     */
    fun show(hostActivity: FragmentActivity, closeAction: Runnable) {
        this.closeAction = closeAction
        this.hostActivity = hostActivity

        val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildUserPath())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
        // `commitAllowingStateLoss` lets the commit go through even after the activity has saved
        // its state, at the cost of the transaction possibly being lost on restore.
        hostActivity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()

    }

    fun bindAndShow(card: UserInfo3.MemberData.MemberGoods?,trackId:String) {

        this.card=card
        this.trackId=trackId

        // With a null card, panel two gets no fragment, but the tracking calls still receive the
        // null card.
        card?.let {
            val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildDrawPath(it.commodityId))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    .navigation() as Fragment
            // If `show` was never called, `hostActivity` is null and this transaction is silently
            // skipped.
            hostActivity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()

        }


        visibility = View.VISIBLE
        // Panel one starts 400dp below its resting place and animates to 0 over 300 ms, which
        // produces a slide-up.
        viewOne.translationY = DimenUtil.dimenToPx(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        // Resets panel two, because an earlier `hideAnimated` may have left it shifted down by its
        // own height.
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE

        hostActivity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // Cancelling the animation and dropping its listener stops an earlier hide's end callback
        // from hiding the overlay during this slide-up.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()


        //进入1
        SensorsEventTracker2.trackPageEntry(card,this.trackId)
    }

    /**
     * Returns true when a hide animation was started, and false when the overlay or both panels
     * are already invisible, so a caller can tell whether the request was handled.
     */
    fun hideAnimated(): Boolean {
        if (visibility == View.VISIBLE) {
            // Panel two is checked first because panel one is made invisible whenever panel two is
            // shown.
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Slides panel two down by its own height. When the slide ends, the whole overlay
                // is hidden and the navigation bar is set to black.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.INVISIBLE
                        hostActivity?.let {
                            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                        }
                    }
                }).start()
                return true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                // Returns panel one to the same 400dp offset that `bindAndShow` slides it up from.
                viewOne.animate().translationY(DimenUtil.dimenToPx(R.dimen.gz_dp_400).toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.INVISIBLE
                        hostActivity?.let {
                            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                        }
                    }
                }).start()
                return true
            }
        }
        return false
    }
}
