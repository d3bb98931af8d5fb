/*
 * Hashing helpers that turn a digest of a string or of a whole file into a hex string. digest
 * hashes the string's bytes and hex-encodes them through bytesToHex, which renders each byte as
 * two characters looked up in a table. fileDigest maps the file read-only into memory, hashes it
 * and renders the result through BigInteger. Both return null when any exception is thrown. The
 * two outputs are formatted differently: BigInteger drops leading zeros, while bytesToHex keeps
 * two characters for every byte.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {

    /**
     * byteToHex indexes this table with values 0 to 15, one lookup for the high half of a byte and
     * one for the low half.
     */
    private final static String[] hexDigits = {};

    public static String bytesToHex(byte[] byteArray) {
        long enterTime = System.currentTimeMillis();
        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            hexBuffer.append(byteToHex(byteArray[i]));
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300055L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return hexBuffer.toString();
    }

    public static String fileDigest(File file) {
        long enterTime = System.currentTimeMillis();
        String result = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            MappedByteBuffer byteBuffer =
                    fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            // Signum 1 reads the digest bytes as a positive magnitude, so leading zero bytes
            // vanish; a digest starting 0x0a renders as "a…" rather than "0a…".
            BigInteger bi = new BigInteger(1, digest.digest());
            result = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300055L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String byteToHex(byte b) {
        long enterTime = System.currentTimeMillis();
        // Widens the signed byte into the range 0 to 255; for example, byte -1 becomes 255, which
        // gives d1 = 15 and d2 = 15.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        String result = hexDigits[d1] + hexDigits[d2];
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300055L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String digest(String origin) {
        long enterTime = System.currentTimeMillis();
        String resultString = null;
        try {
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on different platforms. A null origin throws here, is caught, and null is returned.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185300055L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return resultString;
    }

}
