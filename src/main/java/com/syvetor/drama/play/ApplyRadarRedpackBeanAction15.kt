/*
 * Sends a popup price event to the tracker when called with a value string and a flag. The value
 * is reported as is, next to a decoded label and the activity's drama item, module name, module
 * order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.BooleanIntCallback
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Holds just the activity, so it can serve as a two-argument callback of this shape.
 */
class ApplyRadarRedpackBeanAction15(private val activity: DramaPlayActivity) : BooleanIntCallback<String, Boolean, Unit> {
    // The flag only selects which label goes with the reported value.
    override fun invoke(ecpm: String, isSuccess: Boolean) {
        // Both branches pass ecpm on unchanged, with no parsing or checks, so an empty string
        // reaches the tracker as is.
        if (isSuccess)
            DramaTracker.trackPopupPrice(
                (activity).dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        else
            DramaTracker.trackPopupPrice(
                (activity).dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
    }
}
