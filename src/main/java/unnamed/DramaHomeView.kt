package unnamed

/** What the home presenters hand to their home page; a page overrides the parts it shows. */
interface DramaHomeView {
    /**
     * The methods with bodies are optional. balanceInfoCallback, showLoading and hideLoading must
     * be implemented.
     */
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaTypeItem>) {}

    fun balanceInfoCallback(info: UserInfo3.BalanceInfo)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>) {}

    fun userBindInfoCallback(userIconUrl: String?) {}

    fun userLevelCallback(userLevel: Int) {}

    fun userModeCallback(userMode: String?) {}

    fun showLoading()

    fun hideLoading()
}
