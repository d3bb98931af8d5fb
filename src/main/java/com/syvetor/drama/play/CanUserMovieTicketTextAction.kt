/*
 * Sets the activity's movie-ticket text from a percent value. It first writes text around the
 * episode index. Then, if the balance bean holds two or more numbers, it replaces that text with
 * either a begin-end range or all the numbers joined.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.IIi1Ill
import unnamed.MovieTicketBalanceBean

class CanUserMovieTicketTextAction(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: MovieTicketBalanceBean?
) : (Int) -> Unit {

    override fun invoke(percent: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + episode.episodeIndex +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        addMovieTicketSuccessMovieTicketBalanceBean?.apply {
            // With one number or none, the episode-index text set above stays.
            if (!numbers.isNullOrEmpty() && numbers.size > 1) {
                val beginNumber = numbers[0]
                val endNumber = numbers[numbers.size - 1]
                // The range form is used when the span equals percent - 1. For example, numbers
                // 3..7 with percent 5 give 7 - 3 == 4, shown as 3-7. Only the first and last
                // entries are compared.
                if ((endNumber - beginNumber) == (percent - 1)) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + beginNumber + "-" + endNumber +
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                } else {
                    var organizationLottedNumber = ""
                    numbers.forEach {
                        if (organizationLottedNumber != "") {
                            organizationLottedNumber += ""
                        }
                        organizationLottedNumber += "" + it
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + organizationLottedNumber +
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }
}
