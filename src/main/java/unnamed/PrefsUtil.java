/*
 * Placeholders for simple stored values: saveValue ignores its arguments and stores nothing, and
 * getChannelName returns an empty string.
 */
package unnamed;

import android.content.Context;

/**
 * 封装用于保存一些简单数据的方法
 */
public class PrefsUtil {

    public static void saveValue(Context context, String value) {
        long __startTime = System.currentTimeMillis();
        try {
            // 空实现
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185301517L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannelName(Context context) {
        long __startTime = System.currentTimeMillis();
        try {
            // Callers get an empty string, never null, whatever context they pass.
            return "";
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185301517L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
