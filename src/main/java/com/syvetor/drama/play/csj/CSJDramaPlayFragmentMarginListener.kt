/*
 * Moves the fragment's arrow and episode header vertically whenever the player reports a
 * fullscreen or orientation change.
 */
package com.syvetor.drama.play.csj

import android.content.res.Configuration
import android.widget.FrameLayout
import unnamed.BooleanIntCallback

class CSJDramaPlayFragmentMarginListener(private val fragment: CSJDramaPlayFragment) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(fullscreen: Boolean, orientation: Int) {
        // Only fullscreen in landscape gets dp62. Fullscreen portrait and non-fullscreen landscape
        // both get dp16.
        val topMargin = if (fullscreen && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        // The post waits until the view's message queue runs. The cast requires FrameLayout
        // params, and a null view is skipped.
        fragment.ivArrow?.let { arrow ->
            arrow.post {
                (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                arrow.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { episode ->
            episode.post {
                (episode.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                episode.requestLayout()
            }
        }
    }
}
