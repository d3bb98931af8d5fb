/*
 * Shows a just-credited award amount and the wallet's total balance, with close and go buttons
 * that dismiss the dialog and pass the red-pocket view's screen bounds to caller-supplied
 * callbacks. Callers set awardNumber and the callbacks before showing. init wires the buttons.
 * onStart fills the amounts, reading the wallet through DataCenter.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.PlayCountFormatter
import unnamed.ViewBounds

class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(
        context,
        R.style.drama_common_animation_dialog2
    ) {

    /**
     * Each view is looked up lazily on first access, which must come after the layout is set.
     * Every use is null-safe because the lookup may return null.
     */
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val ivGo by lazy {
        findViewById<TextView>(R.id.iv_go)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    /**
     * Read only in onStart, so set it before show() for it to appear. If it is null, the field
     * keeps its layout text.
     */
    var awardNumber: String? = null
    var backPressedRunnable: (() -> Unit)? = null
    /**
     * Receives the red-pocket view's bounds, or null when that view is absent.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        setCancelable(true)
        // The back key can close the dialog, but taps outside it cannot.
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss(), while the view is still laid out on screen.
            val rect = ivRedPocket?.let { view -> ViewBounds.getViewBounds(view) }
            dismiss()
            closeRunnable?.invoke(rect)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rect = ivRedPocket?.let { view -> ViewBounds.getViewBounds(view) }
            dismiss()
            goRunnable?.invoke(rect)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Runs after the base class has handled the back press.
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (awardNumber != null) {
            tvBalanceNum?.setText(awardNumber)
        }
        // The wallet callback fills the total balance and the description below it.
        DataCenter.getInstance().ensureDataLoaded {
            val wallet = it
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wallet.showBalance + ""
            val min = PlayCountFormatter.subtract("${wallet.withdrawMinMoney}", wallet.showBalance).toDouble()
            // A positive result is formatted into the description. Zero or a negative result
            // clears the description.
            if (min > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PlayCountFormatter.formatDecimal(min) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
