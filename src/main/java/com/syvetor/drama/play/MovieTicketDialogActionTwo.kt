/*
 * Reacts to the movie-ticket dialog by reporting the popup and showing the balance view. The
 * branch is chosen from the type and three shared experiment flags, read when the action is
 * invoked. The branches are checked in order with type 5 first, so only one runs.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.AppStartupHelper
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketDialogActionTwo(
    val dramaPlayActivity: DramaPlayActivity,
    val movieTicketBalanceBean: MovieTicketBalanceBean,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
) : (Int) -> Unit {
    /**
     * With a type other than 5 and no flag set, nothing happens at all.
     */
    override fun invoke(type: Int) {
        if (type == 5) {
            AppStartupHelper.reportPopup(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
            // The balance is drawn into the activity's flAni, with the two middle arguments passed
            // as null and the stored bean as the data.
            dramaPlayActivity.dramaBalanceView.showBalance(
                dramaPlayActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest2.element) {
            AppStartupHelper.reportPopup(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
            dramaPlayActivity.dramaBalanceView.showBalance(
                dramaPlayActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest4.element) {
            // Under Test4 the balance is shown before the report is sent, the reverse of the two
            // branches above.
            dramaPlayActivity.dramaBalanceView.showBalance(
                dramaPlayActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
            AppStartupHelper.reportPopup(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
        } else if (isWithdrawGuideTest123.element) {
            // Under Test123 alone the popup is reported but no balance is shown.
            AppStartupHelper.reportPopup(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
        }
    }
}
