/*
 * Stateless static helpers for number formatting, digit counting, capped display, clamping,
 * null-tolerant equality and closing streams without throwing.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class NumberUtils {
    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
    }

    /**
     * Counts digits through log10, so 999 gives 2.9996 + 1, truncated to 3, and 1000 gives 4; zero
     * and negative numbers return 0.
     */
    public static int digitCount(int n) {
        if (n <= 0) {
            return 0;
        }

        return (int) (Math.log10(n) + 1);
    }

    public static int digitCount(long n) {
        if (n <= 0) {
            return 0;
        }

        return (int) (Math.log10(n) + 1);
    }

    /**
     * When the value has more digits than allowed, returns one string repeated digits times
     * followed by a suffix, and otherwise returns the plain number. Negatives count as 0 digits,
     * so they are always printed as they are.
     */
    public static String formatCapped(int value, int digits) {
        if (digitCount(value) > digits) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= digits; ++i) {
                sb.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
           return sb.append(StringDecoder.decode(new byte[]{},
                   new byte[]{})).toString();
        }

        return String.valueOf(value);
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
    }

    /**
     * True when both arguments are null or the same reference; otherwise a null a gives false.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Prints an IOException instead of throwing it, and ignores null.
     */
    public static  void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * min is tested first, so if min is greater than max, a value below min returns min.
     */
    public static float clampFloat(float v, float min, float max) {
        if (v < min) {
            return min;
        } else if (v > max) {
            return max;
        }

        return v;
    }

    public static int clampInt(int v, int min, int max) {
        if (v < min) {
            return min;
        } else if (v > max) {
            return max;
        }

        return v;
    }
}
