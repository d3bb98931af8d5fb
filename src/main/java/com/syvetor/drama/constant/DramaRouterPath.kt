/*
 * Builds H5 page URLs and opens them, either through ARouter or through the DramaCommonWebView
 * popup. Each URL joins a base host with a decoded path segment, and sometimes a suffix. The base
 * comes from resolveBasePath() or from DeviceInfoBuilder.resolveIdentifier(). The withdraw entry
 * points all end in jumpToWithDrawShowGuide. It first waits for the OperateModeUtil operate mode,
 * then for the DataCenter user mode, and only then picks a page. The val URLs are computed once,
 * when the object is first used. Any later change of environment or debug flag leaves them as they
 * are.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker3
import unnamed.ConfigConstants2
import unnamed.DebugConfig
import unnamed.DeviceInfoBuilder
import unnamed.PlayCountFormatter
import unnamed.StringDecoder

/**
 * Each ARouter call here builds a decoded route and passes the URL as a string extra along with
 * one or more boolean extras.
 */
object DramaRouterPath {

    /**
     * This must stay above rootPath and the other vals that call resolveBasePath(). Object
     * properties are initialized in the order they are written, so a val placed earlier would read
     * this one before it is set.
     */
    val primaryPath = StringDecoder.decode2(byteArrayOf(), byteArrayOf())

    val fallbackPath = StringDecoder.decode2(byteArrayOf(), byteArrayOf())


    /**
     * The choice between primaryPath and fallbackPath is made by
     * DeviceInfoBuilder.isPrimaryEnvironment(). Because the vals below call this only during
     * initialization, the choice is fixed when the object is first loaded.
     */
    private fun resolveBasePath(): String =
        if (DeviceInfoBuilder.isPrimaryEnvironment()) primaryPath else fallbackPath

    val rootPath: String = resolveBasePath() + StringDecoder.decode2(byteArrayOf(), byteArrayOf())

    /**
     * shopPath and withdrawPath share this base and the ConfigConstants2.pathSuffix tail, and
     * differ only in their decoded middle segment.
     */
    val shopPath: String = "${resolveBasePath()}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}${ConfigConstants2.pathSuffix}"


     /**
      * drawPath and the other vals built this way take their host from resolveIdentifier(debug
      * flag), not from resolveBasePath(). That gives them a separate debug/release switch.
      */
     val drawPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"

     val withdrawPath: String = "${resolveBasePath()}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}${ConfigConstants2.pathSuffix}"


    val guidePath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"


    val cashPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"

    /**
     * An empty redirectUrl routes to cashPath alone. Any other value is appended after a decoded
     * separator.
     */
    fun navigateToCashPage(redirectUrl: String) {
        val routeUrl = if (!TextUtils.isEmpty(redirectUrl)) {
            "${cashPath}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}$redirectUrl"
        } else cashPath
        // The boolean extra is always true here, whichever branch built routeUrl.
        ARouter.getInstance()
            .build(StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), routeUrl)
            .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    val helpPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"


    val loginPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"


    val settingsPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"


    val walletPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"


    val aboutPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"


    val historyPath: String = "${DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled())}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}"



    /**
     * extra is appended unchanged after a decoded separator, with no encoding or empty check.
     */
    fun buildDrawPath(extra: String) = "${drawPath}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}$extra"

    /**
     * This is a function, not a val, so getExtraUrl() is read on each call. orEmpty() turns a null
     * extra URL into nothing rather than the text "null".
     */
    fun buildUserPath() = "${rootPath}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}${ConfigConstants2.pathSuffix}${StringDecoder.decode2(byteArrayOf(), byteArrayOf())}${ComponentManager.getInstance().getMainService().getExtraUrl().orEmpty()}"

