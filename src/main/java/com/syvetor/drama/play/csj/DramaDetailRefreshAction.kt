/*
 * Deferred action that, when invoked, signals completion to the fragment's play callback if one is
 * set, then reports a module refresh using the fragment's current module fields.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker

internal class DramaDetailRefreshAction constructor(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
) : () -> Unit {

    override fun invoke() {
        fragment.dramaPlayCallBack?.onComplete()
        DramaTracker.trackModuleRefresh(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }

}
