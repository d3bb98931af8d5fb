/*
 * Loads drama items for NewUserTipView once the source type is known, then hands them to
 * applyDramaDataOf. For source type 1 it starts two requests: DataCenter.fetchDramaList over
 * recommendDramaConfigIds and requestDramaDetails over zpRecommendDramaConfigIds. Each one fills
 * its own captured list, sets its own done flag and calls checkDone, so only the completion that
 * finds both flags set goes on to merge. The merge writes into view.episodes in the order of
 * view.dramaItems. Any other source type is converted straight from the view's existing items,
 * with no requests.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem

/**
 * NewUserTipView 内部 Lambda 类——requestData 回调
 */
class NewUserTipViewRequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val view: NewUserTipView
) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            val csjDramaItemList = ArrayList<DramaItem?>()
            var csjDramaItemDone = false
            val zpDramaItemList = ArrayList<DramaItem?>()
            var zpDramaItemDone = false
            DataCenter.getInstance().fetchDramaList(recommendDramaConfigIds, object : (List<DramaItem?>?) -> Unit {
                override fun invoke(dramaItems: List<DramaItem?>?) {
                    // A null, empty or short result is first passed through
                    // DramaUtil.matchDramaItems, and the matched list becomes the csj list. For
                    // example, three requested ids with two returned items take this path.
                    if (dramaItems == null || dramaItems.isEmpty() || recommendDramaConfigIds.size > dramaItems.size) {
                        DramaUtil.matchDramaItems(recommendDramaConfigIds, dramaItems ?: emptyList(), object : (List<DramaItem?>) -> Unit {
                            override fun invoke(matchedItems: List<DramaItem?>) {
                                csjDramaItemList.clear()
                                csjDramaItemList.addAll(matchedItems)
                                csjDramaItemDone = true
                                checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
                            }
                        })
                        // Returning here stops the raw short list from also being stored and stops
                        // checkDone from being called twice for this request.
                        return
                    }
                    csjDramaItemList.clear()
                    csjDramaItemList.addAll(dramaItems)
                    csjDramaItemDone = true
                    checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
                }
            })
            DataCenter.getInstance().requestDramaDetails(zpRecommendDramaConfigIds, { dramaItems ->
                zpDramaItemList.clear()
                zpDramaItemList.addAll(dramaItems)
                zpDramaItemDone = true
                checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
            })
        } else {
            // Episodes are replaced only when the conversion yields items, so an empty result
            // keeps the previous episodes. applyDramaDataOf still runs either way.
            val filteredDramaItems = DramaUtil.toDramaItems(sourceType, view.dramaItems)
            if (!filteredDramaItems.isEmpty()) {
                view.episodes.clear()
                view.episodes.addAll(filteredDramaItems)
            }
            view.applyDramaDataOf(sourceType, view.dramaItems)
        }
    }

    companion object {
        /**
         * Returns until both done flags are true. Each entry of view.dramaItems is looked up by
         * id, in the zp list when DramaUtil.isInnerDrama accepts the id and in the csj list
         * otherwise. A hit is stored under the entry's index and removed from its list, so a
         * repeated id matches the next copy.
         */
        private fun checkDone(
            csjDramaItemDone: Boolean, zpDramaItemDone: Boolean,
            view: NewUserTipView, sourceType: Int,
            zpDramaItemList: MutableList<DramaItem?>,
            csjDramaItemList: MutableList<DramaItem?>
        ) {
            if (!csjDramaItemDone || !zpDramaItemDone) return
            view.episodes.clear()
            val sortedDramaItemMap = hashMapOf<Int, DramaItem>()
            var index = 0
            for (recommendDrama in view.dramaItems) {
                val id = recommendDrama.id
                if (DramaUtil.isInnerDrama(id)) {
                    zpDramaItemList.find { it != null && it.getIdString() == id }?.let { dramaItem ->
                        sortedDramaItemMap[index] = dramaItem
                        zpDramaItemList.remove(dramaItem)
                    }
                } else {
                    csjDramaItemList.firstOrNull { it != null && it.getIdString() == id }?.let { dramaItem ->
                        sortedDramaItemMap[index] = dramaItem
                        csjDramaItemList.remove(dramaItem)
                    }
                }
                index++
            }
            // Episodes are rebuilt with exactly view.dramaItems.size slots, and an index with no
            // match stays null. For example, three recommendations where only the second is found
            // give [null, item, null].
            view.episodes.clear()
            for (i in view.dramaItems.indices) {
                view.episodes.add(null)
            }
            for (i in view.episodes.indices) {
                view.episodes[i] = sortedDramaItemMap[i]
            }
            view.applyDramaDataOf(sourceType, view.dramaItems)
        }
    }
}
