/*
 * Moves the fragment's arrow view and top episode view to a top margin of dp62 when running is
 * true and status is 2, and back to dp16 otherwise. Each margin change is posted to its own view
 * and runs from that view's queue.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout
import unnamed.BooleanIntCallback
import unnamed.StringDecoder

class ArrowMarginCallback(private val fragment: InnerDramaPlayFragment) : BooleanIntCallback<Boolean, Int, Unit> {
  override operator fun invoke(running: Boolean, status: Int) {
    var mantra = fragment.dp16
    if (running && status == 2) {
      mantra = fragment.dp62
    }
    fragment.ivArrow?.let { view ->
      view.post {
        // Throws if the view has no layout params, and the cast expects FrameLayout params.
        val layoutParams = view.layoutParams ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (layoutParams as FrameLayout.LayoutParams).topMargin = mantra
        view.requestLayout()
      }
    }
    fragment.topDramaEpisode?.let { view ->
      view.post {
        val layoutParams = view.layoutParams ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (layoutParams as FrameLayout.LayoutParams).topMargin = mantra
        view.requestLayout()
      }
    }
  }
}
