/*
 * Shared helpers for drama lists and their ranking badges. A one-shot cache keeps the first drama
 * and name pair passed to cacheDramaPair. Callbacks that register through onDramaReady before that
 * are queued and run when the pair arrives, and later callers are answered at once. The two
 * fetchUp methods pad a list up to the length of searchIds with dramas from the first heat-type
 * list DataCenter returns, skipping any id already in searchIds, and pass the result to a
 * callback. Other functions turn config recommendations into DramaItem objects and post badge and
 * tip styling to the main thread.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.BooleanIntCallback
import unnamed.ContentItem2
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

object DramaUtil {

    /**
     * Written at most once. It stays null until cacheDramaPair receives a non-null pair.
     */
    private var cachedDramaPair: Pair<DramaItem, String>? = null
    /**
     * Holds the callbacks that registered before a pair was cached. The list is emptied after
     * every queued callback has run.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<BooleanIntCallback<DramaItem,String, Unit>>()
    /**
     * Guards the check-then-add in onDramaReady and the write-and-flush in cacheDramaPair, so each
     * callback is either queued before the flush or sees the cached pair.
     */
    private val lock = Any()
    var currentId=""

    // 首页第一名短剧（搜索框提示用）
    private var numOneDramaName: String? = null

    /**
     * Each call overwrites the stored name. searchHint returns null until this has been called
     * once.
     */
    fun saveNumOneDramaName(name: String) {
        numOneDramaName = name
    }

    /** 搜索框提示：首页第一名短剧 */
    fun searchHint(): String? = numOneDramaName

    /** 如果已有缓存，立即回调；否则加入等待列表 */
    fun onDramaReady(callback: BooleanIntCallback<DramaItem,String, Unit>) {
        // Holding the lock here means a callback arriving while another thread caches the pair
        // cannot be added after the flush and then wait forever.
        synchronized(lock) {
            // A cached pair is delivered inline, on the caller's thread and while the lock is
            // still held.
            cachedDramaPair?.let { (drama,name) ->
                callback(drama,name)
            } ?: pendingCallbacks.add(callback)
        }
    }

    /** 仅允许写入一次缓存 */
    fun cacheDramaPair(pair: Pair<DramaItem,String>?) {
        // Null pairs and any pair after the first are ignored, so the first non-null pair stays
        // for the life of the object.
        if (cachedDramaPair == null && pair != null) {
            synchronized(lock) {
                cachedDramaPair = pair
                flushPendingCallbacks()
            }
        }
    }

    /** 读取缓存（可能为 null） */
    fun getCachedDrama(): Pair<DramaItem,String>? = cachedDramaPair

    /**
     * Runs only under lock, from cacheDramaPair. Each queued callback gets the cached pair once,
     * in registration order, and the queue is then cleared so none of them runs twice.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            pendingCallbacks.forEach {
                it(cachedDramaPair!!.first, cachedDramaPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }

    /** 在 searchIds 中缺失短剧的位置补入新的短剧 */
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        originDramas: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        // This is the number of slots to fill. For example, 5 ids and 3 dramas give 2. With 3 ids
        // and 5 dramas the value clamps to 0, and the original list comes back with no request
        // made.
        val diff = maxOf(searchIds.size - originDramas.size, 0)
        if (diff <= 0) {
            callback?.invoke(originDramas)
            return
        }
        val destList: MutableList<DramaItem> = originDramas.toMutableList()
        // The result reaches the callback from inside DataCenter's response handler, not before
        // this method returns.
        DataCenter.getInstance().requestDramaListByHeatType(DataCenter.MAX_LONG) { types ->
            val posList = arrayListOf<Int>()
            var pos = 0
            // Records the index of each searchId that has no matching drama in destList. For
            // example, ids [a,b,c,d] with dramas for a and c give posList [1,3].
            searchIds.forEach {
                if (destList.none { dp -> dp.idString == it }) {
                    posList.add(pos)
                }
                pos++
            }
            var neededList: List<DramaItem> = emptyList()
            if (types.isNotEmpty()) {
                neededList = types[0].dramaList ?: emptyList()
            }
            if (neededList.isNotEmpty() && posList.size > 0) {
                var posIndex = 0
                // Walks the heat list in order and inserts each drama whose id is not in searchIds
                // at the next recorded position. With posList [1,3] and destList [a,c], inserting
                // x at 1 gives [a,x,c], and then y at 3 gives [a,x,c,y]. If the heat list runs out
                // first, some positions stay unfilled.
                for (drama in neededList) {
                    if (!searchIds.contains(drama.idString)) {
                        destList.add(posList[posIndex], drama)
                        posIndex++
                    }
                    if (posIndex >= posList.size) {
                        break
                    }
                }
            }
            callback?.invoke(destList)
        }
    }

    /** 在列表末尾补齐短剧；addType 为 1 取奇数下标，2 取偶数下标，3 不限 */
    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<DramaItem>,
        addType: Int=3,
        callback: ((List<DramaItem>)->Unit)?
    ) {
        // Counts the missing dramas exactly as fetchUpDpDramaByIndex does. Here the new dramas are
        // appended at the end instead of being inserted by position.
        val fetchUpTotal = maxOf(searchIds.size - originList.size, 0)
        if (fetchUpTotal <= 0) {
            callback?.invoke(originList)
            return
        }

        DataCenter.getInstance().requestDramaListByHeatType(DataCenter.MAX_LONG) { types ->
            val mutableOriginalDramas: MutableList<DramaItem> = originList.toMutableList()
            var neededList: List<DramaItem> = emptyList()
            if (types.isNotEmpty()) {
                neededList = types[0].dramaList ?: emptyList()
            }
            // pos counts the dramas appended so far. Each loop stops once pos reaches
            // fetchUpTotal.
            var pos=0
            if (neededList.isNotEmpty()) {
                if(addType==3){
                    for (drama in neededList) {
                        if (!searchIds.contains(drama.idString)) {
                            mutableOriginalDramas.add(drama)
                            pos++
                        }
                        if (pos >= fetchUpTotal) {
                            break
                        }
                    }
                }else if(addType==1){
                    // With addType 1 only odd heat-list indices (1, 3, 5…) are considered, and
                    // with addType 2 only even ones (0, 2, 4…). Any addType other than 1, 2 or 3
                    // appends nothing and returns an unchanged copy of originList.
                    for ((index, drama) in neededList.withIndex()) {
                        if(index%2!=0&&!searchIds.contains(drama.idString+"")){
                            mutableOriginalDramas.add(drama)
                            pos++
                        }
                        if (pos >= fetchUpTotal) {
                            break
                        }
                    }
                }else if(addType==2){
                    for ((index, drama) in neededList.withIndex()) {
                        if(index%2==0&&!searchIds.contains(drama.idString+"")){
                            mutableOriginalDramas.add(drama)
                            pos++
                        }
                        if (pos >= fetchUpTotal) {
                            break
                        }
                    }
                }

            }
            callback?.invoke(mutableOriginalDramas)
        }
    }



    /**
     * Maps each recommendation to one item through toDramaItem, keeping the input order.
     */
    fun toDramaItems(type:Int, originalList: List<UserInfo3.ConfigInfo.RecommendDrama>): List<DramaItem> {
        val resultList = arrayListOf<DramaItem>()
        originalList.forEach {
            resultList.add(toDramaItem(type,it))
        }
        return resultList
    }

    fun toDramaItem(type:Int, drama: UserInfo3.ConfigInfo.RecommendDrama): DramaItem {
        val item = DramaItem()
        // Type 1 wraps the data in a ScriptInfo with sourceType 1. Type 3 returns a bare
        // DramaItem. Every other type wraps it in a ContentItem2 with sourceType 2.
        if (type == 1) {
            val scriptInfo = ScriptInfo()
            scriptInfo.id = drama.id?:StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scriptInfo.coverImage = drama.coverUrl
            scriptInfo.title = drama.dramaName
            scriptInfo.description = drama.recommendation
            item.sourceType = 1
            item.dpDrama = scriptInfo
            var heatNum = drama.heatNum
            // A zero heat from the config is replaced by a value derived from the title's hash, so
            // the same title always gets the same heat.
            if (heatNum == 0L) {
                heatNum = DramaItem.hashToHeat(scriptInfo.title.hashCode())
            }
            item.heatNum = heatNum
        } else if(type==3){

        }else {
            val contentItemDetail = ContentItem2.ContentItemDetail()
            // The id is parsed as a Long. A non-numeric id leaves the detail's default id in
            // place.
            try {
                contentItemDetail.id =
                    (if (drama.id != null) drama.id else StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (_: NumberFormatException) {
            }
            contentItemDetail.coverUrl = drama.coverUrl
            contentItemDetail.title = drama.dramaName
            contentItemDetail.description = drama.recommendation

            val contentItem = ContentItem2()
            contentItem.detail = contentItemDetail
            item.sourceType = 2
            item.ksDrama = contentItem
            var heatNum = drama.heatNum
            if (heatNum == 0L) {
                heatNum = DramaItem.hashToHeat(contentItemDetail.title.hashCode())
            }
            item.heatNum = heatNum
        }
        return item
    }

    /**
     * Positions 0 to 2 each get a visible badge with its own background, and any other position
     * hides the view. The styling is posted to the main thread, so callers need not be on it.
     */
    fun applyNoStyle(tvNum: View, nOrder: Int) {
        when (nOrder) {
            0 -> MainThreadExecutor.post { showNo1(tvNum) }
            1 -> MainThreadExecutor.post { showNo2(tvNum) }
            2 -> MainThreadExecutor.post { showNo3(tvNum) }
            else -> MainThreadExecutor.post { hideView(tvNum) }
        }
    }

    fun applyTipStyle(tvTips: TextView, nOrder: Int, tips: String) {
        // Only position 0 shows a tip. Its text selects one of four styles, and text matching none
        // of them gets the default style. The text is set right away, while background, colour and
        // visibility are applied later in the posted task.
        if (nOrder == 0) {
            tvTips.text = tips
            when (tips) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.post { showTip2(tvTips) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.post { showTip3(tvTips) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.post { showTip1(tvTips) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadExecutor.post { showTip4(tvTips) }
                else -> MainThreadExecutor.post { showDefaultTip(tvTips) }
            }
        } else {
            MainThreadExecutor.post { hideTip(tvTips) }
        }
    }

    /**
     * The drawable is loaded through the application context, so no Activity is needed.
     */
    private fun showNo1(tvNum: View) {
        tvNum.visibility = View.VISIBLE
        tvNum.background =
            AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg)
    }

    private fun showNo2(tvNum: View) {
        tvNum.visibility = View.VISIBLE
        tvNum.background =
            AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg)
    }

    private fun showNo3(tvNum: View) {
        tvNum.visibility = View.VISIBLE
        tvNum.background =
            AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg)
    }

    private fun showTip1(tvTips: TextView) {
        tvTips.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        tvTips.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTips.visibility = View.VISIBLE
    }

    private fun showTip2(tvTips: TextView) {
        tvTips.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        tvTips.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTips.visibility = View.VISIBLE
    }

    private fun showTip3(tvTips: TextView) {
        tvTips.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        tvTips.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTips.visibility = View.VISIBLE
    }

    private fun showTip4(tvTips: TextView) {
        tvTips.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        tvTips.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTips.visibility = View.VISIBLE
    }

    private fun showDefaultTip(tvTips: TextView) {
        tvTips.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        tvTips.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvTips.visibility = View.VISIBLE
    }

    /**
     * GONE removes the view from layout instead of only making it invisible.
     */
    private fun hideTip(tvTips: TextView) {
        tvTips.visibility = View.GONE
    }

    private fun hideView(tvNum: View) {
        tvNum.visibility = View.GONE
    }

    fun isTagged(currentTag: String): Boolean {
        return currentTag.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /** The in-house ("zp") dramas are the config's top dramas (DataCenter lists them with sourceType 3). */
    /** 按 id 顺序取出已拿到的短剧（缺的跳过） */
    fun matchDramaItems(ids: List<String>, items: List<DramaItem?>, callback: (List<DramaItem?>) -> Unit) {
        // The result follows the order of ids and uses the first non-null item whose id matches.
        // Ids with no match are dropped, so the list can be shorter than ids. The callback runs
        // synchronously before this method returns.
        callback(ids.mapNotNull { id -> items.firstOrNull { it != null && it.getIdString() == id } })
    }

    /**
     * True only when a config is cached and one of its top drama configs has this id. It is false
     * when no config is cached.
     */
    fun isInnerDrama(dramaId: String): Boolean =
        DataCenter.getInstance().getCachedConfig()?.topDramaConfigs?.any { it?.dramaId == dramaId } == true
}
