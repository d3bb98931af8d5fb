package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手剧集播放页
 */
class ContentPageWrapper(private val contentPage: KsContentPage?) : GZKsContentPage.PageWrapper {
    override fun getFragment(): Fragment {
        // With no page loaded, a blank Fragment is returned, so the caller never gets null.
        return contentPage?.fragment ?: Fragment()
    }
}
