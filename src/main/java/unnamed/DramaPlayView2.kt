package unnamed

import android.app.Activity

/** What DramaPlayPresenter and its callbacks hand back to DramaPlayActivity. */
interface DramaPlayView2 {
    fun getActivity(): Activity

    /**
     * The balance may be null.
     */
    fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: MovieTicketBalanceBean?)

    fun canNotUserMovieTicket(episode: DramaItem.Episode)

    fun receiveAward1Success(type: Int, award: NewUserAward)

    fun receiveAwardNewUserSuccess(award: NewUserAward)

    /**
     * index is passed along with the new balance.
     */
    fun addMovieTicketSuccess(balanceBean: MovieTicketBalanceBean, index: Int, episode: DramaItem.Episode)

    fun addMovieTicketByOverSuccess(balanceBean: MovieTicketBalanceBean, index: Int)

    /**
     * The code is passed on beside the message.
     */
    fun addMovieTicketError(message: String, code: Int, episode: DramaItem.Episode)

    fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean)

    fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean)

    /**
     * The string is the ad position id to show on pause.
     */
    fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String)
}
