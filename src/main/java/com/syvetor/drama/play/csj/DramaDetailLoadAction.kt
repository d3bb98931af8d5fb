/*
 * Deferred action that, when invoked, reports a module load for the drama item, reading the
 * fragment's module name, order and keywords at call time.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker

internal class DramaDetailLoadAction constructor(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment,
) : () -> Unit {

    override fun invoke() {
        DramaTracker.trackModuleLoad(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }

}
