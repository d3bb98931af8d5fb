package unnamed

/**
 * The events of the CSJ drama detail widget, handed to the content service in ContentQuery.listener:
 * every callback does nothing unless overridden; [canPlayEpisode] tells the widget whether an episode is locked.
 */
abstract class GZDPDramaListener {

    /** Answers an unlock request once the reward ad or ticket has been settled. */
    interface AdCallback {
        fun onAdComplete()

        fun onAdDismiss()
    }

    open fun onSeek(episodeIndex: Int, position: Long) {}

    open fun onPlayFinished(data: Map<String, Any>?) {}

    open fun onPlayProgress(position: Long) {}

    open fun onVideoPlay(data: Map<String, Any>?) {}

    open fun onVideoResume(data: Map<String, Any>?) {}

    open fun onVideoChange(episodeIndex: Int, data: Map<String, Any>?) {}

    open fun onEpisodeComplete(data: Map<String, Any>?) {}

    /**
     * Returns false unless overridden, so by default no episode is reported as playable.
     */
    open fun canPlayEpisode(scriptInfo: ScriptInfo?, episodeIndex: Int): Boolean = false

    /**
     * The default never calls adCallback, so an unlock request is left unanswered unless a
     * subclass settles it.
     */
    open fun onUnlockRequest(scriptInfo: ScriptInfo?, episodeIndex: Int, adCallback: AdCallback?) {}

    open fun onClose() {}

    open fun onRequestStart(data: Map<String, Any>?) {}

    open fun onRequestFail(code: Int, msg: String?, data: Map<String, Any>?) {}

    open fun onRequestSuccess(list: List<Map<String, Any?>>?) {}

    open fun onVideoPause(data: Map<String, Any>?) {}
}
