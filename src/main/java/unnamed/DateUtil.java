/*
 * Formats dates and millisecond timestamps as strings, and compares times against a reference date
 * parsed from a decoded string. Every public method gets its formatter through getFormatter, which
 * keeps one ThreadLocal per pattern-plus-locale key in a shared map, so each thread reuses its own
 * SimpleDateFormat for that key. Empty patterns fall back to FALLBACK_PATTERN, and an unusable
 * pattern or a formatting failure yields an empty string rather than an exception. Each method
 * times itself and prints the elapsed milliseconds with a decoded suffix only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil {

    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Substituted whenever a caller passes a null or empty pattern, and also used to parse the
     * reference string in the two comparison methods.
     */
    public static final String FALLBACK_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Per-thread formatters, keyed by pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * The long is boxed and passed to Format.format(Object), which SimpleDateFormat reads as epoch
     * milliseconds. Returns an empty string when no formatter can be built for the pattern or when
     * formatting throws IllegalArgumentException.
     */
    public static String formatTimestamp(long time, String pattern) {
        long current = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = FALLBACK_PATTERN;
        }
        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - current;
            // Diagnostic only: the elapsed time is printed just when it exceeds this fixed
            // threshold, and every method in the class ends with the same check.
            if (elapsed > 1716185299575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = "";
        try {
            result = formatter.format(time);
        } catch (IllegalArgumentException e) {}

        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the default locale and delegates to formatDateWithPattern, so the empty-pattern
     * fallback and the empty-string failure result apply here too.
     */
    public static String formatDate(Date date, String pattern) {
        long current = System.currentTimeMillis();
        String result = formatDateWithPattern(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Synchronized on the class so that lookups and inserts into the plain HashMap do not race.
     * The key is the pattern concatenated with the locale's string form, so a null locale gives
     * the key pattern plus "null". That key differs from the default locale's key, although both
     * build the same formatter.
     */
    private static synchronized SimpleDateFormat getFormatter(String pattern, Locale locale) {
        long current = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> formatHolder = formatCache.get(pattern + locale);
        if (formatHolder == null) {
            formatHolder = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long current = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long elapsed = System.currentTimeMillis() - current;
                    if (elapsed > 1716185299575L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                public SimpleDateFormat createFormat() {
                    long current = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        // A null locale falls back to the default. Any constructor exception, such
                        // as one from an invalid pattern, is swallowed and leaves the result null.
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault())
                                : new SimpleDateFormat(pattern, locale);

                    } catch (Exception e) {
                    }

                    long elapsed = System.currentTimeMillis() - current;
                    if (elapsed > 1716185299575L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
            // This get() builds the calling thread's formatter, and the holder is cached only if
            // that succeeded. An invalid pattern is therefore never cached; it is retried on every
            // call and returns null each time.
            if (formatHolder.get() != null) {
                formatCache.put(pattern + locale, formatHolder);
            }
        }
        // Returns the calling thread's own instance, created on first access, because
        // SimpleDateFormat holds mutable state and must not be shared between threads.
        SimpleDateFormat result = formatHolder.get();
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Combines FALLBACK_PATTERN with the caller's locale. A null locale formats like the default
     * locale but gets its own cache entry.
     */
    public static String formatDateLocalized(Date date, Locale locale) {
        long current = System.currentTimeMillis();
        String result = formatDateWithPattern(date, FALLBACK_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shared core of the Date-based formatting methods: empty pattern becomes FALLBACK_PATTERN, a
     * missing formatter returns an empty string, and an IllegalArgumentException from format
     * leaves the result empty.
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long current = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = FALLBACK_PATTERN;
        }
        String result = "";

        SimpleDateFormat formatter = getFormatter(pattern, locale);
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1716185299575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        try {
            result = formatter.format(date);
        } catch (IllegalArgumentException e) {

        }

        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only if date is strictly later than the reference instant, which is parsed with
     * FALLBACK_PATTERN in the default locale on every call. A ParseException yields false.
     */
    public static boolean isAfterReference(Date date) {
        long current = System.currentTimeMillis();
        try {
            Date parsedDate = getFormatter(FALLBACK_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean result = date.after(parsedDate);
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1716185299575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1716185299575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Formats with FALLBACK_PATTERN and the default locale by way of formatDate.
     */
    public static String formatDefault(Date date) {
        long current = System.currentTimeMillis();
        String result = formatDate(date, FALLBACK_PATTERN);
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only if the reference instant is strictly earlier than time in epoch milliseconds. For
     * example, a reference of 1000 with time 1000 gives false and with time 1001 gives true. A
     * parse failure or a null parse result also yields false.
     */
    public static boolean isParsedBefore(long time) {
        long current = System.currentTimeMillis();
        try {
            Date parsedDate = getFormatter(FALLBACK_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parsedDate != null) {
                boolean result = parsedDate.getTime() < time;
                long elapsed = System.currentTimeMillis() - current;
                if (elapsed > 1716185299575L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1716185299575L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1716185299575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
