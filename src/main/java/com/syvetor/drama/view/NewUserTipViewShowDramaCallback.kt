/*
 * Builds an ad load request for NewUserTipView from the FastAdConfig passed in and the
 * withdrawGuideTest code given at construction, then preloads it through ACompareLoadCenter. The
 * request carries a states map whose entries depend on the code, the view's activity, and an
 * AdListener2 that routes ad events back to the view. Reward, ad error and API error all reset the
 * view's ad state and continue with goToWatch. Closing the ad instead resets state, shows the
 * center's page and removes the request's entries.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener2
import unnamed.ApiResult2
import unnamed.NumberParser
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * NewUserTipView 内部 Lambda 类——showDramaA 回调
 */
class NewUserTipViewShowDramaCallback(
    private val view: NewUserTipView,
    private val withdrawGuideTest: Int
) : (UserInfo3.FastAdConfig?) -> Unit {
    override fun invoke(input: UserInfo3.FastAdConfig?) {
        val loadRequest: ACompareLoadCenter.LoadRequest = ACompareLoadCenter.LoadRequest()
        val statesMap: MutableMap<String, ACompareLoadCenter.LoadRequest.LoadItem> = LinkedHashMap()
        val withdrawGuideTest: Int = this.withdrawGuideTest
        // Codes 1002 and 1107 put two entries under decoded keys: a fixed 1.0 and
        // rewardVideoEcpmDiscount parsed with 1 as second argument. The LinkedHashMap keeps them
        // in that insertion order.
        if (UserUtil.isResultCode1002(withdrawGuideTest) || UserUtil.isResultCode1107(withdrawGuideTest)) {
            val k: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val v: ACompareLoadCenter.LoadRequest.LoadItem = ACompareLoadCenter.LoadRequest.LoadItem()
            v.value = 1.0
            statesMap.put(k, v)
            val k2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val v2: ACompareLoadCenter.LoadRequest.LoadItem = ACompareLoadCenter.LoadRequest.LoadItem()
            v2.value = NumberParser.parseDoubleAt(input?.rewardVideoEcpmDiscount, 1)
            statesMap.put(k2, v2)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log: String = StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(NumberParser.parseDoubleAt(input?.rewardVideoEcpmDiscount, 1))
                .toString()
        } else {
            // Code 1004 builds the same two entries but parses the discount with 0 as second
            // argument. Any other code leaves the map empty, and the request is still preloaded
            // with no states.
            if (UserUtil.isResultCode1004(withdrawGuideTest)) {
                val k3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v3: ACompareLoadCenter.LoadRequest.LoadItem = ACompareLoadCenter.LoadRequest.LoadItem()
                v3.value = 1.0
                statesMap.put(k3, v3)
                val k4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v4: ACompareLoadCenter.LoadRequest.LoadItem = ACompareLoadCenter.LoadRequest.LoadItem()
                v4.value = NumberParser.parseDoubleAt(input?.rewardVideoEcpmDiscount, 0)
                statesMap.put(k4, v4)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val log: String = StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(
                    NumberParser.parseDoubleAt(
                        input?.rewardVideoEcpmDiscount,
                        0
                    )
                ).toString()
            }
        }
        loadRequest.states = statesMap
        loadRequest.activity = view.getActivity()
        // The listener captures loadRequest, so onAdClosed passes this same request to showPage
        // and then removeEntries.
        loadRequest.callback = object : AdListener2() {
            override fun onAdClosed() {
                super.onAdClosed()
                view.resetAdStateOf()
                ACompareLoadCenter.getInstance().showPage(loadRequest)
                ACompareLoadCenter.getInstance().removeEntries(loadRequest)
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                view.resetAdStateOf()
                view.goToWatch()
            }

            // The ad error and API error paths behave like a reward: the ad state is reset and
            // goToWatch still runs, so a failure does not stop the user from continuing.
            override fun onAdError(reason: String?) {
                super.onAdError(reason)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val log: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
                view.resetAdStateOf()
                view.goToWatch()
            }

            // Showing the ad only triggers the optional toast; the ad state stays as it is until a
            // later close, reward or error.
            override fun onAdShow() {
                super.onAdShow()
                view.showToastIfNeededOf()
            }

            override fun onError(apiResult2: ApiResult2?) {
                super.onError(apiResult2)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val log: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + apiResult2?.getMessage()
                view.resetAdStateOf()
                view.goToWatch()
            }
        }
        ACompareLoadCenter.getInstance().preload(loadRequest)
    }
}
