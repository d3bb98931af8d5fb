package com.syvetor.drama.play

object ReceiveAwardNewUserErrorCallback : Function1<String, Unit> {

    override fun invoke(p1: String) {

    }
}
