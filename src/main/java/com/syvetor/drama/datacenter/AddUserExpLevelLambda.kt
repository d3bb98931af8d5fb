/*
 * Adds the fixed `$addExp` amount to the current experience, then asks DataCenter for the range of
 * the current level so AddUserExpPairCallback can settle the new level.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback

class AddUserExpLevelLambda(private val `$addExp`: Long, private val `this$0`: DataCenter) : BooleanIntCallback<Long, Int, Unit> {

    override fun invoke(curExp: Long, level :Int) {
        val totalExp = curExp + `$addExp`
        `this$0`.getExpRangeForLv(level, AddUserExpPairCallback(`this$0`, totalExp, level))
    }
}
