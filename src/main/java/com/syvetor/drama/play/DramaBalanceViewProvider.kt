/*
 * Returns the activity's dramaBalanceView as a BalanceCallback, looked up again on every call, so
 * the activity's layout must already be set.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.BalanceCallback

class DramaBalanceViewProvider(
    private val activity: DramaPlayActivity
) : Lambda<BalanceCallback>(0), Function0<BalanceCallback> {

    override operator fun invoke(): BalanceCallback {
        return activity.findViewById<DramaBalanceView>(R.id.dramaBalanceView)
    }
}
