/*
 * Routes play-screen callbacks into DramaPlayActivity. It toggles the lock-episode image and
 * records a 0 or 1 video status that onLoadFinished later branches on. It pauses or resumes the
 * red-packet scan. It hands user-mode, member-status and red-pocket checks to DataCenter through
 * callback objects bound to the activity. Other components are signalled with DramaEvent(0) or
 * DramaEvent(1) on EventBus. The companion object shows the drama-over dialog, and that dialog's
 * open action navigates with ARouter and then finishes the activity.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaPlayCallBackImpl(private val activity: DramaPlayActivity):DramaPlayActivity.DramaPlayCallback {
    override fun onDramaItemChanged(dramaItem: DramaItem) {
        // The lookup's result goes to DramaOverCallback, which also receives the new item and the
        // activity.
        DataCenter.getInstance().getUserMode(DramaOverCallback(dramaItem, activity))
    }

    override fun onRefresh() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onDramaLocked(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem;
    }

    override fun onProgressChanged(progress: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        // Status 0 makes the next onLoadFinished post DramaEvent(1). Status 1, set by episode,
        // count and page changes, makes it post DramaEvent(0) and call the presenter's
        // showAOnPause.
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onVideoProgress(pastTime: Int) {
        // pastTime is passed inside the callback, not to DataCenter, so only
        // ViewDrama1CallFinishCallback receives it.
        DataCenter.getInstance().checkNewUserRedPocket(ViewDrama1CallFinishCallback(activity, pastTime))
    }



    companion object {
        fun showDramaOverDialog(activity: DramaPlayActivity) {
            setupDramaOverDialog(activity)
        }

        private fun setupDramaOverDialog(activity: DramaPlayActivity) {
            // DramaEvent(0) is posted before the dialog is configured and shown, and the close
            // action later posts DramaEvent(1).
            EventBus.getDefault().post(DramaEvent(0))
            // The close action is one shared companion Runnable, so every dialog gets the same
            // instance. The open action is built on each call because it must capture this
            // activity.
            activity.dramaOverDramaDialog.closeRunnable = closeRunnable
            activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity) }
            activity.dramaOverDramaDialog.show()
        }

        private val closeRunnable = Runnable { postResumeEvent() }

        private fun postResumeEvent() {
            EventBus.getDefault().post(DramaEvent(1))
        }

        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .navigation()
            // Finishing after navigation means returning from the target page does not come back
            // to this play screen.
            activity.finish()
        }

    }

    override fun onEpisodeSelected(episodeNo: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(DramaEvent(1))
        // Despite its name, this holds DataCenter's user info. A null user or missing statistics
        // makes the comparison false, so no report is sent.
        val dramaItem = DataCenter.getInstance().userInfo
        val needTracker =
            dramaItem?.userStatisticalData?.totalViewEpisode == 0
        // Reports only when the total viewed episode count is exactly 0, e.g. a user who has not
        // yet finished counting any episode.
        if (needTracker) {
            AppStartupHelper.reportStateFive(activity.dramaItem)
        }
    }

    override fun onDismiss() {
        activity.pauseScanRedPacked()
    }

    /**
     * Unlocking first runs a member-status check, and ShowAdIfNeededCallback gets the episode
     * along with the result.
     */
    override fun onUnlockRequested(episode: DramaItem.Episode) {
        //展示广告
        DataCenter.getInstance().checkMemberStatusNow(
            ShowAdIfNeededCallback(activity, episode)
        )
    }

    override fun onCountChanged(count: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onMovieTicketUsed( episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMemberStatusNow(
            CheckUseMovieTicketCallback(activity, episode)
        )
    }

    override fun onLoadFinished() {
        // Within this class onVideoStatus is set only to 0 (onProgressChanged) or 1
        // (onEpisodeSelected, onCountChanged, onPageChanged). Any other value does nothing here.
        when (activity.onVideoStatus) {
            0 -> {EventBus.getDefault().post(DramaEvent(1))}
            1 ->{
                EventBus.getDefault().post(
                    DramaEvent(0)
                )
                val presenter = activity.presenter
                // showAOnPause receives the activity itself, after DramaEvent(0) has already been
                // posted.
                presenter.showAOnPause(activity)
            }
            else -> {}
        }
    }

    override fun onStatusChanged(status: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onComplete() {
        activity.resumeScanRedPacked()
    }

    override fun onPageChanged(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }


}
