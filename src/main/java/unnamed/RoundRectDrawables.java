/*
 * Builds a GradientDrawable with the same corner radius on all four corners. It is either filled
 * with the color and has no stroke, or is transparent with a strokeWidth outline in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 创建圆角矩形Drawable
 */
public class RoundRectDrawables {

    public static GradientDrawable createRoundRectDrawable(int bound, int color, boolean solid,
                                                           int strokeWidth) {
        // Eight values hold an x and y radius for each corner.
        float[] roundRadius = new float[]{
                bound, bound, bound, bound, bound, bound, bound, bound
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(roundRadius);
        drawable.setColor(solid ? color : Color.TRANSPARENT);
        drawable.setStroke(solid ? 0 : strokeWidth, color);
        return drawable;
    }

}
