package unnamed

/** What DramaInnerBuyPresenter hands back to the membership purchase page. */
interface DramaInnerBuyView {
    fun goodsListCallback(goodsList: List<UserInfo3.MemberData.MemberGoods>)

    /**
     * The list may hold nulls, and centerPosition indexes into it.
     */
    fun carouselDramasCallback(dramaItemList: List<DramaItem?>, centerPosition: Int)

    fun orderWithCommodityCallback(isSuccess: Boolean, message: String?)
}
