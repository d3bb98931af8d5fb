package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel payload (id 0x71777777, a JSON object) from an APK's signing block, the place
 * channel-packaging tools write it.
 */
public final class ApkReader {

    private static final int PAYLOAD_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private ApkReader() {
    }

    /** The APK's channel data, or null when it carries none. */
    public static ApkFile read(File apk) {
        Map<String, String> map = readMetadata(apk);
        return map == null ? null : new ApkFile(map.get(CHANNEL_KEY), map);
    }

    /** All entries of the APK's channel payload, or null when it carries none. */
    public static Map<String, String> readMetadata(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            byte[] payload = findPayload(file);
            if (payload == null) {
                return null;
            }
            // optString turns non-string values into their text, so every entry becomes a string.
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] findPayload(RandomAccessFile file) throws IOException {
        long length = file.length();
        // The end-of-central-directory record is 22 bytes plus up to 0xffff bytes of comment, so
        // it lies within the last 65557 bytes.
        int tail = (int) Math.min(length, 0xffff + 22);
        byte[] end = new byte[tail];
        file.seek(length - tail);
        file.readFully(end);
        ByteBuffer endBuffer = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        // Starts at the last place a 22-byte record fits and scans back, so the first match is the
        // one nearest the end.
        for (int i = tail - 22; i >= 0; i--) {
            if (endBuffer.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        // Offset 16 of that record holds the central directory's start, read as unsigned 32-bit.
        long centralDir = endBuffer.getInt(eocd + 16) & 0xffffffffL;
        if (centralDir < 32) {
            return null;
        }
        // The signing block ends just before the central directory with an 8-byte size and a
        // 16-byte magic.
        ByteBuffer footer = read(file, centralDir - 24, 24);
        if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        // The size excludes its own leading 8-byte field. For example, a central directory at 5000
        // with size 992 gives a start of 4000.
        long blockStart = centralDir - blockSize - 8;
        if (blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // Pairs lie between the leading size field and the 24-byte footer. A size under 24 throws
        // here, and readMetadata returns null.
        ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            // Each pair is an 8-byte length covering the 4-byte id and the value, then the id,
            // then the value.
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            int valueLength = (int) (pairLength - 4);
            // A length that runs past the block ends the search with null.
            if (valueLength < 0 || valueLength > pairs.remaining()) {
                return null;
            }
            if (id == PAYLOAD_ID) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return value;
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
