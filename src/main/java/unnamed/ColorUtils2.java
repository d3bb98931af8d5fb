/*
 * Blends, fades and formats packed ARGB color ints. blend interpolates each channel on its own,
 * and the alpha helpers replace only the top byte.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils2 {

    /**
     * The ratio is clamped to 0..1 first, so 0 returns color1's channels and 1 returns color2's.
     * Each step is truncated toward zero; for example, red going from 100 to 200 at 0.25 gives
     * 125.
     */
    public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
        ratio = NumberUtils.clampFloat(ratio, 0.0f, 1.0f);

        int alpha1 = Color.alpha(color1);
        int alphaBlend = alpha1 + (int) (ratio * (Color.alpha(color2) - alpha1));

        int red1 = Color.red(color1);
        int redBlend = red1 + (int) (ratio * (Color.red(color2) - red1));

        int green1 = Color.green(color1);
        int greenBlend = green1 + (int) (ratio * (Color.green(color2) - green1));

        int blue1 = Color.blue(color1);
        int blueBlend = blue1 + (int) (ratio * (Color.blue(color2) - blue1));

        return Color.argb(alphaBlend, redBlend, greenBlend, blueBlend);
    }

    /**
     * The color's own alpha is ignored, so a factor of 0.5 always gives alpha 127.
     */
    public static int withAlphaFactor(@ColorInt int color, float factor) {
        return applyAlpha(color, factor, true);
    }

    public static String toHexString(@ColorInt int color) {
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(template, color);
    }

    public static int applyAlpha(@ColorInt int color, float factor, boolean overwrite) {
        // When overwrite is false, the existing alpha is scaled: 0x80 at 0.5 gives 0x40. The mask
        // turns the sign-extended shift back into a value of 0..255.
        int baseAlpha = overwrite ? 255 : (color >> 24) & 0xff;
        int alpha = (int) (baseAlpha * factor);
        return (color & 0xffffff) | (alpha << 24);
    }
}
