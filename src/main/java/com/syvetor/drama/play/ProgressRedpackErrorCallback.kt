package com.syvetor.drama.play

/** The progress red packet's reward ad is ready: the loading dialog goes. */
class ProgressRedpackErrorCallback(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        // Hiding the loading dialog is the only effect.
        activity.hideLoading()
    }
}
