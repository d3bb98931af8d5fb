/*
 * Starts the radar red-packet sequence when the animator begins. It hands its ids to the merger
 * with two actions. The start action moves the big pocket between the given translations. The end
 * action shows the red packet and clears the animation layout.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.DramaListMerger

/**
 * 雷达红包动画开始
 */
class RadarAniListener(
    private val merger: DramaListMerger<IntArray, () -> Unit, () -> Unit, Unit>,
    private val ids: IntArray,
    private val radarView: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // A new pair of actions is built on every animation start, and both receive the same
        // showRadarRedPacket function.
        merger.invoke(ids, RadarAniStartAction(
            radarView,
            ivRedPocketTempAniEndTranslationX,
            ivRedPocketTempAniStartTranslationX,
            ivRedPocketTempAniEndTranslationY,
            ivRedPocketTempAniStartTranslationY,
            showRadarRedPacket
        ), RadarAniEndAction(showRadarRedPacket, radarView))
    }
}
