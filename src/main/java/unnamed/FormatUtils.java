/*
 * Static formatting helpers that share no state. formatRelativeTime turns a parsed timestamp into
 * an amount plus a unit. isValidAppAd checks that a Baidu native ad carries full app details.
 * formatCount shortens large counts into units of 10000.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 对于格式化类通用逻辑进行封装
 */
public class FormatUtils {

    /**
     * Months are counted as 30 days and years as 365 days, so the relative-time units are
     * approximate.
     */
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 3600 * 24;
    private static final long SECONDS_PER_MONTH = 3600 * 24 * 30;
    private static final long SECONDS_PER_YEAR = 3600 * 24 * 365L;

    /**
     * 将时间字符串转换成相对时间
     */
    public static String formatRelativeTime(String time) {
        String timeFormat = time;
        try {
            // The formatter is created on each call, so no instance is shared between threads.
            SimpleDateFormat weekDayFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date parse = weekDayFormat.parse(time);
            // Unparseable input makes parse throw; the catch below then returns the original
            // string, the same as a null result or a future time.
            if (parse == null) {
                return time;
            }
            long editTime = parse.getTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime < editTime) {
                return time;
            }
            // The difference is truncated to whole seconds. For example, 2 h 30 min ago gives 9000
            // s; that is under a day, so the hour branch prints 9000 / 3600 = 2.
            long timeDelta = (currentTime - editTime) / 1000;
            if (timeDelta < SECONDS_PER_MINUTE) {
                timeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDelta < SECONDS_PER_HOUR) {
                timeFormat = (int) (timeDelta / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDelta < SECONDS_PER_DAY) {
                timeFormat = (int) (timeDelta / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDelta < SECONDS_PER_MONTH) {
                timeFormat = (int) (timeDelta / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDelta < SECONDS_PER_YEAR) {
                // With 30-day months, 40 days ago gives 3456000 / 2592000 = 1.
                timeFormat = (int) (timeDelta / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                timeFormat = (int) (timeDelta / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {

        }
        return timeFormat;
    }

    /**
     * 判断是否是有效的应用广告
     */
    public static boolean isValidAppAd(NativeResponse response) {
        // The response must be non-null. It passes only when the action type equals 2 and the
        // version, publisher, permission link and privacy link are all non-empty.
        return response.getAdActionType() == 2
                && !TextUtils.isEmpty(response.getAppVersion())
                && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPermissionLink())
                && !TextUtils.isEmpty(response.getAppPrivacyLink());

    }
    /**
     * 格式化count数据
     */
    public static String formatCount(int count) {
        // Every result starts with the same prefix. Negative counts print as 0, and counts below
        // 10000 print as they are.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            // For 12345 this appends 1, then the separator and 2345 / 1000 = 2, then the suffix.
            // For 20000 the remainder is 0, so only 2 and the suffix are appended.
            sb.append(count / 10000);
            int subValue = count % 10000;
            if (subValue > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(subValue / 1000);
            }

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }
}
