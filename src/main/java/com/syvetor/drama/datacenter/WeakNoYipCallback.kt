package com.syvetor.drama.datacenter

/** Hands the member check of checkWeakNoYip on to its caller. */
class WeakNoYipCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * The flag is passed through unchanged, on whatever thread invoke is called.
     */
    override fun invoke(isMember: Boolean) {
        callback(isMember)
    }
}
