package unnamed

/** The presenter of the Kuaishou drama player: the Kuaishou content page does the work, so it holds no state. */
class DramaPresenter : BasePresenter {
    /**
     * There is nothing to pause, resume or release.
     */
    override fun pause() {}

    override fun resume() {}

    override fun destroy() {}
}
