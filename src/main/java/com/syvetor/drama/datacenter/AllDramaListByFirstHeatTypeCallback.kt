/*
 * Receives a drama list and builds at most one DramaTypeItem, for the first type in the cached
 * config, on TaskExecutor3, then hands the result list to callback on the main thread. The result
 * is empty when no config is cached or the config has no type entries. Elapsed time since
 * startElapsedRealtime is measured when the list arrives and again just before delivery.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TaskExecutor3

internal class AllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val dataCenter: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaTypeItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Time elapsed since the request started
        val elapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (SystemClock.elapsedRealtime() - startElapsedRealtime)
        // The merge runs on the background executor, so invoke returns at once and callback fires
        // only after the later main-thread post.
        TaskExecutor3.getInstance().execute(Runnable {
            val mutableListOf = mutableListOf<DramaTypeItem>()
            val config = dataCenter.getCachedConfig()
            // Only the first entry of dramaTypeConfigs is read and later entries are ignored, so
            // the result holds zero or one item.
            if (config != null && !config.dramaTypeConfigs.isNullOrEmpty()) {
                val item = DramaTypeItem()
                item.type = config.dramaTypeConfigs[0].type
                item.typeName = config.dramaTypeConfigs[0].typeName
                // The merged list comes from cacheTime, the received list, and the first type's
                // exclusions and special index settings.
                item.dramaList = dataCenter.getMergedList(
                    cacheTime,
                    config.dramaTypeConfigs[0].excludeIds,
                    config.dramaTypeConfigs[0].type,
                    config.dramaTypeConfigs[0].typeName,
                    config.dramaTypeConfigs[0].specialIdxConfigs, list
                )
                mutableListOf.add(item)
            }
            // The post happens even when the result is empty, so callback always fires once per
            // invoke.
            MainThreadExecutor.post(Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val totalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(mutableListOf)
            })
        })
    }

}
