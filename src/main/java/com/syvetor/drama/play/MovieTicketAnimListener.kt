/*
 * When the movie-ticket view's animation ends, schedules it to slide back down after 2000 ms and
 * resumes the red-packet scan. The hide runnable is stored on the activity, so a later end event
 * removes the pending one before posting its own. Hiding moves the view down by its own height
 * over 300 ms.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketAnimListener(private val activity: DramaPlayActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The listener is cleared before cancel so the cancelled animation does not call back into
        // here, and the later hide animation runs without it.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        // With no handler, for example on a detached view, no hide is scheduled, but the scan is
        // still resumed below.
        if (activity.flUseMovieTicket.handler != null) {
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket.handler
                    .removeCallbacks(activity.flUseMovieTicketHideRunnable!!)
            }
            activity.flUseMovieTicketHideRunnable = Runnable { hideMovieTicketView(activity) }
            activity.flUseMovieTicket.handler.postDelayed(activity.flUseMovieTicketHideRunnable!!, 2000)
        }
        activity.resumeScanRedPacked()
    }

    companion object {
        private fun hideMovieTicketView(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300).start()
        }
    }
}
