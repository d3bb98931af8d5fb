/*
 * Passes the member goods configs from DataCenter's cached carousel to the callback regardless of
 * success; null when nothing is cached.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3.MemberData.MemberGoods

internal class MemberGoodsConfigsLambda(
    private val callback: (List<MemberGoods?>?) -> Unit,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        callback.invoke(center.cachedCarousel?.memberGoodsConfigs)
    }
}
