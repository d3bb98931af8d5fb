package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static String bytesToString(byte[] data) {
        // Always decodes as UTF-8; invalid byte sequences become replacement characters.
        return new String(data, StandardCharsets.UTF_8);
    }
}
