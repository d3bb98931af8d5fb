/*
 * Collects the cached items whose dramaId contains dramaName into the caller's dramaItemResult,
 * which keeps any earlier contents. That list is then posted to callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(cachedList: List<DramaItem>) {
        cachedList.forEach { item ->
            if (item.dramaId.contains(dramaName)) {
                dramaItemResult.add(item)
            }
        }
        MainThreadExecutor.post {
            callback.invoke(dramaItemResult)
        }
    }
}
