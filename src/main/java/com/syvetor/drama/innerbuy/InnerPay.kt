/*
 * Single shared entry to membership purchases, created lazily on first use of instance.
 * queryCommodityList passes the goods list from DataCenter straight to the caller's callback, and
 * pay asks the inner-buy service from ComponentManager to buy the given commodity. pay wraps the
 * caller's callbacks: PayOrderCallback may report success or failure, PayCallback only failure.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import unnamed.Callback2
import unnamed.UserInfo3

class InnerPay private constructor() {

    companion object {

        val instance: InnerPay by lazy { InnerPay() }
    }

    private fun findCommodity(
        commodityId: String,
        goodsList: List<UserInfo3.MemberData.MemberGoods>
    ): UserInfo3.MemberData.MemberGoods? {
        for (goods in goodsList) {
            if (goods.commodityId == commodityId) {
                return goods
            }
        }
        return null
    }

    /**
     * 查询商品列表
     */
    fun queryCommodityList(callback: Callback2<List<UserInfo3.MemberData.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs { data ->
            callback.onResult(data)
        }
    }



    fun pay(
        ctx: Activity,
        commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int,
        successCallback: Callback2<String>,
        failCallback: Callback2<String>
    ) {
        val syhInnerBuyService = ComponentManager.getInstance().syhInnerBuyService
        syhInnerBuyService.pay(ctx, ISyhInnerBuyService.OrderParams().apply {
            productId = commodityId
            // Each call orders a single unit; quantity is not a parameter.
            count = 1
        }, payMode, PayOrderCallback(failCallback, successCallback), PayCallback(failCallback))
    }

}
