/*
 * Routes a session success to an index-config answer. A valid cache replies true at once, one
 * caller starts the fetch, and the rest either wait in booleanListeners or get true. onFailure
 * does nothing, so callback never runs then.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor
import unnamed.SessionCallback
import unnamed.UserInfo5

class IndexNeedConfigSessionCallback(
    private val afterMs: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit,
) : SessionCallback {
    override fun onSuccess(data: UserInfo5?) {
        if (center.isCacheValid(afterMs)) {
            MainThreadExecutor.post { notifyLoaded(callback) }
        } else if (center.loadingFlag.compareAndSet(false, true)) {
            center.booleanListeners.add(callback)
            center.requestDramaList(true, IndexConfigSuccessCallback(center))
        } else {
            MainThreadExecutor.runAsync({
                waitForConfig(center, callback)
            }, true)
        }
    }

    override fun onFailure(message: String?) {}

    private fun notifyLoaded(callback: (Boolean) -> Unit) {
        callback(true)
    }

    private fun notifyLoadedDeferred(callback: (Boolean) -> Unit) {
        callback(true)
    }

    private fun waitForConfig(center: DataCenter, callback: (Boolean) -> Unit) {
        if (center.loadingFlag.get() || !center.isCacheValid(Long.MAX_VALUE)) {
            center.booleanListeners.add(callback)
        } else {
            MainThreadExecutor.post { notifyLoadedDeferred(callback) }
        }
    }
}
