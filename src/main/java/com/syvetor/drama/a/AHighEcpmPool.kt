/*
 * Keeps one process-wide pool of four ad slots and fans out their load events. Every slot shares
 * the same onAdLoaded lambda, which calls each registered listener in order with the slot that
 * loaded. loadAll starts loading on every slot. validCaches merges into one set the cached entries
 * that the component manager's service returns for each slot's position.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.CollectionUtils
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    private val dramas: MutableList<AHighEcpmDramaA> = ArrayList()
    private val listeners: MutableList<(AHighEcpmDramaA) -> Unit> = ArrayList()

    /**
     * One shared lambda serves all slots, so listeners learn which slot loaded from the argument.
     */
    private val onAdLoaded: (AHighEcpmDramaA) -> Unit = { drama ->
        for (listener in listeners) {
            listener.invoke(drama)
        }
    }

    fun loadAll() {
        for (drama in dramas) {
            drama.loadAd()
        }
    }

    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        // Removal matches by equals, so pass the same function instance that was added.
        listeners.remove(listener)
    }

    val validCaches: Set<ValidCache>
        get() {
            val list = CollectionUtils.newTreeSet<ValidCache>()
            for (drama in dramas) {

                val queryValidCache = ComponentManager.getInstance().getSyhService().getValidCaches(
                    drama.position,
                    6
                )
                if (queryValidCache.isNotEmpty()) {
                    list.addAll(queryValidCache)
                }
            }
            return list
        }

    companion object {
        /**
         * Built lazily on first access. The init block creates the four slots, but nothing loads
         * until loadAll is called.
         */
        val INSTANCE: AHighEcpmPool by lazy { AHighEcpmPool() }
    }

    init {
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
    }
}
