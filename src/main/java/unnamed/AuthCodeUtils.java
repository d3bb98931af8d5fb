/*
 * Derives short numeric codes from a device identifier's trailing hex characters. buildCode joins
 * two values with a decoded separator: the last character's check value and a block number taken
 * from the last three hex digits. generateCode reverses this: it searches that block for a number
 * whose last hex digit gives the check value and prefixes it with the current time.
 * containsCurrentValue tests a separated list against this device's check value.
 */
package unnamed;

import android.text.TextUtils;

public class AuthCodeUtils {
    public static final int INVALID_VALUE = -1;
    /**
     * Returns INVALID_VALUE (-1) when the identifier is empty; otherwise a value in 1..8 from its
     * last character.
     */
    public static int currentCheckValue() {
        String deviceId = DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charCheckValue(deviceId.charAt(deviceId.length() - 1));
        }
        return INVALID_VALUE;
    }

    public static int lastCharCheckValue(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 1) {
            // 777 lies outside the 1..8 range that charCheckValue can return, so an empty
            // identifier yields a code that matches no device check value.
            return 7 * 111;
        }
        return charCheckValue(str.charAt(str.length() - 1));
    }

    /**
     * Maps '0'..'9' to 0..9 and 'a'..'f' to 10..15 by shifting letters down to 10 before taking
     * mod 16; for example, 'c' becomes 12.
     */
    public static int hexDigitValue(char c) {
        if (c >= 'a') {
            c -= 'a' - 10;
        }
        try {
            return c % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    // Value of the last three hex digits, grouped into blocks of 41 (1-based)
    public static int parseSequence(String str) {
        try {
            if (TextUtils.isEmpty(str) || str.length() < 3) {
                return 1;
            }
            char c1 = str.charAt(str.length() - 3);
            char c2 = str.charAt(str.length() - 2);
            char c3 = str.charAt(str.length() - 1);

            // Example: "…3ff" gives 3*256 + 15*16 + 15 = 1023, and 1023 / 41 = 24, so the sequence
            // is 25.
            return (hexDigitValue(c1) * 256 + hexDigitValue(c2) * 16 + hexDigitValue(c3)) / 41 + 1;
        } catch (Exception e) {
        }
        return 1;
    }

    // The names the debug menu calls these by.
    public static String encode(String deviceId) {
        return buildCode(deviceId);
    }

    public static String decode(String code) {
        return generateCode(code);
    }

    public static String buildCode(String deviceId) {
        // For an empty identifier the result starts with 777 and ends with sequence 1.
        return lastCharCheckValue(deviceId) + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseSequence(deviceId);
    }


    public static boolean containsCurrentValue(String codes) {
        if (TextUtils.isEmpty(codes)) {
            return false;
        }
        // currentCheckValue's -1 becomes "-1", so with no device id only a listed "-1" matches.
        String value = String.valueOf(currentCheckValue());
        try {
            String[] split = codes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : split) {
                if (value.equals(s)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Maps a hex character to a check value in the range 1..8
    public static int charCheckValue(char c) {
        // Letters shift to 10 and up; mod 8 then keeps the result in 1..8. For example, '7' (55)
        // gives 8 and 'a' (10) gives 3.
        if (c >= 'a') {
            c -= 'a' - 10;
        }

        try {
            return 1 + c % 8;
        } catch (Exception e) {
            return 1;
        }
    }

    // Finds the first number in the code's block whose last hex digit has the requested check value
    public static String generateCode(String code) {
        String result = "";
        try {
            String[] codeGroupList = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int checkValue = Integer.parseInt(codeGroupList[0]);
            // Block n covers 41 numbers starting at (n - 1) * 41, matching parseSequence's
            // grouping; block 25 spans 984..1024.
            int startCode = (Integer.parseInt(codeGroupList[1]) - 1) * 41;
            int endCode = startCode + 41 - 1;
            for (int i = startCode; i <= endCode; i++) {
                String codeHex = Integer.toHexString(i);
                int checkCode = charCheckValue(codeHex.charAt(codeHex.length() - 1));
                // Example: check value 3 in block 25 tries 984 ("3d8", giving 1) and 985 ("3d9",
                // giving 2). 986 ("3da", giving 3) then matches, and the result is the current
                // millisecond time followed by "3da".
                if (checkCode == checkValue) {
                    return System.currentTimeMillis() + codeHex;
                }
            }
        } catch (Exception e) {
        }
        // An empty string means no number in the block matched, or the code could not be split and
        // parsed.
        return result;
    }
}
