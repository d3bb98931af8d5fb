/*
 * Chooses how to offer an episode unlock from an ad type. Types 1 and 4 read
 * DataCenter.redPocketValue and send the user to guide test 5, guide test 6 or the plain unlock
 * dialog, depending on which result-code set matches. Type 5 goes to guide test 5 on code 2001;
 * otherwise it loads a movie ad and lets CanNotUserMovieTicketAdCallback handle the result. Any
 * other type shows the plain dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

internal class CanNotUserMovieTicketTypeCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<Int, Unit> {
    override fun invoke(adType: Int) {
        when (adType) {
            1 -> {
                val loginAfterFillWaitProcessResult = DataCenter.getInstance().redPocketValue
                when {
                    // Branches are tried in order: the test-5 codes are checked before the test-6
                    // codes, and a value matching neither shows the standard dialog.
                    UserUtil.isResultCode1102(loginAfterFillWaitProcessResult) || UserUtil.isResultCode1104(
                        loginAfterFillWaitProcessResult
                    ) -> {
                        invokeUnLockDramaGuideTest5(activity, unLockEpisode)
                    }

                    UserUtil.isResultCode1103(loginAfterFillWaitProcessResult) || UserUtil.isResultCode1107(
                        loginAfterFillWaitProcessResult
                    ) || UserUtil.isResultCode1106(loginAfterFillWaitProcessResult) || UserUtil.isResultCode1108(
                        loginAfterFillWaitProcessResult
                    ) -> {
                        invokeUnLockDramaGuideTest6(activity, unLockEpisode)
                    }

                    else -> {
                        activity.unlockDramaDialogShow(unLockEpisode)
                    }
                }
            }

            4 -> {
                val loginResultCode = DataCenter.getInstance().redPocketValue
                when {
                    // Type 4 uses its own code sets: codes 5, 7, 9, 11, 12 and 13 lead to test 5,
                    // and codes 6, 8, 10, 14 and 15 lead to test 6.
                    UserUtil.isResultCode5(loginResultCode) || UserUtil.isResultCode7(loginResultCode) || UserUtil.isResultCode9(
                        loginResultCode
                    ) || UserUtil.isResultCode11(loginResultCode) || UserUtil.isResultCode12(loginResultCode) || UserUtil.isResultCode13(
                        loginResultCode
                    ) -> {
                        invokeUnLockDramaGuideTest5(activity, unLockEpisode)
                    }

                    UserUtil.isResultCode6(loginResultCode) || UserUtil.isResultCode8(loginResultCode) || UserUtil.isResultCode10(
                        loginResultCode
                    ) || UserUtil.isResultCode14(loginResultCode) || UserUtil.isResultCode15(loginResultCode) -> {
                        invokeUnLockDramaGuideTest6(activity, unLockEpisode)
                    }

                    else -> {
                        activity.unlockDramaDialogShow(unLockEpisode)
                    }
                }
            }

            5 -> {
                val loginResultCode = DataCenter.getInstance().redPocketValue

                // Type 5 has no test-6 branch; only code 2001 skips the ad load.
                if (UserUtil.isResultCode2001(loginResultCode)) {
                    invokeUnLockDramaGuideTest5(activity, unLockEpisode)
                } else {
                    // The loading indicator is shown before the ad load, and
                    // CanNotUserMovieTicketAdCallback hides it whether or not an ad loads. The
                    // cast assumes the activity's presenter is a DramaPlayPresenter.
                    activity.showLoadingWithAni()
                    (getPresenterOf(activity) as DramaPlayPresenter).withMovieAdLoader(
                        CanNotUserMovieTicketAdCallback(activity, unLockEpisode)
                    )
                }
            }

            else -> {
                // Types other than 1, 4 and 5 go straight to the standard unlock dialog.
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        }
    }
}
