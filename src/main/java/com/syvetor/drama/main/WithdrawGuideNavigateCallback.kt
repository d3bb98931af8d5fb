/*
 * For a new user, posts a task to the main service that requests the drama list, opens the first
 * drama at episode 1 and, 300 ms later, navigates to a URI built from that drama's id.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.RouterHelper
import unnamed.StringDecoder

/**
 * 提现引导-新人回调
 */
class WithdrawGuideNavigateCallback(private val activity: Activity) : Function1<Boolean, Unit> {
    override fun invoke(isNewUser: Boolean) {
        // false skips everything, so no list request is made.
        if (isNewUser) {
            ComponentManager.getInstance().getMainService().execute {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 跳第一集
                DataCenter.getInstance().requestdramaList { list: List<DramaItem> ->
                    if (list.isNotEmpty()) {
                        val drama = list[0]
                        DramaPlayActivity.openDrama(drama.getIdString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                        // The 300 ms delay keeps this navigation after the play screen is opened;
                        // the URI ends with getDramaId(), while openDrama was given getIdString().
                        MainThreadExecutor.postDelayed(Runnable {
                            val uri =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.getDramaId()
                            RouterHelper.navigate(uri, activity)
                        }, 300L)
                    }
                }
            }
        }
    }
}
