package unnamed

/** What DramaHomeDetailPresenter hands to a home category page. */
interface DramaHomeDetailView {
    fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean)

    /**
     * Same signature as in DramaHomeView, so one page can implement both with one method.
     */
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaTypeItem>)
}
