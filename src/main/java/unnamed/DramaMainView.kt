package unnamed

/** What DramaMainPresenter drives on the main screen: the tabs and the new-user red-packet flow. */
interface DramaMainView {
    fun showTabPage(mainTabs: List<FragmentState>)

    /**
     * The award may be null.
     */
    fun receiveAward(register: Boolean, surpplyQuantityResultBean: NewUserAward?)

    /**
     * These three drive the dialog's open timer: start, then pause and resume it.
     */
    fun startNewUserRedPocketDialogOpenTimber()

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    /**
     * The argument says whether the dialog's open timer runs.
     */
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)

    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun showNewUserRedPocketLoadingView()

    /**
     * The 2 variant is a separate view with its own dismiss method.
     */
    fun showNewUserRedPocketLoadingView2()

    fun dismissNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView2()

    fun showFloatWindow()

    fun showNewUserTip(show: Boolean)

    fun showNewUserUnLockSuccessTip()

    fun goToInnerBuyPage(isNewUser: Boolean)
}
