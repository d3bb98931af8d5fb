package unnamed

import android.view.ViewGroup

/** The movie-ticket balance widget on the play screen (DramaBalanceView and its two styles). */
interface BalanceCallback {
    fun showGuide()

    fun setClickEnabled(enabled: Boolean)

    /**
     * startLocation and endLocation may be null; balanceBean may not.
     */
    fun showBalance(container: ViewGroup?, startLocation: IntArray?, endLocation: IntArray?, balanceBean: MovieTicketBalanceBean)

    fun refresh()

    fun onBackPressed(): Boolean
}
