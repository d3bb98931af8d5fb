/*
 * Shows a non-cancelable dialog with the amount from progressRedpackBean, the total balance and,
 * when the balance is still under the withdrawal minimum, how much is left to reach it. Callers
 * set progressRedpackBean, goTvText and the two callbacks before showing, because onStart reads
 * them. Both buttons dismiss the dialog and hand the red pocket's on-screen bounds to their
 * callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.PlayCountFormatter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    /**
     * Read in onStart; if null, the balance number keeps its layout text.
     */
    var progressRedpackBean: ProgressRedpackBean? = null
    /**
     * Both callbacks receive the bounds of the red pocket view, or null when that view is absent
     * from the layout.
     */
    var goRunnable: ((boundsArray: IntArray?) -> Unit)? = null
    var closeRunnable: ((boundsArray: IntArray?) -> Unit)? = null
    var goTvText=""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // With cancel and outside touch off, the dialog closes only through the close or go
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are taken before dismiss, while the view is still on screen.
            var boundsArray = ivRedPocket?.let { ViewBounds.getViewBounds(it) }
            dismiss()
            closeRunnable?.invoke(boundsArray)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            var boundsArray = ivRedPocket?.let { ViewBounds.getViewBounds(it) }
            dismiss()
            goRunnable?.invoke(boundsArray)
        }
    }

    override fun onStart() {
        super.onStart()

        // An empty value keeps the button text set in init.
        if(goTvText.isNotEmpty()) {
            findViewById<TextView>(R.id.iv_go)?.text=goTvText
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = PlayCountFormatter.format(it.amount).toString()
        }

        // The totals are filled in whenever DataCenter delivers its data, which may be after the
        // dialog is already visible.
        DataCenter.getInstance().ensureDataLoaded { data ->
            tvTotalBalanceNum?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.showBalance}"

            val withdrawMinMoneyStr = data.withdrawMinMoney.toString()
            // lastMoney is withdrawMinMoney minus showBalance: a minimum of 10 and a balance of
            // 3.5 gives 6.5, which is shown, while a balance of 12 gives -2 and clears the text.
            val lastMoney = PlayCountFormatter.subtract(withdrawMinMoneyStr, data.showBalance).toDouble()
            if (lastMoney > 0) {
                tvTotalBalanceDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${PlayCountFormatter.format(lastMoney)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
