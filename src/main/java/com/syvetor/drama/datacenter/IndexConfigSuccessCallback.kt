package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadExecutor

class IndexConfigSuccessCallback(
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            center.syncWindowStart = SystemClock.elapsedRealtime()
        }
        MainThreadExecutor.runAsync({
            center.listeners.forEach { listener ->
                if (listener != null) {
                    MainThreadExecutor.post { listener.invoke(success) }
                }
            }
            center.listeners.clear()
            center.cachedLevel.set(false)
        }, true)
    }
}
