/*
 * Error callback for requestDramaPay; the message is received and ignored.
 */
package com.syvetor.drama.play

object ReceiveAwardErrorCallback : Function1<String, Unit> {

    override fun invoke(t: String) {
    }

}