    /**
     * Unlike buildUserPath, this builds on withdrawPath. It sends two boolean extras: the first
     * false, the second true.
     */
    fun navigateToWithdrawUser() {
        ARouter.getInstance()
            .build(StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), withdrawPath + StringDecoder.decode2(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getMainService().getExtraUrl().orEmpty())
            .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * This mirrors navigateToWithdrawUser on shopPath, with the same false/true flag pair.
     */
    fun navigateToShopUser() {
        ARouter.getInstance()
            .build(StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode2(byteArrayOf(), byteArrayOf()),
                shopPath + StringDecoder.decode2(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getMainService().getExtraUrl().orEmpty()
            )
            .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Withdraw with no guide; showAd becomes needAd.
     */
    fun jumpToWithdraw(activity: Activity?, showAd: Boolean) {
        jumpToWithDrawShowGuide(activity, false, showAd)
    }

    /**
     * Guide choice with no ad suffix.
     */
    fun jumpToWithdrawNoAd(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    /**
     * Both showGuide and needAd are false.
     */
    fun jumpToWithdrawSimple(activity: Activity?) {
        jumpToWithdraw(activity, false)
    }

    /**
     * Both lookups are callbacks, so navigation may happen later, after this method returns. The
     * caller must not expect the page to be open when the call completes.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.getInstance().getOperateMode {
            // In MODE_5 the user is tracked and sent to guidePath. activity, showGuide and needAd
            // are all ignored here.
            if (it == OperateModeUtil.MODE_5) {
                AnalyticsTracker3.trackActivity()

                ARouter.getInstance().build(StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), guidePath + StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
                    .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
                    .navigation()

            } else {
                // From here on, `it` is the user mode. Inside ensureDataLoaded further down, `it`
                // instead means the loaded data that carries showBalance.
                DataCenter.getInstance().getUserMode {
                    if (it != null) {
                        // The keyword check runs before the lottery check, so a mode that passes
                        // both goes to historyPath. A mode that passes neither opens no page.
                        if (DataCenter.getInstance().containsKeyword(it)) {
                            ARouter.getInstance()
                                .build(StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), historyPath)
                                .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
                                .navigation()
                        } else if (DataCenter.getInstance().isLotteryVersion(it)) {
                            // The popup needs an Activity. With a null activity the lottery branch
                            // shows nothing.
                            if (activity != null) {
                                if (showGuide) {
                                    // The JSONObject passed to show() holds a single decoded key
                                    // set to true or false. Without a guide, show() gets null
                                    // instead.
                                    DataCenter.getInstance().getWithdrawInfo { withdrawInfo ->
                                        if (withdrawInfo == null) {
                                            DramaCommonWebView.getInstance().show(
                                                activity,
                                                JSONObject().apply {
                                                    put(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), false)
                                                }
                                            )
                                        } else {
                                            // The balance is only read after ensureDataLoaded has
                                            // run, so the comparison never uses data that has not
                                            // loaded.
                                            DataCenter.getInstance().ensureDataLoaded {
                                                // The flag is true only when
                                                // PlayCountFormatter.isGreater(withdrawInfo.amount,
                                                // showBalance) is false. It is false when that check
                                                // returns true, and also when withdrawInfo itself is
                                                // null.
                                                if (!PlayCountFormatter.isGreater(
                                                        withdrawInfo.amount,
                                                        it.showBalance
                                                    )
                                                ) {
                                                    DramaCommonWebView.getInstance().show(
                                                        activity,
                                                        JSONObject().apply {
                                                            put(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
                                                        }
                                                    )
                                                } else {
                                                    DramaCommonWebView.getInstance().show(
                                                        activity,
                                                        JSONObject().apply {
                                                            put(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), false)
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    DramaCommonWebView.getInstance().show(
                                        activity,
                                        null
                                    )
                                }
                            }
                        }
                    } else {
                        // A null user mode falls back to aboutPath. A decoded suffix is added only
                        // when needAd is true.
                        ARouter.getInstance()
                            .build(StringDecoder.decode2(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode2(byteArrayOf(), byteArrayOf()),
                                if (needAd) {
                                    aboutPath + StringDecoder.decode2(byteArrayOf(), byteArrayOf())
                                } else {
                                    aboutPath
                                }
                            )
                            .withBoolean(StringDecoder.decode2(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                    }
                }
            }
        }
    }
    /** The welfare tab's default H5 page (fuLiPage's last choice): its tab-mask requests count only on that tab. */
    fun primaryMaskPath() = helpPath

    /** The mine tab's H5 page (DramaMineFragment loads it). */
    fun secondaryMaskPath() = settingsPath

    /**
     * The URL arrives through the callback once the operate mode is known, never as a return
     * value.
     */
    fun fuLiPage(callback: (String) -> Unit) {
        OperateModeUtil.getInstance()
            .getOperateMode(FuLiPageCallback(callback))
    }


    /**
     * This implements (Int) -> Unit, so it can be passed straight to getOperateMode in place of a
     * lambda.
     */
    private class FuLiPageCallback(

        private val callback: (String) -> Unit

    ) : (Int) -> Unit {

        override fun invoke(operateMode: Int) {

            // The branches are checked top to bottom and the first match wins.
            when {

                // Any of these five result codes yields aboutPath plus a decoded suffix.
                UserUtil.isResultCode1102(operateMode) ||

                UserUtil.isResultCode1103(operateMode) ||

                UserUtil.isResultCode1107(operateMode) ||

                UserUtil.isResultCode1106(operateMode) ||

                UserUtil.isResultCode1104(operateMode)

                    -> callback.invoke(aboutPath + StringDecoder.decode2(byteArrayOf(), byteArrayOf()))

                // 1108 also builds on aboutPath, but takes its own decoded suffix. Any code not
                // listed here falls through to helpPath, the same page primaryMaskPath() returns.
                UserUtil.isResultCode1108(operateMode)

                -> callback.invoke(aboutPath + StringDecoder.decode2(byteArrayOf(), byteArrayOf()))

                else -> callback.invoke(helpPath)

            }

        }

    }


}
