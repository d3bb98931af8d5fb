/*
 * Handles the result of a new-user check by branching on the first-launch flag and the newUser
 * result code. Code 1 on a first launch goes straight back to the presenter's main flow. Codes 5,
 * 6 and 8 on a first launch start a red pocket request and a timer on the main service. Code 7
 * runs the guide check, and any other code re-checks the user and may open the first episode of a
 * drama. Every branch except the last returns early, so only the last branch reaches the tip
 * update at the end.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.BooleanIntCallback
import unnamed.RouterHelper
import unnamed.StringDecoder
import unnamed.MainThreadExecutor

class MainFlowNewUserCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BooleanIntCallback<Boolean, Int, Unit> {

    /**
     * The branches are tested in order, and each one except the last returns.
     */
    override fun invoke(isFirst: Boolean, newUser: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUser

        if (isFirst && UserUtil.isResultCode1(newUser)) {
            // The red pocket flag is cleared before the main flow continues.
            UserUtil.newUserRedPocket = false
            presenter.continueMainFlow()
            return
        }

        // The same code of 5, 6 or 8 without isFirst skips this branch and falls through to the
        // checks below.
        if (isFirst && (UserUtil.isResultCode5(newUser) || UserUtil.isResultCode6(newUser) || UserUtil.isResultCode8(newUser))) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val drama = ComponentManager.getInstance().getMainService()
            drama.execute {
                val activity = activity
                val presenter = presenter
                val redView = presenter.redPocketView
                redView?.showNewUserRedPocketLoadingView()
                // The start time is taken before the request is sent.
                presenter.redPocketLoadingStartTime = System.currentTimeMillis()

                val redPocketCallback = NewUserRedPocketCallback(presenter, activity)
                val redPocketFailCallback = NewUserRedPocketFailCallback(presenter)
                presenter.requestNewUserRedPocket(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    redPocketCallback,
                    redPocketFailCallback
                )

                // The timer starts right after the request is issued.
                val timerCallback = NewUserTimerCallback(presenter, activity)
                presenter.startNewUserTimer(timerCallback)
            }
            return
        }

        // This branch does not test isFirst, so code 7 takes the guide path on any launch.
        if (UserUtil.isResultCode7(newUser)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val guideCallback = NewUserGuideCallback(presenter)
            UserUtil.checkNewUser(guideCallback)
            return
        }

        // Here the gate is the flag passed to this callback, not the outer isFirst, together with
        // code 15.
        UserUtil.checkNewUser { isFirstFlag ->
            if (isFirstFlag && UserUtil.isResultCode15(newUser)) {
                val drama = ComponentManager.getInstance().getMainService()
                drama.execute {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    val data = DataCenter.getInstance()
                    data.requestWithDefaultTimeout { dramaEpisodes ->
                        if (dramaEpisodes.isNotEmpty()) {
                            // An empty episode list opens nothing, and otherwise only the first
                            // episode is used.
                            val first = dramaEpisodes[0]
                            val idString = first.getIdString()
                            DramaPlayActivity.Companion.openDrama(
                                idString,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                1,
                                "",
                                activity
                            )

                            // Open the follow-up page shortly after the player has started
                            MainThreadExecutor.postDelayed({
                                // The id is read from the same first episode that was opened.
                                val dramaId = first.getDramaId()
                                RouterHelper.navigate(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId, activity)
                            }, 300L)
                        }
                    }
                }
            }
        }

        // This is reached only when no branch above returned, whatever flag the checkNewUser
        // callback later receives.
        presenter.redPocketView?.showNewUserTip(false)
    }
}
