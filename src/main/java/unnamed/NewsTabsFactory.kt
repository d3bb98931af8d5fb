/*
 * Creates news fragments through the DPSdk widget factory and attaches listeners that pass SDK
 * callbacks on to delegates while sending JsonEventReporter events built from a ContentConfig.
 * Both factory methods take a fresh DPWidgetNewsParams, attach a NewsListenerWrapper, build the
 * fragment, then report one event before returning it. The one-tab variant also sets the channel
 * category, the refresh animation and an AdListenerWrapper, and that wrapper shares the same
 * ContentConfig instance with the news listener. NewsListenerWrapper reports the first refresh
 * finish once per instance, reports item clicks and hands the config to DetailPageDurationTracker,
 * and handles share clicks itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsTabsFactory {
    /**
     * Adds no overrides, so every callback keeps the IDPAdListener base behaviour;
     * newNewsOneTabFragment uses it as the AdListenerWrapper delegate.
     */
    class NoopAdListener : IDPAdListener()

    /**
     * Adds no overrides; newNewsOneTabFragment uses it as the NewsListenerWrapper delegate.
     */
    class NoopNewsListenerB : IDPNewsListener()

    /**
     * Each override only calls super, so this behaves exactly like the base IDPAdListener;
     * newNewsTabsFragment attaches it as the ad listener.
     */
    class PassThroughAdListener : IDPAdListener() {
        override fun onDPAdClicked(params: Map<String?, Any?>?) {
            super.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(params: Map<String?, Any?>?) {
            super.onDPAdFillFail(params)
        }

        override fun onDPAdPlayComplete(params: Map<String?, Any?>?) {
            super.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: Map<String?, Any?>?) {
            super.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: Map<String?, Any?>?) {
            super.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: Map<String?, Any?>?) {
            super.onDPAdPlayStart(params)
        }

        override fun onDPAdRequest(params: Map<String?, Any?>?) {
            super.onDPAdRequest(params)
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, params: Map<String?, Any?>?) {
            super.onDPAdRequestFail(code, msg, params)
        }

        override fun onDPAdRequestSuccess(params: Map<String?, Any?>?) {
            super.onDPAdRequestSuccess(params)
        }

        override fun onDPAdShow(params: Map<String?, Any?>?) {
            super.onDPAdShow(params)
        }
    }

    /**
     * Most callbacks call super first and then the same method on delegate; onDPAdShow also
     * reports an event whose content is config, after setting its sourceId from the callback
     * params.
     */
    class AdListenerWrapper(contentConfig: ContentConfig, iDPAdListener: IDPAdListener) : IDPAdListener() {
        /**
         * Passed in by reference, so onDPAdShow's writes to sourceId change the caller's
         * ContentConfig object.
         */
        var config: ContentConfig
        var delegate: IDPAdListener

        init {
            this.config = contentConfig
            this.delegate = iDPAdListener
        }

        override fun onDPAdClicked(params: Map<String?, Any?>?) {
            super.onDPAdClicked(params)
            delegate.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(params: Map<String?, Any?>?) {
            super.onDPAdFillFail(params)
            delegate.onDPAdFillFail(params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
            }
        }

        override fun onDPAdPlayComplete(params: Map<String?, Any?>?) {
            super.onDPAdPlayComplete(params)
            delegate.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: Map<String?, Any?>?) {
            super.onDPAdPlayContinue(params)
            delegate.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: Map<String?, Any?>?) {
            super.onDPAdPlayPause(params)
            delegate.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: Map<String?, Any?>?) {
            super.onDPAdPlayStart(params)
            delegate.onDPAdPlayStart(params)
        }

        override fun onDPAdRequest(params: Map<String?, Any?>?) {
            super.onDPAdRequest(params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, params: Map<String?, Any?>?) {
            super.onDPAdRequestFail(code, msg, params)
            delegate.onDPAdRequestFail(code, msg, params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message: String =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + msg
            }
        }

        override fun onDPAdRequestSuccess(params: Map<String?, Any?>?) {
            super.onDPAdRequestSuccess(params)
            delegate.onDPAdRequestSuccess(params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
            }
        }

        override fun onDPAdShow(params: Map<String?, Any?>?) {
            super.onDPAdShow(params)
            delegate.onDPAdShow(params)

            // The event is reported only after super and the delegate have handled the show.
            val k = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            JsonEventReporter.create(k).withContent(
                 with(config) {
                    if (params != null) {
                        var sourceId = params.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                        // A missing key, a null value or a value that is not a String leaves the
                        // previous sourceId in place, so a stale value from an earlier ad show can
                        // be reported again.
                        if (sourceId != null) {
                            if (sourceId is String) {
                                this.sourceId = sourceId
                            }
                        }
                    }
                    return@with this
                })
                .report()
        }
    }

    /**
     * Apart from item click, share and refresh finish, every callback is forwarded to delegate
     * unchanged, and for onDPNewsFilter and onDPStickView the delegate's return value is returned.
     */
    class NewsListenerWrapper(contentConfig: ContentConfig, idpNewsListener: IDPNewsListener) : IDPNewsListener() {
        var delegate: IDPNewsListener
        var config: ContentConfig
        /**
         * Starts true and is cleared on the first onDPRefreshFinish, so each wrapper instance, and
         * so each fragment, reports that event once; later refreshes only reach the delegate.
         */
        private var refreshPending : Boolean = true

        init {
            this.config = contentConfig
            this.delegate = idpNewsListener
        }

        override fun onDPNewsDetailEnter(params: Map<String?, Any?>?) {
            delegate.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: Map<String?, Any?>?) {
            delegate.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: Map<String?, Any?>?) {
            delegate.onDPNewsDetailExitOnce(params)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(params: Map<String?, Any?>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(params, data)
        }

        override fun onDPNewsFilter(params: List<Map<String?, Any?>?>?): List<Long?>? {
            return delegate.onDPNewsFilter(params)
        }

        override fun onDPNewsItemClick(params: Map<String?, Any?>?) {
            // The click is reported and the config is handed to the tracker before the delegate
            // runs, so the tracker already holds this config when the detail page opens.
            JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(
                 config
                )
                .report()
            DetailPageDurationTracker.setContentConfig(config)
            delegate.onDPNewsItemClick(params)
        }

        override fun onDPNewsLike(params: Map<String?, Any?>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(params, data)
        }

        /**
         * The delegate is never called here. The two values read under decoded keys go to
         * AppHelper.shareText in the opposite order from how they were read.
         */
        override fun onDPNewsClickShare(params: Map<String?, Any?>?): Boolean {
            if (params != null) {
                // A missing value makes the cast fail, and so does a value that is not a String;
                // either exception is swallowed, so the share is silently skipped.
                try {
                    val secondValue = params.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val firstValue = params.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    AppHelper.shareText(firstValue as String, secondValue as String)
                } catch (ex : Exception ) {  }
            }

            // Returns true whether sharing happened or not, including for null params.
            return true
        }

        override fun onDPNewsOtherA(params: Map<String?, Any?>?) {
            delegate.onDPNewsOtherA(params)
        }

        override fun onDPNewsOtherB(params: Map<String?, Any?>?) {
            delegate.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: Map<String?, Any?>?) {
            delegate.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: Map<String?, Any?>?) {
            delegate.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: Map<String?, Any?>?) {
            delegate.onDPNewsOtherE(params)
        }

        override fun onDPNewsScrollTop(params: Map<String?, Any?>?) {
            delegate.onDPNewsScrollTop(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: Map<String?, Any?>?) {
            delegate.onDPNewsVideoDetailOrientation(params)
        }

        override fun onDPRefreshFinish() {
            if(refreshPending){
                refreshPending = false

                val k = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                JsonEventReporter.create(k).withContent(
                     config
                )
                .report()
            }
            // Forwarded on every call, after the one-time report on the first call.
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(params: Map<String?, Any?>?) {
            delegate.onDPRelatedNewsClick(params)
        }

        override fun onDPStickView(context: Context, parent: ViewGroup?): View? {
            return delegate.onDPStickView(context, parent)
        }

        override fun onDPVideoContinue(params: Map<String?, Any?>?) {
            delegate.onDPVideoContinue(params)
        }

        override fun onDPVideoOver(params: Map<String?, Any?>?) {
            delegate.onDPVideoOver(params)
        }

        override fun onDPVideoPause(params: Map<String?, Any?>?) {
            delegate.onDPVideoPause(params)
        }

        override fun onDPVideoPlay(params: Map<String?, Any?>?) {
            delegate.onDPVideoPlay(params)
        }
    }

    class NoopNewsListener : IDPNewsListener()

    /**
     * Each call builds a new NewsListenerWrapper, so the once-only refresh report is per fragment.
     */
    fun newNewsTabsFragment(config: ContentConfig): Fragment {
        val params = DPWidgetNewsParams.obtain()
        params.listener(NewsListenerWrapper(config, NoopNewsListener()))
            .adListener(PassThroughAdListener())
        /**
         * The fragment is created before the event is reported, so a throw from the SDK factory
         * means no event is sent.
         */
        val fragment: Fragment = DPSdk.factory().createNewsTabs(params).fragment

        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(
             config
            ).report()

        return fragment
    }

    /**
     * channelName goes straight to channelCategory; refresh animation is always turned on.
     */
    fun newNewsOneTabFragment(channelName: String, config: ContentConfig): Fragment {
        val newsParams = DPWidgetNewsParams.obtain()
        // This is the same config object given to the news listener below, so a sourceId set on ad
        // show also reaches later item-click and refresh reports.
        val adListener: IDPAdListener = AdListenerWrapper(config, NoopAdListener())

        newsParams.channelCategory(channelName).showRefreshAnim(true)
            .listener(NewsListenerWrapper(config, NoopNewsListenerB()))
            .adListener(adListener)
        val fragment: Fragment = DPSdk.factory().createNewsOneTab(newsParams).fragment

        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(
             config
            ).report()

        return fragment
    }
}
