/*
 * Converts between pixels and density-independent pixels, using the system display density read
 * once when the class loads. Both conversions round to the nearest int by adding 0.5 before
 * truncating.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtil {


    /**
     * Defaults to 1.0, so the conversions still work when no system Resources is available. It is
     * set only in the static block.
     */
    private static float density = 1.0f;

    static {
        final Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }


    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // With density 2.75, 100 px gives 36.36 + 0.5 = 36.86, truncated to 36. A negative input
        // such as -10 px at density 1 gives -9.5, which truncates toward zero to -9.
        int result = (int) (pxValue / density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        // prints the elapsed time only above this threshold
        if (elapsed > 1716185300011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }


    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        int result = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

}
