/*
 * Tracks an activity through AnalyticsTracker3 only when the given route equals
 * DramaRouterPath.getSensorsTrackPath(); any other route does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker3

internal object DramaMainFragmentCheckSensorsTrack1 : (String) -> Unit {

    override fun invoke(route: String) {
        if (route == DramaRouterPath.getSensorsTrackPath()) {
            AnalyticsTracker3.trackActivity()
        }
    }
}
