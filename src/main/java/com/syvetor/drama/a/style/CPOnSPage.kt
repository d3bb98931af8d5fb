/*
 * Shows an ad for a position id, either loaded straight onto the top activity or inside this
 * transparent page. The companion launchers check the id against a preset list first. Preset ids
 * are loaded at once through a listener that forwards every callback. Other ids get the caller's
 * listener stored in a companion field, then this activity is started with the position id and
 * close-mode flags as extras. Once its container is measured, the activity resizes it, builds an
 * AdController, shows the ad when prepared and finishes itself on close, error or failure.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.ApiResult2
import unnamed.AppStartupHelper
import unnamed.ImmersiveHelper
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * Transparent host page for one ad; it exits without a transition animation and ignores the back
 * button.
 */
class CPOnSPage : BaseTransparentActivity() {

    companion object Launcher {

        /**
         * Intent extra keys shared by the launchers and initView; both sides must read and write
         * through these same constants.
         */
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Sets the cancel flag, so after rendering only the close button ends the page and a tap
         * on the background does not.
         */
        fun showNonCancelable(context: Context, positionId: String, listener2: AdListener2?) {
            if (PromptTexts.presetList.contains(positionId)) {
                launchDirect(context, positionId, listener2)
                return
            }
            // The listener cannot travel in the Intent, so it is parked in the companion before
            // the page starts; a later launcher call replaces it, and the open page then reports
            // to the newer listener.
            aListenerAdapter = listener2
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            val currentActivity = ActivityUtils.getActivityByContext(context)
            // A zero transition on the calling activity removes the opening animation; when the
            // context resolves to no activity this step is skipped.
            currentActivity?.overridePendingTransition(0, 0)
        }

        /**
         * Cancelable variant: once the ad renders, a tap on the page background also closes it.
         */
        fun show(context: Context, positionId: String, listener2: AdListener2? = null) {
            if (PromptTexts.presetList.contains(positionId)) {
                launchDirect(context, positionId, listener2)
                return
            }
            aListenerAdapter = listener2
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            val currentActivity = ActivityUtils.getActivityByContext(context)
            currentActivity?.overridePendingTransition(0, 0)
        }

        /**
         * Same as show, plus the auto-close extra, which makes the page finish as soon as the
         * video finishes.
         */
        fun showAutoClose(context: Context, positionId: String, listener2: AdListener2?) {
            if (PromptTexts.presetList.contains(positionId)) {
                launchDirect(context, positionId, listener2)
                return
            }
            aListenerAdapter = listener2
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            val currentActivity = ActivityUtils.getActivityByContext(context)
            currentActivity?.overridePendingTransition(0, 0)
        }

        /**
         * Loads an ad into a new FrameLayout sized from the screen. This path sets no listener and
         * stores no listener.
         */
        fun showInline(context: Context, positionId: String) {
            val requestBuilder = AdRequestBuilder()
            requestBuilder.context = context
            requestBuilder.positionId = positionId
            // The width is the full screen for users with a group label and 77% otherwise; a
            // 1080-wide screen gives 1080 or (1080 * 0.77).toInt() = 831.
            val FRAME_WIDTH = if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val FRAME_HEIGHT = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            val container = FrameLayout(context)
            // These assignments set the frame's bounds directly rather than through layout params.
            container.left = 0
            container.right = FRAME_WIDTH
            container.top = 0
            container.bottom = FRAME_HEIGHT
            requestBuilder.container = container
            val controller = AdController(requestBuilder)
            controller.loadAd()
        }

        /**
         * Single process-wide slot read by the callbacks of whichever page instance is running.
         */
        private var aListenerAdapter: AdListener2? = null

        // Preset positions are loaded and shown directly, without opening this page
        private fun launchDirect(context: Context, positionId: String, listener2: AdListener2?) {
            val requestBuilder = AdRequestBuilder()
            requestBuilder.context = context
            requestBuilder.positionId = positionId
            val controller = AdController(requestBuilder)
            // Each override calls super and then forwards the same event to the caller's listener,
            // if there is one.
            controller.setListener(object : AdListener2() {
                override fun onAdShow() {
                    super.onAdShow()
                    listener2?.onAdShow()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    listener2?.onAdImpression()
                }

                override fun onAdPrepared() {
                    super.onAdPrepared()
                    listener2?.onAdPrepared()
                    // The ad is shown on whatever activity is on top when it becomes ready; if
                    // none exists it stays loaded but unshown.
                    val currentActivity = ActivityUtils.getTopActivity()
                    if (currentActivity != null) controller.showAd(currentActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listener2?.onAdClosed()
                }

                override fun onAdError(errorMsg: String?) {
                    super.onAdError(errorMsg)
                    listener2?.onAdError(errorMsg)
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    listener2?.onVideoFinish()
                }

                override fun onAdDestroyed() {
                    super.onAdDestroyed()
                    listener2?.onAdDestroyed()
                }

                override fun onAdPlayed() {
                    super.onAdPlayed()
                    listener2?.onAdPlayed()
                }

                override fun onAdRendered() {
                    super.onAdRendered()
                    listener2?.onAdRendered()
                }

                override fun onAdTimeout() {
                    super.onAdTimeout()
                    listener2?.onAdTimeout()
                }

                override fun onAdFailed(apiResult: ApiResult2?) {
                    super.onAdFailed(apiResult)
                    listener2?.onAdFailed(apiResult)
                }
            })
            // A DramaHolder caller receives the controller before loading starts, so its callbacks
            // can reach it.
            if (listener2 is DramaHolder) (listener2 as DramaHolder).drama = controller
            // The listener is attached before the load begins, so it is in place when the first
            // callbacks arrive.
            controller.loadAdDefaultTimeout()
        }

    }

    /**
     * Lazy, so the view lookup runs only after the content view has been set.
     */
    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close) }

    private var dramaA: AdController? = null

    // Set when the video finishes; the next close callback is then ignored
    private var callOnVideoFinish = false
    private var callCloseTrack = false

    override fun layoutResID() = R.layout.gz_cp_on_s_page

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    /**
     * Pairs with the launchers' zero transition, so closing is also unanimated.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs before the layout is inflated: applies the immersive fixes and sets the navigation bar
     * colour.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ImmersiveHelper.applyAllFixes(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val frameContainer = findViewById<ViewGroup>(R.id.fl_container)
        // The close button stays hidden until the video finishes.
        ivClose.visibility = View.INVISIBLE
        // Posting defers sizing until the container has been laid out, so its width and height are
        // real. For example, a 1000x2000 container becomes 770x1540, or 1000x1540 for users with a
        // group label.
        frameContainer.post {
            val frameWidth = if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                frameContainer.width
            } else {
                frameContainer.width * 0.77
            }
            val frameHeight = frameContainer.height * 0.77
            frameContainer.layoutParams.width = frameWidth.toInt()
            frameContainer.layoutParams.height = frameHeight.toInt()
            frameContainer.requestLayout()
            val positionId = intent.getStringExtra(POSITION_ID)
            // Both flags default to false when absent, so a plain start behaves like the
            // cancelable show.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val requestBuilder = AdRequestBuilder()
            requestBuilder.context = this
            requestBuilder.positionId = positionId
            requestBuilder.container = frameContainer
            dramaA = AdController(requestBuilder)
            // This listener decides the page's lifetime: a close, an error and a failure each
            // finish the page.
            dramaA!!.setListener(object : AdListener2() {
                override fun onAdPrepared() {
                    super.onAdPrepared()
                    dramaA?.showAd(this@CPOnSPage)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The flag swallows one close only. After a video finish, the first onAdClosed
                    // resets it and returns, and a later onAdClosed finishes the page and notifies
                    // the listener.
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    } else {
                        callOnVideoFinish = false
                    }
                    // The page finishes before the listener hears of the close and before the
                    // close is reported.
                    finish()
                    aListenerAdapter?.onAdClosed()
                    AppStartupHelper.reportAdClose(dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdError(errorMsg: String?) {
                    super.onAdError(errorMsg)
                    finish()
                    aListenerAdapter?.onAdError(errorMsg)
                }

                override fun onAdRendered() {
                    super.onAdRendered()
                    // Close handlers are attached only after rendering, so taps before then do
                    // nothing.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onAdClosed()
                        AppStartupHelper.reportAdClose(dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    if (!cannotCancel) {
                        // The content root covers the whole page, so any tap that no child
                        // consumes closes it.
                        findViewById<View>(android.R.id.content).setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            AppStartupHelper.reportAdClose(dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    aListenerAdapter?.onAdRendered()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    // Setting the flag here also keeps the ad's own later close callback from
                    // sending a second onAdClosed after auto-close has already sent one.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinish()
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClosed()
                        AppStartupHelper.reportAdClose(dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onAdFailed(apiResult: ApiResult2?) {
                    super.onAdFailed(apiResult)
                    finish()
                    aListenerAdapter?.onAdFailed(apiResult)
                }
            })
            // Same controller handoff to a DramaHolder listener as on the direct path.
            if (aListenerAdapter is DramaHolder) {
                (aListenerAdapter!! as DramaHolder).drama = dramaA
            }
            dramaA?.loadAdDefaultTimeout()
        }
    }

    /**
     * No super call, so Back never closes the page; it ends only through the ad callbacks or the
     * close handlers.
     */
    override fun onBackPressed() {}

    /**
     * Listener base class for callers that need the controller driving their ad; the launch paths
     * fill in the field before loading starts.
     */
    open class DramaHolder : AdListener2() {
        var drama: AdController? = null
    }

}
