package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧列表页
 */
class TubePageWrapper(private val tubePage: KsTubePage?) : GZKsContentPage.PageWrapper {
    override fun getFragment(): Fragment {
        // With no list page loaded, a blank Fragment is returned, so the caller never gets null.
        return tubePage?.fragment ?: Fragment()
    }
}
