/*
 * A dialog shows an expiry time, a price for opening now and a confirm label, and hands the user's
 * choice to caller-supplied Runnables. Setters store their values in fields and also write to the
 * views if they are already bound. init binds the views and replays the stored values, so values
 * set before the dialog is built still appear. The close and cancel buttons dismiss the dialog
 * before running their callback. The pay button only runs its callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

public class DramaInnerPlayStayDialog(
    public var activity: Activity,
) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * These stay null until init binds them, so setters called earlier only store their value and
     * the safe calls skip the view update.
     */
    private var expireTimeTv: TextView? = null

    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null

    public var onCloseCallback: Runnable? = null
    public var onLookGGUseCallback: Runnable? = null
    public var onPayCallback: Runnable? = null
    public var onShowCallback: Runnable? = null

    /**
     * Kept so that a price set before init can be applied when init runs.
     */
    private var openNowPrice: String = ""

    private var expireTime: String = ""

    /**
     * Read only in onStart, so a label set after the dialog has started shows only on the next
     * onStart.
     */
    private var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    public fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = openNowPrice
    }

    public fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // When expireTime matches this decoded string, the title description is cleared; any other
        // value gets a second decoded string instead. init repeats this same branch.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    public fun setButtonDesc(buttonDesc: String) {
        this.buttonDesc = buttonDesc
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    /**
     * Binds the views first, then copies the cached fields into them, because setters called
     * before this point could not reach any view.
     */
    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)
        // Default text, replaced below only when a non-empty expireTime was stored before init.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)
        sureTv = findViewById<TextView>(R.id.sure_tv)
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text=openNowPrice
        findViewById<TextView>(R.id.title_tv)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This label is temporary, because onStart later overwrites sure_tv with buttonDesc.
        findViewById<TextView>(R.id.sure_tv)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.cancel_tv)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.close_iv)?.setOnClickListener { v: View? ->
            dismiss()
            if (onCloseCallback != null)
                onCloseCallback?.run()
        }
        // Unlike close and cancel, this does not dismiss, so the caller decides whether the dialog
        // closes after payment.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { v: View? ->
            if (onPayCallback != null)
                onPayCallback?.run()
        }
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener { v: View? ->
            dismiss()
            if (onLookGGUseCallback != null)
                onLookGGUseCallback?.run()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the navigation bar colour to the window on every start, then sets the confirm
        // label from buttonDesc.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so the callback sees the dialog already shown.
        if (onShowCallback != null)
            onShowCallback?.run()
    }
}
