/*
 * Shows an unlock dialog whose three buttons each choose a callback: a click stores openRunnable,
 * doubleRunnable or closeRunnable in runnable and dismisses, and callDismiss then runs the stored
 * one. Callers set the callbacks and the amount fields (addBalance, addBalanceHalf, kpEcpm,
 * jlEcpm), then call show or show2. Those two differ only in needIvNoWatchA, which onStart reads
 * to decide which amount fills tvBalanceNum and whether ivNoWatchA is visible. Because onStart
 * reads the fields, they must be set before show or show2 is called.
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
import unnamed.PlayCountFormatter
import unnamed.StringDecoder
import unnamed.TextHighlighter

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Holds the callback chosen by the last button click; only the click listeners in init write
     * it, and nothing resets it, so it keeps its last value across later dismissals.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * When empty or null, onStart takes amounts from the requested ecpm path; otherwise this and
     * addBalanceHalf are passed to dealShowFanli directly.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * Values of zero or below make onStart fall back to the ecpm delivered by requestMinEcpm.
     */
    var kpEcpm = 0.0
    var jlEcpm = 0.0
    /**
     * Lazy and nullable, so each lookup happens on first access, which must come after the layout
     * is set; a missing id leaves the view null and its calls are skipped.
     */
    private val ivClose: View? by lazy { findViewById<View>(R.id.iv_close) }
    private val ivNoWatchA: ImageView? by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvDouble: TextView? by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    /**
     * Set to true by show and false by show2; onStart uses it to pick the source of tvBalanceNum
     * and the visibility of ivNoWatchA.
     */
    private var needIvNoWatchA = true


    /**
     * Runs the stored callback only after the base dismissal logic, so a button's action starts
     * once the dialog is closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource() = R.layout.gz_drama_un_lock_drama_dialog5

    override fun init() {
        super.init()
        // The buttons are the only way to dismiss the dialog, so runnable is always chosen before
        // dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // The callback must be stored before dismiss(), because dismissal leads to
            // callDismiss, which runs runnable.
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        TextHighlighter.highlight(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextHighlighter.highlight(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty is true for both null and "", so either value takes the ecpm path.
        if (TextUtils.isEmpty(addBalance)) {
            // No preset balance: the shown amounts are derived from the ecpm values
            DataCenter.getInstance().requestMinEcpm { ecpm ->
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val kpStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // With no positive kpEcpm, the requested ecpm is used instead; otherwise
                    // kpEcpm is passed with 1000.0 to divideDouble. For example, 2500.0 goes in as
                    // divideDouble(2500.0, 1000.0).
                    if (kpEcpm <= 0) {
                        DataCenter.getInstance().dealShowFanli(
                            PlayCountFormatter.divideStringDefault(
                                ecpm, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                        ) { value ->
                            tvBalanceNum?.text = value
                        }
                    } else {
                        DataCenter.getInstance().dealShowFanli(
                            (PlayCountFormatter.divideDouble(kpEcpm, 1000.0)).toString()
                        ) { value ->
                            tvBalanceNum?.text = value
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // tvDouble gets fixed text when jlEcpm is not positive; in show2 mode,
                // tvBalanceNum then falls back to the requested ecpm.
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!needIvNoWatchA) {
                        DataCenter.getInstance().dealShowFanli(
                            PlayCountFormatter.divideStringDefault(
                                ecpm, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                        ) { value ->
                            tvBalanceNum?.text = value
                        }
                    }

                } else {
                    DataCenter.getInstance().dealShowFanli(
                        (PlayCountFormatter.divideDouble(jlEcpm, 1000.0)).toString()
                    ) { value ->
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text = PlayCountFormatter.format(
                                PlayCountFormatter.divideStringScaled(
                                    value, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                )
                            )
                        }
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ""
                    }

                }

            }
        } else {
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val kpStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                // A null addBalanceHalf skips the update and leaves tvBalanceNum with whatever
                // text it had.
                addBalanceHalf?.let { price ->
                    DataCenter.getInstance().dealShowFanli(
                        price
                    ) { value ->
                        tvBalanceNum?.text = value
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jlStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            addBalance?.let { price ->
                DataCenter.getInstance().dealShowFanli(price
                ) { moneyStr ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text = PlayCountFormatter.format(
                            PlayCountFormatter.divideStringScaled(
                                moneyStr, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                            )
                        )
                    }
                    tvDouble?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyStr + ""
                }
            }
        }
        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift between
        // the two modes.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the mode where ivNoWatchA is visible and tvBalanceNum comes from the kp or
     * addBalanceHalf amount.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Shows the mode where ivNoWatchA is hidden and tvBalanceNum is derived from the jl or
     * addBalance amount.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
