package com.syvetor.drama.play

class ApplyRadarRedpackBeanAction1(private val activity: DramaPlayActivity) : Function1<(String?) -> Unit, Unit> {
    // Hands the presenter's progress text to the given callback.
    override fun invoke(callback: (String?) -> Unit) {
        callback.invoke(
            activity.presenter.getEarnProgressText()
        )
    }
}
