/*
 * Static helpers that turn numbers into display text, plus small numeric checks. formatFileSize
 * scales a byte count down by powers of 1024 and rounds half-up at the caller's scale. Three
 * formatters apply a format string from StringDecoder to a double. isNumeric, maxOf and
 * roundToOneDecimal are standalone utilities. No fields exist, so the methods share no state and
 * need no call order.
 */
package unnamed;

import java.math.BigDecimal;

public class SizeFormatter {

    public static String formatDoubleValue(double value) {
        long startTime = System.currentTimeMillis();
        
        // String.format with no locale argument uses the default locale, so the decimal separator
        // in the result can differ between devices.
        String result = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        
        // The timing block measures only this method's own work and prints only when the elapsed
        // milliseconds exceed the fixed threshold; it never changes the returned value.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return result;
    }

    /**
     * Picks the first unit level at which the scaled value drops below 1024 and appends that
     * level's suffix string from StringDecoder.
     */
    public static String formatFileSize(double fileS, int scale) {
        long startTime = System.currentTimeMillis();
        
        double unit = 1024.0;
        double kiloValue = fileS / unit;
        // Values under 1024, including zero and every negative input, skip rounding and print
        // fileS as Double renders it, so 512 gives 512.0 plus the suffix and scale is ignored.
        if (kiloValue < 1) {
            String result = fileS + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                
            }
            return result;
        }
        double megaValue = kiloValue / unit;
        if (megaValue < 1) {
            // Going through Double.toString makes BigDecimal round the double's shortest decimal
            // form. Example: fileS 1536 with scale 2 gives kiloValue 1.5 and megaValue about
            // 0.0015, so this branch returns 1.50 plus its suffix.
            BigDecimal strFileSizeBig = new BigDecimal(Double.toString(kiloValue));
            // ROUND_HALF_UP rounds ties away from zero, so 2.345 at scale 2 gives 2.35; a negative
            // scale rounds to tens or coarser.
            strFileSizeBig = strFileSizeBig.setScale(scale, BigDecimal.ROUND_HALF_UP);
            String result = strFileSizeBig.toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                
            }
            return result;
        }
        double gigaValue = megaValue / unit;
        if (gigaValue < 1) {
            // Same rounding applied to megaValue: 5242880 bytes with scale 1 gives kiloValue 5120
            // and megaValue 5, so the result is 5.0 plus this suffix.
            BigDecimal strFileSizeBig = new BigDecimal(Double.toString(megaValue));
            strFileSizeBig = strFileSizeBig.setScale(scale, BigDecimal.ROUND_HALF_UP);
            String result = strFileSizeBig.toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                
            }
            return result;
        }
        double teraValue = gigaValue / unit;
        if (teraValue < 1) {
            // Same rounding applied to gigaValue, for values from 1024 up to just under 1048576
            // megaValue units.
            BigDecimal strFileSizeBig = new BigDecimal(Double.toString(gigaValue));
            strFileSizeBig = strFileSizeBig.setScale(scale, BigDecimal.ROUND_HALF_UP);
            String result = strFileSizeBig.toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                
            }
            return result;
        }
        // Every larger value ends here with no higher unit, so huge inputs give large numbers.
        // This BigDecimal is built from the double itself, so the double's exact binary expansion
        // is what gets rounded.
        BigDecimal strFileSizeBig = new BigDecimal(teraValue);
        strFileSizeBig = strFileSizeBig.setScale(scale, BigDecimal.ROUND_HALF_UP);
        String result = strFileSizeBig.toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return result;
    }

    /**
     * Accepts only strings whose every character passes Character.isDigit, which includes
     * non-ASCII decimal digits; signs, spaces and points fail, so -1 and 1.5 return false.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                
            }
            return false;
        } else {
            // An empty string never enters the loop and therefore returns true.
            for (int idx = 0; idx < str.length(); ++idx) {
                if (!Character.isDigit(str.charAt(idx))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299426L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        
                    }
                    return false;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return true;
    }

    public static String formatDoubleText(double value) {
        long startTime = System.currentTimeMillis();
        
        // Same pattern as formatDoubleValue, but with its own format string from StringDecoder and
        // the same locale dependence.
        String result = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return result;
    }

    public static String formatDoubleString(double closeDelayTime) {
        long startTime = System.currentTimeMillis();
        
        // Formats closeDelayTime with a separate StringDecoder format string and applies no
        // rounding of its own.
        String result = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), closeDelayTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return result;
    }

    public static int maxOf(int[] closeOfFeedbacks) {
        long startTime = System.currentTimeMillis();
        
        // The array must be non-null and non-empty, because element 0 seeds the maximum and an
        // empty array throws ArrayIndexOutOfBoundsException. Example: {3, 9, 2} returns 9, and the
        // loop compares element 0 with itself without effect.
        int maxFeedbackId = closeOfFeedbacks[0];
        for (int id : closeOfFeedbacks) {
            if (id > maxFeedbackId) {
                maxFeedbackId = id;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return maxFeedbackId;
    }

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        
        // new BigDecimal(double) keeps the exact binary value, and NaN or infinity throws
        // NumberFormatException. Ties are judged on that exact value: 0.25 is exact and becomes
        // 0.3, while 0.15 is stored slightly below and becomes 0.1.
        BigDecimal bg = new BigDecimal(value);
        double roundedValue = bg.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return roundedValue;
    }
}
