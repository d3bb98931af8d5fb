package unnamed

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/** The slide-in and slide-out of bottom sheet dialogs. */
object AnimationUtils {

    private const val DURATION = 300L

    @JvmStatic
    fun createSlideUpAnimation(context: Context): AnimationSet = slide(1f, 0f)

    @JvmStatic
    fun createSlideDownAnimation(context: Context): AnimationSet = slide(0f, 1f)

    /**
     * Offsets are fractions of the view's own height: 1 is one full height below its place and 0
     * is its place.
     */
    private fun slide(fromY: Float, toY: Float): AnimationSet = AnimationSet(true).apply {
        addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
            )
        )
        duration = DURATION
        // Keeps the end position, so a view that has slid down stays out of sight.
        fillAfter = true
    }
}
