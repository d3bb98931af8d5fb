package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧列表点击：把点中的短剧交给调用方（由调用方打开自己的播放页）
 */
class TubePageInteractWrapper(
    private val request: GZKsContentPage.PageRequest,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun onTubeClick(data: KSTubeChannelData?) {
        // Nothing is played here. The clicked item, possibly null, goes to the request's caller.
        request.onItemClick(DramaKSLoader.toDramaInfo(data))
    }
}
