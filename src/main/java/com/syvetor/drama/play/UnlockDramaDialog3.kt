/*
 * A non-cancelable dialog that offers a choice for unlocking a drama episode. Each of its three
 * buttons (open, double-open, close) stores its matching caller-supplied Runnable and then
 * dismisses the dialog, and callDismiss runs whichever Runnable was stored. Callers set the ecpm
 * values or the addBalance strings, and the three Runnables, before calling show or show2, which
 * record the item and episode and set needIvNoWatchA. When the dialog starts, onStart fills the
 * balance and double-reward labels, either from a minimum-ecpm request to DataCenter or from the
 * preset strings, each formatted through DataCenter.dealShowFanli.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.appendText
import unnamed.formatCount
import unnamed.highlight
import unnamed.scale
import unnamed.truncate

class UnlockDramaDialog3 @JvmOverloads constructor(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var activity: Activity

    /**
     * Holds the action chosen by the last button click and stays null until the first click; it is
     * never cleared after running, so a later dismiss without a click runs the previous choice
     * again.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Read in onStart only when addBalance is empty; a value at or below zero sends its label down
     * the fallback branch.
     */
    var kpEcpm = 0.0
    var jlEcpm = 0.0

    /**
     * Preset reward strings: a non-empty addBalance skips the ecpm request entirely, and each
     * string fills its label only when it is non-null.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null

    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }
    private val ivNoWatchA by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvDouble by lazy {
        findViewById<TextView>(R.id.tv_double)
    }

    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }

    init {
        this.activity = activity
    }


    /**
     * The stored Runnable runs after the base dismissal logic has finished.
     */
    override fun callDismiss() {
        super.callDismiss()
        if (runnable != null) {
            runnable!!.run()
        }
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_un_lock_drama_dialog6


    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so the three buttons are the
        // usual way out, and each one picks an action.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        findViewById<View>(R.id.iv_open)?.run {
            setOnClickListener {
                // Stores the open action for callDismiss to run; the double and close buttons
                // below follow the same pattern, each with its own Runnable.
                runnable = openRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<View>(R.id.v_double_open)?.run {
            setOnClickListener {
                runnable = doubleRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        ivClose?.run {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNum.highlight(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight.highlight(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var needIvNoWatchA = true

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (TextUtils.isEmpty(addBalance)) {
            // With no preset balance, the labels are filled inside DataCenter's minimum-ecpm
            // callback, and the callback's argument is used only when jlEcpm is not positive.
            DataCenter.getInstance().requestMinEcpm {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                if (jlEcpm <= 0) {
                    DataCenter.getInstance().dealShowFanli(it.appendText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .toString()) { showFanli ->
                        tvBalanceNum?.text = showFanli
                    }
                } else {
                    // A positive ecpm is passed through scale(1000.0) and turned into a string
                    // before dealShowFanli formats it for the label.
                    DataCenter.getInstance().dealShowFanli(jlEcpm.scale(1000.0).toString()) { showFanli ->
                        tvBalanceNum?.text = showFanli
                    }
                }

                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm

                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // The double label uses kpEcpm the same way; in show2 mode (needIvNoWatchA
                    // false) the formatted value is also truncated with a limit of 4 and passed
                    // through formatCount before it is appended.
                    DataCenter.getInstance().dealShowFanli(kpEcpm.scale(1000.0).toString()) { showFanli ->
                        if (needIvNoWatchA) {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showFanli + ""
                        } else {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showFanli.truncate(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4).formatCount()) + ""
                        }
                    }
                }


            }
        } else {

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "" + addBalance

            // The let blocks skip a null balance, which leaves the label with whatever init set.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it) { showFanli ->
                    tvBalanceNum?.text = showFanli
                }
            }

            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "" + addBalanceHalf

            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowFanli(it) { showFanli ->
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showFanli + ""
                }
            }
        }
        // Runs on every start in both modes, so needIvNoWatchA changes only how the ecpm-based
        // double label is formatted, not this image.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * Resets needIvNoWatchA to true before show so that a flag left by an earlier show2 call does
     * not carry over; show2 does the same with false.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
