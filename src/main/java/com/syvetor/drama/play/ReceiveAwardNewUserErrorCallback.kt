/*
 * Takes an error message string and performs no action with it.
 */
package com.syvetor.drama.play

object ReceiveAwardNewUserErrorCallback : Function1<String, Unit> {

    override fun invoke(error: String) {

    }
}
