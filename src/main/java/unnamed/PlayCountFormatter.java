/*
 * Static helpers for exact decimal arithmetic, rounding, random integers and number display.
 * String operands are parsed straight into BigDecimal. Double operands go through Double.toString
 * first, so a value such as 0.1 is taken as written rather than as its binary expansion. Rounding
 * is HALF_UP throughout, and every method taking a scale rejects a negative one,
 * multiplyDoubleScaled doing so through roundDouble. The methods at the end are thin aliases
 * forwarding to the operations above, and the class holds no mutable state.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PlayCountFormatter {

    /**
     * Decimal places used by divideDouble and divideStringDefault.
     */
    private static final int DEFAULT_SCALE = 10;

    public static String divideStringScaled(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Rounds HALF_UP at the given scale, e.g. "10" / "3" at scale 2 gives "3.33"; a zero
        // divisor throws ArithmeticException and unparsable text throws NumberFormatException.
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal subtractBigDecimal(String first, String second) {
        return new BigDecimal(first).subtract(new BigDecimal(second));
    }

    public static BigDecimal addBigDecimal(String first, String second) {
        return new BigDecimal(first).add(new BigDecimal(second));
    }

    public static String remainderString(String first, String second, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The remainder takes the dividend's sign and only then is rounded: "10.5" and "3" at
        // scale 2 give "1.50".
        return new BigDecimal(first).remainder(new BigDecimal(second)).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static double divideDoubleScaled(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Double.toString gives the shortest decimal form, so 0.1 enters as exactly 0.1; e.g. 1.0
        // / 3.0 at scale 3 gives 0.333.
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(Double.toString(value));
        // Example: 2.675 becomes "2.675" and rounds to 2.68, whereas new BigDecimal(2.675) would
        // hold 2.67499… and give 2.67.
        return bd.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String addStringScaled(String first, String second, int scale) throws IllegalAccessException {
        if (scale < 0) {
            // This scale check throws the checked IllegalAccessException, which callers must
            // declare or catch; subtractStringScaled does the same.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(first).add(new BigDecimal(second)).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String multiplyStringScaled(String first, String second, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(first).multiply(new BigDecimal(second)).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static boolean isGreaterThan(String first, String second) {
        // compareTo ignores scale, so "2.0" and "2.00" count as equal and the result is false.
        return new BigDecimal(first).compareTo(new BigDecimal(second)) > 0;
    }

    public static double divideDouble(double dividend, double divisor) {
        return divideDoubleScaled(dividend, divisor, DEFAULT_SCALE);
    }

    public static String subtractStringScaled(String first, String second, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(first).subtract(new BigDecimal(second)).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static double multiplyDoubleScaled(double first, double second, int scale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(first));
        BigDecimal bd2 = new BigDecimal(Double.toString(second));
        BigDecimal product = bd1.multiply(bd2);
        // The exact product becomes a double and goes back through roundDouble, which rejects a
        // negative scale only after the multiplication.
        return roundDouble(product.doubleValue(), scale);
    }

    public static int randomInRange(int min, int max) {
        if (max == min) return max;
        // Truncating a value in [min, max + 1) yields each integer from min to max inclusive when
        // min < max; e.g. 3 and 5 give 3.0 up to below 6.0, so 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static String formatCount(long count) {
        // Zero and negative counts both map to one fixed string.
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            // Counts from 10000 are shown in units of 10000 with one decimal, HALF_UP: 12345 gives
            // 1.2 and 20000 gives 2.0, keeping the ".0" because a double is concatenated.
            return (new BigDecimal((double) count / 10000).setScale(1, RoundingMode.HALF_UP).doubleValue()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String divideStringDefault(String dividend, String divisor) {
        return divideStringScaled(dividend, divisor, DEFAULT_SCALE);
    }

    public static String formatDecimal(double value) {
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(value);
    }

    public static BigDecimal multiplyBigDecimal(String first, String second) {
        return new BigDecimal(first).multiply(new BigDecimal(second));
    }

    public static String formatNumber(String input) {
        try {
            // Only NumberFormatException is caught, so unparsable text comes back unchanged while
            // a null input still throws NullPointerException from parseDouble.
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Double.parseDouble(input));
        } catch (NumberFormatException e) {
            return input;
        }
    }

    /**
     * Same rounding as remainderString on BigDecimal operands, returning the number instead of its
     * text.
     */
    public static BigDecimal remainderBigDecimal(BigDecimal first, BigDecimal second, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first.remainder(second).setScale(scale, RoundingMode.HALF_UP);
    }

    public static int randomInt(int max) {
        // Range is 0 to max inclusive, e.g. max 2 yields 0, 1 or 2; max 0 returns 0 through the
        // equal-bounds shortcut.
        return randomInRange(0, max);
    }

    public static double multiplyDouble(double first, double second) {
        BigDecimal bd1 = new BigDecimal(Double.toString(first));
        BigDecimal bd2 = new BigDecimal(Double.toString(second));
        return bd1.multiply(bd2).doubleValue();
    }

    public static double addDouble(double first, double second) {
        BigDecimal bd1 = new BigDecimal(Double.toString(first));
        BigDecimal bd2 = new BigDecimal(Double.toString(second));
        return bd1.add(bd2).doubleValue();
    }

    public static String addFormatted(String first, String second) {
        BigDecimal bd1 = new BigDecimal(first);
        BigDecimal bd2 = new BigDecimal(second);
        // The sum is exact, but converting it to double before formatting limits it to double
        // precision.
        double result = bd1.add(bd2).doubleValue();
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(result);
    }

    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The text is parsed directly, so "2.675" at scale 2 gives "2.68" without any double step.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static double subtractDouble(double first, double second) {
        BigDecimal bd1 = new BigDecimal(Double.toString(first));
        BigDecimal bd2 = new BigDecimal(Double.toString(second));
        return bd1.subtract(bd2).doubleValue();
    }

    public static String toDisplayString(double value) {
        return formatDecimal(value);
    }

    // The forms the Kotlin callers use, on the operations above.
    public static String add(String first, String second) {
        // toPlainString avoids exponent notation: "1E+3" plus "1E+3" gives "2000" rather than
        // "2E+3".
        return addBigDecimal(first, second).toPlainString();
    }

    public static BigDecimal subtract(String first, String second) {
        return subtractBigDecimal(first, second);
    }

    public static BigDecimal multiply(String first, String second) {
        return multiplyBigDecimal(first, second);
    }

    public static String multiply(String first, String second, int scale) {
        return multiplyStringScaled(first, second, scale);
    }

    public static boolean isGreater(String first, String second) {
        return isGreaterThan(first, second);
    }

    public static String format(long count) {
        return formatCount(count);
    }

    public static String format(double value) {
        return formatDecimal(value);
    }

    public static String format(String value) {
        return formatNumber(value);
    }

    public static String format(BigDecimal value) {
        // Goes through a plain string and then a double, so the display is limited to double
        // precision.
        return formatNumber(value.toPlainString());
    }
}
