/*
 * Two static helpers: one appends a decoded suffix to a name when a contains test passes, the
 * other loads a drawable resource with bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    public static String appendSuffixIfNeeded(String elementName) {
        // The suffix is appended only if the first decoded substring is present and neither of the
        // next two is. Otherwise the name is returned unchanged.
        if (elementName.contains(StringDecoder.decode(new byte[]{},new byte[]{})) && !elementName.contains(StringDecoder.decode(new byte[]{},new byte[]{})) && !elementName.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            elementName += StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return elementName;
    }

    public static Drawable getScaledDrawable(Context context, int sex) {
        Drawable resumeVipBackDrawable = context.getResources().getDrawable(sex);
        resumeVipBackDrawable.setBounds(0, 0,
                resumeVipBackDrawable.getIntrinsicWidth(), resumeVipBackDrawable.getIntrinsicHeight());
        return resumeVipBackDrawable;
    }

}
