package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's hidden-string decoder: the encoded bytes were taken out of the sources, so this
 * decodes nothing. Every form returns its data read as UTF-8 and leaves the key unused ("" for the empty
 * arrays that the code passes).
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Null data gives an empty string rather than null, and the key is never read.
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(String data, String key) {
        // The String form returns data itself, so callers never receive null.
        return data == null ? "" : data;
    }

    /**
     * decode2, decrypt, entrance, get and li1llI1ll all return exactly what decode returns for the
     * same arguments.
     */
    public static String decode2(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String entrance(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String get(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
