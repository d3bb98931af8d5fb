/*
 * Turns a balance into a suggested increase. It finds the stair whose current-balance range holds
 * the balance and draws a random amount from that stair's add range. It then divides that amount
 * by noAdDivide when that is set. Both amounts go to the callback as strings, or two nulls when
 * nothing matches.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random

import unnamed.BooleanIntCallback
import unnamed.StringDecoder
import unnamed.UserInfo3.BalanceInfo

internal class AddBalanceLambda(
    private val callback: BooleanIntCallback<String?, String?, Unit>,
    private val center: DataCenter
) : Function1<BalanceInfo, Unit> {
    override fun invoke(balanceInfo: BalanceInfo) {
        // Both the stair config and its stair list must be present, or control falls through to
        // the null, null callback.
        if (null != balanceInfo.balanceStairConfig) {
            val decimalBalance = balanceInfo.balanceStairConfig
            if (null != decimalBalance?.stairConfigs) {
                //当前余额
                val balance = BigDecimal(balanceInfo.balance)
                val balanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                var normalAdd: BigDecimal
                // Stairs are checked in list order with both bounds inclusive, so a balance on a
                // shared boundary matches the earlier stair; the first match reports and returns.
                decimalBalance.stairConfigs?.forEach {
                    //2.根据用户余额，获取相应阶梯信息
                    if (BigDecimal(balanceInfo.balance)
                            .compareTo(BigDecimal(it.currBalanceMin)) >= 0 && BigDecimal(it.currBalanceMax)
                            .compareTo(BigDecimal(balanceInfo.balance)) >= 0
                    ) {
                        val currentStairCurrBalanceRange =
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + it.currBalanceMin + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + it.currBalanceMax
                        //当前阶梯
                        val addBalanceMax = BigDecimal(it.addBalanceMax)
                        val addBalanceMin = BigDecimal(it.addBalanceMin)
                        //3.生成非广告收益随机范围值
                        normalAdd = if (addBalanceMin.compareTo(addBalanceMax) != 0) {
                            // compareTo ignores scale, so 1.0 and 1.00 count as equal and skip the
                            // draw. The result keeps as many decimals as addBalanceMin: with min
                            // 0.10, max 0.50 and random 0.5, 0.40*0.5+0.10 = 0.30 is rounded to
                            // 0.3.
                            val sacle = convertDecimal(center, addBalanceMin)
                            // nextDouble lies in [0, 1), so before rounding the amount stays below
                            // addBalanceMax when max exceeds min; HALF_UP rounding can still reach
                            // it.
                            val randomRate = BigDecimal.valueOf(Random().nextDouble())
                            addBalanceMax.subtract(addBalanceMin).multiply(randomRate)
                                .add(addBalanceMin).setScale(sacle, RoundingMode.HALF_UP)
                        } else
                            addBalanceMin
                        //4.广告收益
                        val adAdd: BigDecimal? = if (decimalBalance.noAdDivide != null) {
                            // The quotient is first taken to 4 places, then cut to its own
                            // significant decimals: 0.3 / 4 = 0.0750 becomes 0.075. A zero
                            // noAdDivide makes divide throw ArithmeticException.
                            normalAdd.divide(
                                BigDecimal(
                                    decimalBalance.noAdDivide
                                ), 4, RoundingMode.HALF_UP
                            )?.setScale(convertDecimal(center, normalAdd.divide(
                                BigDecimal(
                                    decimalBalance.noAdDivide
                                ), 4, RoundingMode.HALF_UP
                            )),
                                RoundingMode.HALF_UP)
                        } else {
                            null
                        }

                        //5.拼接文案
                        val currentStairBaseAddBalance =
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + normalAdd
                        val noAdAddBalanceText =
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + decimalBalance.noAdDivide + "" + adAdd
                        callback.invoke(normalAdd.toString(), adAdd?.toString())
                        return
                    }
                }
            }
        }
        // Reached when the config or stair list is missing or no stair range holds the balance.
        callback.invoke(null, null)
    }

    /** The number of decimal places [value] is given with (at least 0). */
    private fun convertDecimal(center: DataCenter, value: BigDecimal): Int = value.stripTrailingZeros().scale().coerceAtLeast(0)
}
