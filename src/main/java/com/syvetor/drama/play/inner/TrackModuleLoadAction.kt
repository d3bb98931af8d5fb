/*
 * Wraps module-load tracking as a callable; the fragment's module name, order and keywords are
 * read when it is invoked, not when it is built.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTracker

internal class TrackModuleLoadAction(private val dramaItem: DramaItem?, private val fragment: InnerDramaPlayFragment) : Function0<Unit> {
    override fun invoke() {
        DramaTracker.trackModuleLoad(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
