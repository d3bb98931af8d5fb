package com.syvetor.basis.componentprovider.main

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import unnamed.AdInstance

/**
 * The main business service's base: what every main module does on ad and background events
 * (the Sensors queue is flushed when the app goes to the background).
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    /**
     * Empty defaults: a subclass overrides only the ad events it needs.
     */
    override fun onAdShown(adInstance: AdInstance?) {
    }

    override fun onAdClosed(adInstance: AdInstance?) {
    }

    /**
     * Sends the queued Sensors events now, since a background process may be killed before the
     * next send.
     */
    override fun onAppBackground() {
        SensorsDataAPI.sharedInstance().flush()
    }
}
