package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/** The byte codec the device id and the Alipay auth info travel in: what it packs, it unpacks unchanged. */
public class ByteCodecTest {

    @Test
    public void compressedBytesRoundTripInBothModes() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            text.append("episode-").append(i % 7).append(';');
        }
        byte[] repetitive = text.toString().getBytes(StandardCharsets.UTF_8);
        // Random bytes with the fixed seed 7 do not compress, yet must still round-trip, and every
        // run is the same.
        byte[] noise = new byte[3000];
        new Random(7).nextBytes(noise);

        for (int mode : new int[]{1, 3}) {
            byte[] packed = ByteCodec.compress(repetitive, mode);
            // The text (200 entries over 7 values) repeats heavily, so both modes must shrink it.
            assertTrue(packed.length < repetitive.length);
            assertArrayEquals(repetitive, ByteCodec.decompress(packed));
            assertArrayEquals(noise, ByteCodec.decompress(ByteCodec.compress(noise, mode)));
        }
    }
}
