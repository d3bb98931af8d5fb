/*
 * Shows a cancelable offer dialog with an expiry time, an open-now price, labels filled from
 * StringDecoder text, and three buttons that call back to the caller. The setters keep their
 * values in fields and push them to views only once those views are bound. init() binds the views
 * and applies the stored values again, so values set before init() still appear. Every button
 * click is also passed to SensorsDataAutoTrackHelper.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var openNowPrice = ""
    private var titleDescTv: TextView? = null

    /**
     * Before init() the views are null, so the safe calls skip and only the field keeps the value.
     * If expireTime equals the decoded comparison text, the title description is cleared;
     * otherwise it gets other decoded text.
     */
    fun setExpireTime(expireTime: String){
        this.expireTime = expireTime
        if (StringDecoder
                .decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == expireTime){
            titleDescTv?.setText("")
        }else{
            titleDescTv?.setText(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }

        expireTimeTv?.setText(expireTime)
    }

    /**
     * Called before init(), this only stores the price; init() applies it to openNowPriceTv later.
     */
    fun setOpenNowPrice(price:String){
        this.openNowPrice = price
        openNowPriceTv?.setText(price)
    }

    private var freeDramaNumTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var expireTime = ""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    /**
     * Back presses and outside touches both cancel the dialog.
     */
    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.title_tv)?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        R.id.sure_tv.let { findViewById<TextView>(it) }?.setText(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
        findViewById<TextView>(R.id.open_now_text_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        findViewById<TextView>(R.id.free_drama_num_desc)?.setText(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.setText(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This decoded default stays unless a non-empty expireTime is applied below.
        expireTimeTv?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        // With an empty expireTime, the title description keeps its layout text and the expiry
        // view keeps its decoded default.
        if (!TextUtils.isEmpty(expireTime)){
            expireTimeTv?.setText(expireTime)
            if (StringDecoder
                    .decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) == expireTime){
                titleDescTv?.setText("")
            }else{
                titleDescTv?.setText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }
        // This runs unconditionally, so an empty price clears the view's layout text.
        openNowPriceTv?.setText(openNowPrice)
        // The dialog is dismissed before onCloseCallback runs.
        findViewById<View>(R.id.close_iv)?.setOnClickListener { view ->
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Unlike close and cancel, this button does not dismiss the dialog; onPayCallback must do
        // that if needed.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { view ->
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val cancel = findViewById<TextView?>(R.id.cancel_tv)
        cancel?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // The cancel button dismisses first, then runs onLeaveCallback, which is kept apart from
        // onCloseCallback.
        cancel?.setOnClickListener { view ->
            dismiss()
            onLeaveCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }
    var onShowCallback:Runnable? = null
    /**
     * onShowCallback runs only after super.show() returns.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }

    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
