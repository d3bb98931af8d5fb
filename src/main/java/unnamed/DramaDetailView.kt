package unnamed

/** What InnerDramaPlayPresenter hands back to InnerDramaPlayFragment. */
interface DramaDetailView {
    /**
     * The item may be null when no detail came back.
     */
    fun requestDramaDetailResult(dramaItem: DramaItem?)
}
