package com.syvetor.drama.datacenter

import unnamed.CollectionUtils
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.TaskExecutor3

internal class DramaDetailListCallback(
    private val dramaId: MutableList<String>,
    private val dataCenter: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        TaskExecutor3.getInstance().execute {
            val mutableListOf = mutableListOf<DramaItem>()
            for (i in dramaId) {
                val findItem = dataCenter.findItem(i, list)
                if (findItem?.dpDrama == null) {
                    continue
                }
                // All episodes start out locked
                val treeSetOf = CollectionUtils.treeSetOf<DramaItem.Episode>()
                for (i1 in 0 until findItem.dpDrama.total) {
                    treeSetOf.add(DramaItem.Episode.create(i1 + 1, true))
                }
                val treeSetOf2 = CollectionUtils.treeSetOf<DramaItem.Episode>()
                if (findItem.unlockedEpisodes != null) {
                    val unlockedEpisode = findItem.unlockedEpisodes
                    for (i2 in unlockedEpisode) {
                        val array = i2.split(*emptyArray<String>())
                        if (array.isEmpty()) {
                            continue
                        }
                        try {
                            if (array.size > 1) {
                                val int = array[0].toInt()
                                val int2 = array[1].toInt()
                                if (int <= int2) {
                                    var i3 = int
                                    while (true) {
                                        treeSetOf2.add(DramaItem.Episode.create(i3, false))
                                        if (i3 == int2) {
                                            break
                                        }
                                        i3++
                                    }
                                }
                            } else {
                                treeSetOf2.add(DramaItem.Episode.create(array[0].toInt(), false))
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                if (1 <= findItem.unlockIndex) {
                    var j = 1
                    while (true) {
                        treeSetOf2.add(DramaItem.Episode.create(j, false))
                        if (j == findItem.unlockIndex) {
                            break
                        }
                        j++
                    }
                }
                // Replace locked entries with their unlocked counterparts
                treeSetOf.removeAll(treeSetOf2)
                treeSetOf.addAll(treeSetOf2)
                findItem.episodes = mutableListOf<DramaItem.Episode>().apply {
                    addAll(treeSetOf)
                }
                if (findItem.finishedEpisodes != null) {
                    val finishedEpisodes = findItem.finishedEpisodes
                    for (i2 in finishedEpisodes) {
                        val array = i2.split(*emptyArray<String>())
                        if (array.isEmpty()) {
                            continue
                        }
                        try {
                            if (array.size > 1) {
                                val int = array[0].toInt()
                                val int2 = array[1].toInt()
                                if (int <= int2) {
                                    var i3 = int
                                    while (true) {
                                        findItem.episodes[i3 - 1].finished = true
                                        if (i3 == int2) {
                                            break
                                        }
                                        i3++
                                    }
                                }
                            } else {
                                findItem.episodes[array[0].toInt() - 1].finished = true
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                dataCenter.applyEpisodeUnlocks(findItem, true)
                mutableListOf.add(findItem)
            }
            MainThreadExecutor.post {
                successCallback.invoke(mutableListOf)
            }
        }
    }
}
