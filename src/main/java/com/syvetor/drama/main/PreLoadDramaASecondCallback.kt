/*
 * On success, posts work to the main service's executor, which requests drama data with the
 * default timeout. If the returned list has entries, the first one is opened in DramaPlayActivity.
 * 300 ms later, it navigates to a route built from a decoded prefix plus that drama's dramaId.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainThreadExecutor
import unnamed.RouterHelper
import unnamed.StringDecoder

class PreLoadDramaASecondCallback(val activity: Activity)
    : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            ComponentManager.getInstance().getMainService()
                .execute {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().requestWithDefaultTimeout {
                        // If the list is null or empty, no drama is opened and no navigation is
                        // scheduled.
                        if (!it.isNullOrEmpty()) {
                            val drama = it[0]//剧集的第一条数据
                            DramaPlayActivity.openDrama(
                                drama.dramaKey,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                1,
                                "",
                                activity,
                            )//进入剧集

                            MainThreadExecutor.scheduleDelayed(
                                {
                                    // The lambda captures drama, so the route targets the same
                                    // item that was opened just above.
                                    RouterHelper.navigate(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.dramaId, activity)
                                },
                                300L
                            )//延迟300毫秒后打开页面
                        }
                    }
                }
        }
    }
}
