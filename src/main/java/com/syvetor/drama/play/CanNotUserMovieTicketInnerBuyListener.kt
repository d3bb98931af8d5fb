/*
 * When run, this Runnable registers itself on the default EventBus and then navigates through
 * ARouter, using the activity as context. When an InnerBuyDoneEvent arrives, it dismisses the
 * unlock dialog, unregisters itself and requests fresh user status. Registering before navigating
 * ensures the completion event is caught while the opened page is showing.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

internal class CanNotUserMovieTicketInnerBuyListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Runnable {
    /**
     * Handles one completion only. After unregistering, later events are ignored until run()
     * registers again.
     */
    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyDoneEvent) {
        // 关闭解锁短剧popup
        activity.unlockDramaDialog.dismissNoAnimation()
        // 注销通知
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Fresh status is fetched because the purchase may have changed the user's entitlements.
        DataCenter.getInstance().requestUserStatus(
            CanNotUserMovieTicketInnerBuyDoneCallback(
                activity,
                unLockEpisode,
            )
        )
    }

    override fun run() {
        // 注册内购通知
        if (!EventBus.getDefault().isRegistered(this)) {
            // This guard is needed because EventBus throws if the same subscriber is registered
            // twice, for example when run() is called again.
            EventBus.getDefault().register(this)
        }

        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation(activity)
    }
}
