package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.KeepSecureUtils
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.UserInfo3

class DataCenter {

    companion object {
        const val MIN_LONG: Long = Long.MIN_VALUE

        const val MAX_LONG: Long = Long.MAX_VALUE
    }

    private var cachedNickname: String? = null

    private var cachedConfig: UserInfo3.ConfigInfo? = null

    private fun calculateTieredPrice(balance: UserInfo3.BalanceInfo, originalPrice: String): String {
        var targetPrice = originalPrice
        val nickname = cachedNickname ?: return PlayCountFormatter.formatPrice(originalPrice)

        val firstMarker = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf())
        var configId: Int? = null
        if (!nickname.contains(firstMarker) && !nickname.contains(KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()))) {
            if (isLotteryVersion(cachedNickname)) {
                val nicknameStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cachedNickname
                val localPriceStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + originalPrice
                val cashBackRatio = BigDecimal(balance.cashbackRate).multiply(BigDecimal(0.01))
                val cashBackRatioStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
                var cashBack = BigDecimal(originalPrice).multiply(cashBackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                val cashBackStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBack
                val reverses = balance.adTimesRedpackRateReverses
                if (reverses != null) {
                    // Only the first tier whose ad count has been reached applies
                    for (reverse in reverses) {
                        if (balance.balanceTimes + 1 >= reverse.adTimes) {
                            val redpackRatio = BigDecimal(reverse.redpackRate)
                            val redpackRatioStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackRatio
                            val redpackAmount = BigDecimal(cashBack).multiply(redpackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            val redpackAmountStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackAmount
                            cashBack = PlayCountFormatter.applyRate(redpackAmount, KeepSecureUtils.decode(byteArrayOf(), byteArrayOf())).toString()
                            val redpackRateStr2 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBack
                            val redpackRateStr3 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBack
                            break
                        }
                    }
                }
                return PlayCountFormatter.formatPrice(cashBack)
            }
        } else {
            val withdrawInfo = balance.userWithdrawInfo
            if (withdrawInfo != null) {
                configId = withdrawInfo.configId
            }
            if (configId != null) {
                val configIdStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + configId
                val localPriceStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + originalPrice
                val withdrawBalanceRatioConfigs = balance.withdrawBalanceRatioConfigs
                if (withdrawBalanceRatioConfigs != null) {
                    for (config in withdrawBalanceRatioConfigs) {
                        if (config != null && config.configId == configId) {
                            val configStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + config
                            val cashBackRatio: BigDecimal
                            if (balance.userWithdrawInfo!!.cashbackRatio != Double.MIN_VALUE) {
                                cashBackRatio = BigDecimal(balance.userWithdrawInfo!!.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                cashBackRatio = BigDecimal(config.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            val redpackRatio = BigDecimal(config.withdrawRatio).multiply(BigDecimal(0.01))

                            val redpackRatioStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
                            val redpackRatioStr2 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackRatio
                            cachedConfig?.let {
                                val minEcpm = PlayCountFormatter.normalizeValue(it.minEcpm, KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()))
                                if (!PlayCountFormatter.isSameValue(originalPrice, minEcpm)) {
                                    targetPrice = minEcpm
                                }
                            }
                            val targetPriceStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + targetPrice
                            var adAmount = BigDecimal(targetPrice).multiply(cashBackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            val adAmountStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + adAmount
                            cachedConfig?.let {
                                if (PlayCountFormatter.isSameValue(adAmount, it.maxBalanceAward)) {
                                    adAmount = it.maxBalanceAward
                                }
                            }
                            val adAmountStr2 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + adAmount
                            val redpackAmount = BigDecimal(adAmount).divide(redpackRatio, 4, RoundingMode.HALF_UP).toString()
                            val redpackAmountStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackAmount
                            return PlayCountFormatter.formatPrice(redpackAmount)
                        }
                    }
                }
            }
        }

        return PlayCountFormatter.formatPrice(originalPrice)
    }

    private fun postErrorCallback(callback: (Any?) -> Unit, error: VolleyError) {
        MainThreadExecutor.post { invokeWithNull(callback) }
    }
}
