package com.syvetor.drama.play

/** Hands the award the server reports after a red-packet reward ad to the waiting screen, while it is still there. */
class WatchRedEnvelopeAdClosed(
    private val presenter: DramaPlayPresenter,
    private val result: (String?) -> Unit
) : (String) -> Unit {
    override fun invoke(award: String) {
        // The award is dropped once the presenter has no host. The host itself is not passed on.
        presenter.getHost()?.let { result(award) }
    }
}
