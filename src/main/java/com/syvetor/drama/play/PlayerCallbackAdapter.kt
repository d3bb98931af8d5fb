/*
 * Ad listener for the play screen: once an ad shows, it asks the presenter to preload the on-pause
 * item, and when the ad closes, it posts DramaEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdListener2
import unnamed.DramaEvent

class PlayerCallbackAdapter(private val activity: DramaPlayActivity):AdListener2() {
    override fun onAdShowed() {
        super.onAdShowed()
        val presenter = activity.presenter
        presenter.preloadAOnPause(activity)
    }
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(
            DramaEvent(1)
        )
    }

}
