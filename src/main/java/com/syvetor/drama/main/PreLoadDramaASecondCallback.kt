package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainThreadExecutor
import unnamed.PageNavigator
import unnamed.StringDecoder

class PreLoadDramaASecondCallback(val activity: Activity)
    : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ComponentManager.instance.getMainService()
                .execute {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.instance.requestWithDefaultTimeout {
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
                                    PageNavigator.open(
                                        activity,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.dramaId,
                                        true
                                    )
                                },
                                300L
                            )//延迟300毫秒后打开页面
                        }
                    }
                }
        }
    }
}
