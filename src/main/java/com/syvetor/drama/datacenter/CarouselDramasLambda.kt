/*
 * Hands the carousel dramas cached on DataCenter to the callback whatever the success flag, so a
 * failed load gives earlier data or null.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3.ConfigInfo.RecommendDrama

internal class CarouselDramasLambda(
    private val callback: (List<RecommendDrama?>?) -> Unit,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        callback.invoke(center.cachedCarousel?.carouselDramas)
    }
}
