/*
 * For each requested id, finds the matching drama in the received list and rebuilds its episode
 * list with lock and finished flags. It then applies applyEpisodeUnlocks and delivers the items on
 * the main thread. The work runs on TaskExecutor3. Ids with no match or no dpDrama are skipped, so
 * the result can be shorter than dramaId, but it keeps dramaId's order.
 */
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
            val items = mutableListOf<DramaItem>()
            for (id in dramaId) {
                val findItem = dataCenter.findItem(id, list)
                if (findItem?.dpDrama == null) {
                    continue
                }
                // All episodes start out locked
                val allEpisodes = CollectionUtils.treeSetOf<DramaItem.Episode>()
                // Episodes are numbered from 1 to total and are locked. A total of 0 gives an
                // empty set.
                for (i1 in 0 until findItem.dpDrama.total) {
                    allEpisodes.add(DramaItem.Episode.create(i1 + 1, true))
                }
                val unlockedSet = CollectionUtils.treeSetOf<DramaItem.Episode>()
                if (findItem.unlockedEpisodes != null) {
                    val unlockedEpisode = findItem.unlockedEpisodes
                    for (range in unlockedEpisode) {
                        // Two or more parts are read as an inclusive start and end. One part is a
                        // single episode number.
                        val array = range.split(*emptyArray<String>())
                        if (array.isEmpty()) {
                            continue
                        }
                        // A part that is not a number throws, and the catch skips only this range,
                        // keeping what other ranges added.
                        try {
                            if (array.size > 1) {
                                val start = array[0].toInt()
                                val end = array[1].toInt()
                                // With start 3 and end 5, episodes 3, 4 and 5 are added unlocked.
                                // If start is greater than end, nothing is added.
                                if (start <= end) {
                                    var episodeNo = start
                                    while (true) {
                                        unlockedSet.add(DramaItem.Episode.create(episodeNo, false))
                                        if (episodeNo == end) {
                                            break
                                        }
                                        episodeNo++
                                    }
                                }
                            } else {
                                unlockedSet.add(DramaItem.Episode.create(array[0].toInt(), false))
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                // An unlockIndex of n unlocks episodes 1 through n. For example, 3 unlocks 1, 2
                // and 3, and values below 1 unlock nothing.
                if (1 <= findItem.unlockIndex) {
                    var j = 1
                    while (true) {
                        unlockedSet.add(DramaItem.Episode.create(j, false))
                        if (j == findItem.unlockIndex) {
                            break
                        }
                        j++
                    }
                }
                // Replace locked entries with their unlocked counterparts
                allEpisodes.removeAll(unlockedSet)
                allEpisodes.addAll(unlockedSet)
                // episodes is filled in the set's iteration order. The finished marking below
                // reads episode n at index n minus 1.
                findItem.episodes = mutableListOf<DramaItem.Episode>().apply {
                    addAll(allEpisodes)
                }
                if (findItem.finishedEpisodes != null) {
                    val finishedEpisodes = findItem.finishedEpisodes
                    for (range in finishedEpisodes) {
                        val array = range.split(*emptyArray<String>())
                        if (array.isEmpty()) {
                            continue
                        }
                        try {
                            if (array.size > 1) {
                                val start = array[0].toInt()
                                val end = array[1].toInt()
                                if (start <= end) {
                                    var episodeNo = start
                                    while (true) {
                                        // A number outside the list throws an index error. The
                                        // catch stops only this range, and episodes already marked
                                        // stay finished.
                                        findItem.episodes[episodeNo - 1].finished = true
                                        if (episodeNo == end) {
                                            break
                                        }
                                        episodeNo++
                                    }
                                }
                            } else {
                                findItem.episodes[array[0].toInt() - 1].finished = true
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                // This runs after the lock and finished flags are set, so it sees the rebuilt
                // episode list.
                dataCenter.applyEpisodeUnlocks(findItem, true)
                items.add(findItem)
            }
            // The post happens even when no id matched, so successCallback receives an empty list
            // rather than no call.
            MainThreadExecutor.post {
                successCallback.invoke(items)
            }
        }
    }
}
