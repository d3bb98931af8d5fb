package com.syvetor.drama.play

// Error handler for addMovieTicketByOver; the error is ignored.
object AddMovieTicketByOverCallback : (String) -> Unit {

    override fun invoke(error: String) {
    }
}
