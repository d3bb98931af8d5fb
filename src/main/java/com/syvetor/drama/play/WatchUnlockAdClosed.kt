package com.syvetor.drama.play

/** The unlock after a reward ad was booked; its result reaches the play screen through the presenter's host. */
object WatchUnlockAdClosed : (Boolean) -> Unit {
    /**
     * success is ignored, and nothing happens whatever the result.
     */
    override fun invoke(success: Boolean) {
    }
}
