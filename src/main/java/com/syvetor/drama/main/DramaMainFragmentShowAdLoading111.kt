/*
 * Whatever givenReward is, calls presenter.setAdLoading and then dismisses the fragment's ad
 * loading animator view.
 */
package com.syvetor.drama.main

internal class DramaMainFragmentShowAdLoading111(
    private val fragment: DramaMainFragment
) : (Boolean) -> Unit {

    override fun invoke(givenReward: Boolean) {
        fragment.presenter.setAdLoading()
        fragment.dismissAdLoadingAnimatorView()
    }
}
