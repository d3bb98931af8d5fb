package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject
import unnamed.Callback2

/**
 * The in-app purchase service (an ARouter provider): pays for a commodity by WeChat or Alipay.
 */
interface ISyhInnerBuyService : IProvider {

    /** 1: WeChat, 2: Alipay. */
    @IntDef(1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    /** What is bought: the commodity and how many. */
    class OrderParams {
        /**
         * Both fields are mutable and set by the caller before pay; productId starts null.
         */
        var productId: String? = null
        /**
         * Starts at one, so a single-item order need only set productId.
         */
        var count: Int = 1
    }

    /** Places the order, then pays it; orderCallback hears the paid order, payCallback a failed payment. */
    fun pay(
        activity: Activity,
        params: OrderParams,
        @PayMode payMode: Int,
        orderCallback: Callback2<JSONObject>,
        payCallback: Callback2<JSONObject>
    )
}
