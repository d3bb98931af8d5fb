/*
 * Sends a popup ecpm event to the tracker when called with a value string and a flag. The value is
 * reported as is, along with two decoded labels and the activity's drama item, module name, module
 * order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.BooleanIntCallback
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Holds just the activity, so it can serve as a two-argument callback of this shape.
 */
class ApplyRadarRedpackBeanAction16(private val activity: DramaPlayActivity) : BooleanIntCallback<String, Boolean, Unit> {
    // The flag only selects which labels go with the reported value.
    override fun invoke(ecpm: String, isSuccess: Boolean) {
        // ecpm is forwarded untouched in either branch, so its format is whatever the caller
        // supplies, empty strings included.
        if (isSuccess)
            DramaTracker.trackPopupEcpm(
                (activity).dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        else
            DramaTracker.trackPopupEcpm(
                (activity).dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
    }
}
