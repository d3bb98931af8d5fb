/*
 * Passes the first list item to successCallback, or null for an empty list. The call runs on the
 * calling thread and is not posted.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

internal class DramaDetailZPCallback(private val successCallback: (dramaItem: DramaItem?) -> Unit) :
    (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        if (list.isEmpty()) {
            successCallback.invoke(null)
            return
        }
        successCallback.invoke(list[0])
    }
}
