/*
 * Runs when the radar red-packet animation finishes: shows the red packet through the passed
 * function, then recolours the animation layout with a colour decoded by StringDecoder and removes
 * all its child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

/**
 * 显示雷达红包并清空动画布局
 */
class RadarAniEndAction(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView
) : () -> Unit {
    override fun invoke() {
        showRadarRedPacket.invoke()
        RadarRedPacketsView.getAniLayoutOf(radarView).setBackgroundColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ))
        RadarRedPacketsView.getAniLayoutOf(radarView).removeAllViews()
    }
}
