/*
 * Accepts a message and discards it, for callers that require a (String) -> Unit.
 */
package com.syvetor.drama.play.csj

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(message: String) {
        // 空实现
    }
}
