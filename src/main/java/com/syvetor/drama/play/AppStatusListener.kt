/*
 * Reports a quit event for the playing drama each time the app goes to the background, reading the
 * drama item, module name, module order and search keywords from the activity given at
 * construction.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTracker
import unnamed.StringDecoder

class AppStatusListener(private val activity: DramaPlayActivity):Utils.OnAppStatusChangedListener {
    override fun onForeground(activity1: Activity?) {

    }

    override fun onBackground(activity1: Activity?) {
        DramaTracker.trackQuit(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
