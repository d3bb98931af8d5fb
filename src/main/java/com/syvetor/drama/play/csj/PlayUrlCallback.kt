/*
 * Reports progress at the stored episode index when a play URL message arrives; the message is
 * ignored.
 */
package com.syvetor.drama.play.csj

class PlayUrlCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.dramaPlayCallBack?.onVideoProgress(current)
    }
}
