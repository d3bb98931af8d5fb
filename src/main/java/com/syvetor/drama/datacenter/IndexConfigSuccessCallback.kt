/*
 * Completes a fetch started under loadingFlag: a success stamps lastFetchTime, then each queued
 * non-null listener is told the result.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadExecutor

class IndexConfigSuccessCallback(
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            center.lastFetchTime = SystemClock.elapsedRealtime()
        }
        MainThreadExecutor.runAsync({
            center.booleanListeners.forEach { listener ->
                if (listener != null) {
                    MainThreadExecutor.post { listener.invoke(success) }
                }
            }
            center.booleanListeners.clear()
            // The flag is reset only after the listeners are drained, so another fetch can then
            // start.
            center.loadingFlag.set(false)
        }, true)
    }
}
