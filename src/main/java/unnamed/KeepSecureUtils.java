package unnamed;

import java.nio.charset.StandardCharsets;

/** Hidden-string decoder stand-in: returns the data bytes read as UTF-8, the key unused. */
public class KeepSecureUtils {
    public static String decode(byte[] data, byte[] key) {
        // Malformed UTF-8 becomes replacement characters instead of throwing, and null data
        // throws.
        return new String(data, StandardCharsets.UTF_8);
    }
}
