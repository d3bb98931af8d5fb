/*
 * Schedules a play-url request for when playback reaches a given fraction of the episode. Any
 * runnable scheduled earlier is removed first, so only the latest call stays pending.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadExecutor

/**
 * 在播放到指定比例时触发完播处理
 */
class ViewFinishCallback(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {
    override fun invoke(it: Double) {
        // Delay from now to the target point, for example ratio 0.9, duration 100000 and position
        // 30000 give 90000 - 30000 = 60000.
        fragment.currentViewFinishEpisode = (it * view.duration).toLong() - view.getCurrentPosition()
        val currentPlayTime = fragment.currentViewFinishEpisode?.toLong()
        currentPlayTime?.let { time ->
            val viewTime = time / 1000
            if (fragment.viewDramaFinishRunnable != null) {
                MainThreadExecutor.removeCallbacks(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                dramaItem.zpDrama?.let { zpDrama ->
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem, zpDrama.dramaId, zpDrama.current,
                        2, zpDrama.dramaName, zpDrama.typeName, 3,
                        DramaUnlockCallback(dramaItem, zpDrama, fragment, viewTime), EmptyStringCallback
                    )
                }
            }
            MainThreadExecutor.postDelayed(fragment.viewDramaFinishRunnable, time)
        }
    }
}
