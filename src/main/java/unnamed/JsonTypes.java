/*
 * Coerces loosely typed JSON values to Long, Integer, Double, Boolean or String, returning null
 * instead of throwing when a value cannot be coerced. Numeric strings are parsed as doubles first,
 * so fractions and exponents are accepted and then narrowed. The remaining methods reject NaN or
 * infinite doubles and build JSONException messages for type mismatches from decoded text
 * fragments.
 */
package unnamed;

import org.json.JSONException;

public class JsonTypes {

    /**
     * Tries to convert a JSON value to a Long.
     */
    public static Long toLong(Object value) {
        // A Long is returned as is. Other Numbers narrow through longValue, so a Double 9.7
        // becomes 9 and a Double beyond the long range saturates.
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Parsing through double accepts forms like "1e3". The cast truncates toward zero,
                // so "3.9" gives 3 and "-2.7" gives -2, and "NaN" parses and casts to 0.
                // Unparseable text gives null.
                double v = Double.parseDouble((String) value);
                return (long) v;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Tries to convert a JSON value to a Boolean.
     */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String s = (String) value;
            // Matches s case-insensitively against two decoded words. Any other string, and any
            // value that is neither a Boolean nor a String, yields null rather than false.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    /**
     * Converts a JSON value to a String.
     */
    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        } else {
            return null;
        }
    }

    /**
     * Tries to convert a JSON value to an Integer.
     */
    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // intValue narrows: a Long 4294967297 keeps only its low 32 bits and becomes 1.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                double v = Double.parseDouble((String) value);
                // The double-to-int cast saturates and truncates, so "3e10" gives
                // Integer.MAX_VALUE and "7.8" gives 7.
                return (int) v;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Tries to convert a JSON value to a Double.
     */
    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Double.valueOf also accepts "NaN" and "Infinity", so those strings come back as
                // non-finite doubles; checkDouble can reject them afterwards.
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Throws an exception describing a type mismatch.
     */
    public static JSONException typeMismatch(Object actual, String requiredType)
            throws JSONException {
        // Every path throws, so the declared return value is never produced. A null actual gets
        // its own message, with no class name.
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + actual
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + actual.getClass().getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + requiredType);
    }

    /**
     * Throws if the double is Infinite or NaN (JSON-incompatible values).
     */
    public static double checkDouble(double d) throws JSONException {
        // A finite d is returned unchanged, so the call can wrap an expression; a rejected value
        // is appended to the message.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    /**
     * Throws an exception describing a type mismatch at an index.
     */
    public static JSONException typeMismatchWithValue(Object index, Object t, String name) throws JSONException {
        // Every path throws. A null t gives a message naming only the index; otherwise the message
        // holds the value, the index, the value's runtime class name and the required name.
        if (t == null) {
            throw new JSONException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + index
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + t
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + index
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + t.getClass().getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + name);
    }

}
