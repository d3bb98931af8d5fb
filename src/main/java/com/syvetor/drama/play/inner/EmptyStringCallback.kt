/*
 * A shared no-op for string results that does nothing with the message.
 */
package com.syvetor.drama.play.inner

/**
 * 空回调
 */
object EmptyStringCallback : (String) -> Unit {
    override fun invoke(msg: String) {}
}
