/*
 * Delivers the first item of the list to successCallback on the main thread. It passes null when
 * the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

internal class DramaDetailSuccessCallback(private val successCallback: (dramaItem: DramaItem?) -> Unit) :
    (List<DramaItem>?) -> Unit {

    override fun invoke(list: List<DramaItem>?) {
        MainThreadExecutor.post {
            if (list.isNullOrEmpty()) {
                successCallback.invoke(null)
                return@post
            }
            successCallback.invoke(list[0])
        }
    }
}
