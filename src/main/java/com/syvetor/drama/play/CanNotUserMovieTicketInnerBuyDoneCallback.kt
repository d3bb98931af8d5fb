package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 内购页关闭、用户数据刷新后：重新检查观影券，会员开通后可用券解锁当前剧集，否则再次弹出解锁弹窗
 */
internal class CanNotUserMovieTicketInnerBuyDoneCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (Boolean) -> Unit {
    /**
     * isSuccess is ignored. The ticket check is repeated either way.
     */
    override fun invoke(isSuccess: Boolean) {
        activity.checkUseMovieTicket(unLockEpisode)
    }
}
