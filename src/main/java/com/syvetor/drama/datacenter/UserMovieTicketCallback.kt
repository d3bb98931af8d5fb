/*
 * Ignores the success flag and, on the main thread, passes callback the center's currentPage and
 * cachedLevel whatever the outcome.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor

class UserMovieTicketCallback(
    private val callback: BooleanIntCallback<Int, Int, Unit>,
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        MainThreadExecutor.post {
            callback.invoke(center.currentPage, center.cachedLevel)
        }
    }
}
