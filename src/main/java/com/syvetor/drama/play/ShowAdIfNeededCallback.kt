/*
 * On true, delivers the episode reward right away with no second argument; on false, shows loading
 * and asks the presenter for the user's movie ticket for that episode.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem

/**
 * 根据是否需要显示广告来决定是否请求用户电影票回调
 */
class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(shouldShowAd: Boolean) {
        if (shouldShowAd) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.showLoading("")
            activity.presenter.requestUserMovieTicket(episode, null)
        }
    }
}
