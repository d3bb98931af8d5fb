/*
 * Merges stored watch history into a freshly loaded drama list on a background executor, then
 * posts the result to the main thread. Each history entry is matched by id, copies its progress
 * onto the matching item, and at most eight items are collected.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.TaskExecutor3

class DramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        TaskExecutor3.getInstance().execute {
            val res: ArrayList<DramaItem> = ArrayList()
            run loop@{
                // History is walked in its own order, so the result follows history order rather
                // than list order. A null dramaList leaves res empty, and the callback still runs
                // with an empty list.
                center.dramaList?.forEachIndexed { index, localHistory ->
                    val findItem: DramaItem? = center.findItem(localHistory.id, list)
                    if (findItem != null) {
                        // Both currentNo and lastViewNo take the history's lastViewNo, so viewing
                        // resumes at the last episode seen.
                        findItem.currentNo = localHistory.lastViewNo
                        findItem.lastViewNo = localHistory.lastViewNo
                        findItem.lastViewTime = localHistory.lastViewTime
                        findItem.unlockedEpisodes = localHistory.unLockEpisodes
                        findItem.finishedEpisodes = localHistory.finishEpisodes
                        findItem.viewOrder = localHistory.viewOrder
                        res.add(findItem)
                    }
                    // Keep at most 8 history entries
                    if (res.size >= 8) {
                        // Returning to the loop label leaves the whole run block, ending
                        // forEachIndexed after the eighth match. Entries with no match in list
                        // don't count toward the eight.
                        return@loop
                    }
                }
            }
            MainThreadExecutor.post {
                callback.invoke(res)
            }
        }
    }
}
