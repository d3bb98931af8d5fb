package unnamed

/** What CSJDramaPlayPresenter hands back to CSJDramaPlayFragment. */
interface DramaPlayListener {
    fun requestDramaDetailResult(item: DramaItem?)

    /**
     * Returns the listener that the detail widget reports to for this item.
     */
    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): GZDPDramaListener

    /**
     * Hands over the detail widget once it has been created.
     */
    fun requestDramaDetailResultDpWidget(widget: ContentResult)

    fun closeOnClick()
}
