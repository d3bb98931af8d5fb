/*
 * Picks the level after an experience gain and passes the total experience and that level to
 * DataCenter.updateBalanceAndCount.
 */
package com.syvetor.drama.datacenter

class AddUserExpPairCallback(private val `this$0`: DataCenter, private val `$totalExp`: Long, private val `$curLevel`: Int) :
    Function1<Pair<Long, Long>?, Unit> {

    override fun invoke(pair: Pair<Long, Long>?) {
        // 根据经验值更新等级
        val newLevel = if (pair != null && `$totalExp` >= pair.second) {
            (`$curLevel` + 1)
        } else {
            `$curLevel`
        }

        // 更新经验和等级
        `this$0`.updateBalanceAndCount(`$totalExp`, newLevel)
    }

}
