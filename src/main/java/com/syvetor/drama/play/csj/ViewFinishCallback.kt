/*
 * Schedules a delayed play URL request once an episode's watched ratio is known. The fragment
 * keeps one pending runnable, so the previous one is cancelled before a new one is stored and
 * posted. When the runnable fires, it passes the viewing time in seconds to ViewTimeCallback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadExecutor

class ViewFinishCallback(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Double) -> Unit {
    override fun invoke(ratio: Double) {
        // Watched milliseconds minus cumulativeViewsMiss. For example, ratio 0.5 with
        // videoDuration 120 gives 60000, and 5000 missed leaves 55000.
        fragment.currentViewFinishEpisode = (ratio * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        // Integer division drops the remainder, so 55000 becomes 55 and 55999 also becomes 55.
        val viewTime = fragment.currentViewFinishEpisode!! / 1000
        if (fragment.viewDramaFinishRunnable != null) {
            MainThreadExecutor.cancel(fragment.viewDramaFinishRunnable)
        }
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                dramaItem.dpDrama?.let { dpDrama ->
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem,
                        dpDrama.id.toString(),
                        current,
                        2,
                        dpDrama.title,
                        dpDrama.type,
                        1,
                        ViewTimeCallback(dramaItem, current, fragment, viewTime),
                        NoOpStringCallback
                    )
                }
            }
            // The same millisecond value serves as the delay, so the request is sent after that
            // many milliseconds. When the runnable runs and dpDrama is null, it sends nothing.
            MainThreadExecutor.runDelayed(fragment.viewDramaFinishRunnable, it)
        }
    }
}
