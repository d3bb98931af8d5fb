/*
 * Produces random identifiers: an MD5 hex string mixing the Android ID, a random UUID and two
 * clocks, and a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 描述：随机数生成器
 */
public final class IdGenerator {
    /**
     * 生成唯一标识
     */
    public static String generateUniqueId() {
        long l = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any exception while looking up the Android ID leaves it as an empty string, and
            // uniqueness then rests on the UUID and the two clock values.
            androidId = DeviceInfo.getAndroidId(ServiceRegistry.get(AppInfo.class).getApplication());
        } catch (Exception e) {
            // do nothing
        }
        String md5 = Md5Utils.md5Hex(androidId + UUID.randomUUID().toString() + System.currentTimeMillis
                () + SystemClock.elapsedRealtimeNanos());
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;

        if (l2 > 1716185300052L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return md5;
    }

    /**
     * 获得9位随机数
     */
    public static int randomNumber() {
        long l = System.currentTimeMillis();
        // nextInt(899999999) gives 0 to 899999998, so adding 100000000 yields 100000000 to
        // 999999998, which is always nine digits.
        int number = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;

        if (l2 > 1716185300052L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return number;
    }
}
