package com.syvetor.drama.play.csj

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // 空实现
    }
}
