/*
 * Supplies the gz_dp_64 dimension as a Float through a function-typed object.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.DimenUtil

/**
 * 返回64dp的值
 */
object Dp64Getter : () -> Float {
    override fun invoke(): Float {
        return DimenUtil.getDimension(R.dimen.gz_dp_64)
    }
}
