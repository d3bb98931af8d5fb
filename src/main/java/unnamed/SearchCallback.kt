package unnamed

/** What DramaSearchPresenter hands to the search page. */
interface SearchCallback {
    /**
     * Each call hands the page one full list for its section.
     */
    fun allSeeDramaListCallback(list: List<DramaItem>)

    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    fun searchRecordListCallback(list: List<String>)

    fun searchDramaTipCallback(list: List<DramaItem>)

    fun searchDramaResultCallback(list: List<DramaItem>)
}
