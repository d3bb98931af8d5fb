/*
 * Provides one static encode and one static decode entry point for text, both handing the actual
 * conversion to the Convert class. Null or empty input returns an empty string before Convert is
 * reached. Each path times itself and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class TextConverter {
    /**
     * 统一编码接口
     *
     * @param source 源字符串
     * @return 编码后的文本
     */
    public static String encode(String source) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either input returns "" and Convert
        // is never called.
        if (TextUtils.isEmpty(source)) {
            long endTime = System.currentTimeMillis();
            long time = endTime-startTime;
            if (time>1716185300061L) {
                System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
            }
            return "";
        }
        // Any exception from Convert.aEn1 propagates to the caller through the declared throws
        // Exception, skipping the timing print.
        String result=Convert.aEn1(source);
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185300061L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;

    }

    /**
     * 统一解码接口
     *
     * @param source 源字符串
     * @return 解码后的文本
     */
    public static String decode(String source) throws Exception {
        long startTime = System.currentTimeMillis();
        // Same empty-input rule as encode: null or "" gives "" rather than an exception.
        if (TextUtils.isEmpty(source)) {
            long endTime = System.currentTimeMillis();
            long time = endTime-startTime;
            if (time>1716185300061L) {
                System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
            }
            return "";
        }
        // Non-empty input goes to Convert.aDe1, and its result or its exception passes straight
        // back to the caller.
        String result=Convert.aDe1(source);
        long endTime = System.currentTimeMillis();
        long time = endTime-startTime;
        if (time>1716185300061L) {
            System.out.println(time+StringDecoder.decode(new byte []{},new byte [] {}));
        }
        return result;
    }
}
