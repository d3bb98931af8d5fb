/*
 * Whatever the message says, this reports the drama's current episode to the play callback.
 */
package com.syvetor.drama.play.inner

import content.drama.ZpDrama

/**
 * 解锁结果回调
 */
class UnlockResultCallback(
    private val fragment: InnerDramaPlayFragment,
    private val zpDrama: ZpDrama
) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.dramaPlayCallBack?.onVideoProgress(zpDrama.current)
    }
}
