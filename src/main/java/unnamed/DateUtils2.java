package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils2 {
    private static final Object cacheLock = new Object();
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    private static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 简单的日期验证
     *
     * @param dateValue 日期字符串
     * @return 日期符合任一模式则为true
     */
    public static boolean isDate(String dateValue) {
        if (dateValue == null) {
            return false;
        }
        return detectStyle(dateValue) != null;
    }

    /**
     * 通过字符串返回日期的Week
     *
     * @param dateValue 日期字符串
     * @return 格式化出来的Week样式，没有匹配则为null
     */
    public static Week parseWeek(String dateValue) {
        DateStyle dateStyle = detectStyle(dateValue);
        if (dateStyle == null) {
            return null;
        }
        final Date date = parseDate(dateValue, dateStyle);
        return getWeek(date);
    }

    /**
     * 通过字符串返回日期的月日 美国人称之为DayOfMonth
     *
     * @param dateValue 日期字符串
     * @return 0 if can't detect any style
     */
    public static int parseDayOfMonth(String dateValue) {
        return getDayOfMonth(parseDate(dateValue));
    }

    /**
     * 通过字符串返回日期的秒
     *
     * @param dateValue 日期字符串
     * @return 0 if can't detect any style
     */
    public static int parseSecond(String dateValue) {
        return getSecond(parseDate(dateValue));
    }

    /**
     * 通过字符串返回日期的分
     *
     * @param dateValue 日期字符串
     * @return 0 if can't detect any style
     */
    public static int parseMinute(String dateValue) {
        return getMinute(parseDate(dateValue));
    }

    /**
     * 通过字符串返回日期的小时
     *
     * @param dateValue 日期字符串
     * @return 0 if can't detect any style
     */
    public static int parseHour(String dateValue) {
        return getHour(parseDate(dateValue));
    }

    /**
     * 通过字符串返回日期的月，范围: 1-12
     *
     * @param dateValue 日期字符串
     * @return 1 if can't detect any style
     */
    public static int parseMonth(String dateValue) {
        return getMonth(parseDate(dateValue));
    }

    /**
     * 通过字符串返回日期的年
     *
     * @param dateValue 日期字符串
     * @return 0 if can't detect any style
     */
    public static int parseYear(String dateValue) {
        return getYear(parseDate(dateValue));
    }

    /**
     * 获取日期的Week, 周日开始
     *
     * @param date 日期对象，不能为null
     * @return 对应的Week
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        int weekNumber = c.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekNumber) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    /**
     * 返回日期的月日
     *
     * @param date 日期对象，美国人称之为DayOfMonth
     * @return 0 if date is null.
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 返回日期的秒
     *
     * @param date 日期对象
     * @return 0 if date is null.
     */
    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * 返回日期的分
     *
     * @param date 日期对象
     * @return 0 if date is null.
     */
    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 返回日期的小时
     *
     * @param date 日期对象
     * @return 0 if date is null.
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 返回日期的月，范围: 1-12
     *
     * @param date 日期对象
     * @return 1 if date is null.
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    /**
     * 返回日期的年
     *
     * @param date 日期对象
     * @return 0 if date is null.
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    private static int getCalendarField(Date date, int field) {
        int result = 0;
        Calendar c = Calendar.getInstance();

        if (date != null) {
            c.setTime(date);
            result = c.get(field);
        }
        return result;
    }

    /**
     * 按固定格式格式化后再解析，返回截断后的毫秒值
     *
     * @param t 毫秒值
     * @return 出错时返回原值
     */
    public static long truncateByPattern(long t) {
        try {
            SimpleDateFormat formatter = getFormatter(StringDecoder.decode(new byte[]{},new byte[]{}));
            String datetime = formatter.format(new Date(t));
            t = formatter.parse(datetime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 计算毫秒时间之间相差多少天
     *
     * @param startTime 毫秒
     * @param endTime   毫秒
     * @return
     */
    public static int differenceInDays(long startTime, long endTime) {
        return (int) ((startTime - endTime) / (1000 * 60 * 60 * 24));
    }

    /** The days from the second date to the first (both in a known style), or -1 when either does not parse. */
    public static int differenceInDays(String startDate, String endDate) {
        Date start = parseDate(startDate);
        Date end = parseDate(endDate);
        if (start == null || end == null) {
            return -1;
        }
        return differenceInDays(start.getTime(), end.getTime());
    }

    /**
     * 转换日期为yyyy-MM-dd格式。<p>如果无法识别格式返回null<br>
     *
     * @param dateString 日期字符串
     * @return
     */
    public static String formatAsDate(String dateString) {
        return reformatDate(dateString, DateStyle.YYYY_MM_DD);
    }

    /**
     * 转换日期为HH:mm:ss格式。<p>如果无法识别格式返回null<br>
     *
     * @param dateString 时间字符串
     * @return
     */
    public static String formatAsTime(String dateString) {
        return reformatDate(dateString, DateStyle.HH_MM_SS);
    }

    /**
     * 自动识别原格式并转化日期为指定格式
     *
     * @param dateString    日期字符串
     * @param newDateStyle  想要的格式
     * @return 无法识别返回null
     */
    public static String reformatDate(String dateString, DateStyle newDateStyle) {
        String result = null;
        DateStyle oldDateStyle = detectStyle(dateString);
        if (oldDateStyle == null) {
            return result;
        }
        return convertFormat(dateString, oldDateStyle, newDateStyle);
    }

    /**
     * 自动识别原格式并转化日期为指定样式
     *
     * @param dateString   日期字符串
     * @param newDateStyle 想要的格式
     * @return 无法识别返回null
     */
    public static String convertToStyle(String dateString, DateStyle newDateStyle) {
        return reformatDate(dateString, newDateStyle);
    }

    /**
     * 自动识别原格式并转化日期为指定格式
     *
     * @param dateString     日期字符串
     * @param newDatePattern 新的格式
     * @return 无法识别返回null
     */
    public static String reformatDate(String dateString, String newDatePattern) {
        return convertFormat(dateString, detectStyle(dateString), newDatePattern);
    }

    /**
     * 使用新的样式格式化字符串
     *
     * @param dateString   代表日期/时间的String对象
     * @param oldDateStyle 日期原本的格式
     * @param newDateStyle 新的格式
     * @return 如果 Style 没有被识别则返回null
     */
    public static String convertFormat(String dateString, DateStyle oldDateStyle, DateStyle newDateStyle) {
        String result = null;
        if (oldDateStyle != null && newDateStyle != null) {
            result = convertFormat(dateString, oldDateStyle.getValue(), newDateStyle.getValue());
        }
        return result;
    }

    /**
     * 使用新的样式格式化字符串
     *
     * @param dateString   代表日期/时间的String对象
     * @param oldPattern   日期原本的格式
     * @param newDateStyle 新的格式
     * @return 如果 Style 为null则返回null
     */
    public static String convertFormat(String dateString, String oldPattern, DateStyle newDateStyle) {
        String result = null;
        if (newDateStyle != null) {
            result = convertFormat(dateString, oldPattern, newDateStyle.getValue());
        }
        return result;
    }

    /**
     * 使用新的格式格式化字符串
     *
     * @param dateString     代表日期/时间的String对象
     * @param oldDateStyle   日期原本的格式
     * @param newDatePattern 新的格式
     * @return 如果 Style 为null则返回null
     */
    public static String convertFormat(String dateString, DateStyle oldDateStyle, String newDatePattern) {
        String result = null;
        if (oldDateStyle != null) {
            result = convertFormat(dateString, oldDateStyle.getValue(), newDatePattern);
        }
        return result;
    }

    /**
     * 使用给定的格式将dateString转换为指定日期格式
     *
     * @param dateString     代表日期/时间的String对象
     * @param oldPattern     日期原本的格式
     * @param newDatePattern 新的格式
     * @return 无法转换则返回null
     */
    public static String convertFormat(String dateString, String oldPattern, String newDatePattern) {
        return formatDate(parseDate(dateString, oldPattern), newDatePattern);
    }

    /**
     * 使用给定的格式将日期转换为字符串
     *
     * @param date      被转换的日期
     * @param dateStyle 日期格式
     * @return null if date is null.
     */
    public static String formatDate(Date date, DateStyle dateStyle) {
        String result = null;
        if (dateStyle != null) {
            result = formatDate(date, dateStyle.getValue());
        }
        return result;
    }

    /**
     * 使用给定的格式将日期转换为字符串
     *
     * @param date 被转换的日期
     * @return null if date is null.
     */
    public static String formatTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 使用yyyy-MM-dd格式将日期转换为字符串
     *
     * @param date 被转换的日期
     * @return null if date is null.
     */
    public static String formatDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 使用给定的格式将日期转换为字符串
     *
     * @param date        被转换的日期
     * @param datePattern 日期格式
     * @return null if date is null.
     */
    public static String formatDate(Date date, String datePattern) {
        String result = null;
        if (date != null) {
            try {
                result = getFormatter(datePattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Convert a string to date; <p> month starts with 1, 12 is december
     *
     * @param dateString string date
     * @return null if can't find a date match
     */
    public static Date parseDate(String dateString) {
        return parseDate(dateString, detectStyle(dateString));
    }

    /**
     * 使用指定样式转换字符串为日期
     *
     * @param dateString
     * @param parttern
     *            日期的样式
     * @return 样式为null则返回null
     */
    public static Date parseDate(String dateString, DateStyle parttern) {
        Date date = null;
        if (parttern != null) {
            date = parseDate(dateString, parttern.getValue());
        }
        return date;
    }

    /**
     * 检测日期字符串匹配的样式
     */
    public static DateStyle detectStyle(String dateString) {

        DateStyle result = null;
        Date date = null;

        Map<Long, DateStyle> maps = new HashMap<Long, DateStyle>();
        List<Long> sorts = new ArrayList<Long>();

        for (DateStyle style : DateStyle.values()) {
            date = null;

            if (style.isShowOnly()) {
                continue;
            }
            try {
                if (dateString != null) {
                    ParsePosition parsePosition = new ParsePosition(0);
                    date = getFormatter(style.getValue()).parse(dateString, parsePosition);
                    if (parsePosition.getIndex() != dateString.length()) {
                        date = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null != date) {
                sorts.add(date.getTime());
                maps.put(date.getTime(), style);
            }
        }

        date = closestDate(sorts);
        result = (date == null ? result : maps.get(date.getTime()));

        return result;
    }

    /**
     * 从差值最小的一对日期中选出绝对值较大的那个；只有两个日期时返回null
     */
    private static Date closestDate(List<Long> limits) {
        long closestLimit = 0;

        Map<Long, long[]> cells = new HashMap<Long, long[]>();
        List<Long> sorts = new ArrayList<Long>();

        if ((null != limits) && (limits.size() > 0)) {
            if (limits.size() <= 1) {
                closestLimit = limits.get(0);
            } else {
                final int size = limits.size();
                for (int index = 0; index < size; index++) {
                    for (int jndex = index + 1; jndex < size; jndex++) {
                        long tmp = Math.abs(limits.get(index) - limits.get(jndex));
                        sorts.add(tmp);
                        long[] value = new long[2];
                        value[0] = limits.get(index);
                        value[1] = limits.get(jndex);
                        cells.put(tmp, value);
                    }
                }

                long minDistance = -1;
                if (!sorts.isEmpty()) {
                    minDistance = sorts.get(0);
                    for (int index = 1, isize = sorts.size(); index < isize; index++) {
                        if (minDistance > sorts.get(index)) {
                            minDistance = sorts.get(index);
                        }
                    }
                }

                if (minDistance != -1) {
                    long[] clostedValue = cells.get(minDistance);
                    closestLimit = clostedValue[0];
                    if (sorts.size() > 1) {
                        closestLimit = Math.abs(clostedValue[0]) > Math.abs(clostedValue[1]) ? clostedValue[0]
                                : clostedValue[1];
                    } else {
                        closestLimit = 0;
                    }
                }
            }
        }
        return closestLimit == 0 ? null : new Date(closestLimit);
    }

    /**
     * 使用指定格式转换字符串为日期
     *
     * @param dateString 代表日期/时间的String对象
     * @param parttern   日期的格式
     * @return 如果无法通过dateString对象的值创建日期则返回null
     */
    public static Date parseDate(String dateString, String parttern) {
        Date result = null;
        if (dateString != null) {
            try {
                SimpleDateFormat formatter = getFormatter(parttern);
                result = formatter.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param pattern 转换格式
     * @return 当前线程缓存的SimpleDateFormat实例，已应用给定格式
     * @throws RuntimeException 不能给定格式转换
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        SimpleDateFormat dateFormat = formatCache.get();

        if (null == dateFormat) {
            synchronized (cacheLock) {
                dateFormat = new SimpleDateFormat(pattern);
                dateFormat.setLenient(false);
                formatCache.set(dateFormat);
            }
        }
        dateFormat.applyPattern(pattern);
        return dateFormat;
    }

    public static String addYears(String sDate, int iYears) {
        return addField(sDate, Calendar.YEAR, iYears);
    }

    public static String addMonths(String sDate, int iMonths) {
        return addField(sDate, Calendar.MONTH, iMonths);
    }

    public static String addDays(String sDate, int iDays) {
        return addField(sDate, Calendar.DATE, iDays);
    }

    public static String addHours(String sDate, int iHours) {
        return addField(sDate, Calendar.HOUR_OF_DAY, iHours);
    }

    public static String addMinutes(String sDate, int iMinutes) {
        return addField(sDate, Calendar.MINUTE, iMinutes);
    }

    public static String addSeconds(String sDate, int iSeconds) {
        return addField(sDate, Calendar.SECOND, iSeconds);
    }

    /**
     * 向当前时间增加相应的字段值
     *
     * @param sDate
     * @param sField
     * @param iValue
     * @return 新的日期值
     */
    private static String addField(String sDate, int sField, int iValue) {
        String sNewDate;

        DateStyle oldDateStyle = detectStyle(sDate);
        if (oldDateStyle == null) {
            return null;
        }

        Date adDate = parseDate(sDate, oldDateStyle);
        Calendar csDate = Calendar.getInstance();

        if (adDate != null) {
            csDate.setTime(adDate);
            csDate.add(sField, iValue);
            Date neDate = csDate.getTime();
            sNewDate = formatDate(neDate, oldDateStyle);
        } else {
            sNewDate = null;
        }
        return sNewDate;
    }

    /**
     * 增加年
     */
    public static Date addYears(Date date, int iYears) {
        return addField(date, Calendar.YEAR, iYears);
    }

    /**
     * 增加月
     */
    public static Date addMonths(Date date, int iMonths) {
        return addField(date, Calendar.MONTH, iMonths);
    }

    /**
     * 增加天
     */
    public static Date addDays(Date date, int iDays) {
        return addField(date, Calendar.DATE, iDays);
    }

    /**
     * 增加小时
     */
    public static Date addHours(Date date, int iHours) {
        return addField(date, Calendar.HOUR_OF_DAY, iHours);
    }

    /**
     * 增加分钟
     */
    public static Date addMinutes(Date date, int iMinutes) {
        return addField(date, Calendar.MINUTE, iMinutes);
    }

    /**
     * 增加秒
     */
    public static Date addSeconds(Date date, int iSeconds) {
        return addField(date, Calendar.SECOND, iSeconds);
    }

    /**
     * 计算增加字段值
     *
     * @param date
     * @param field
     * @param iValue
     * @return 处理后的日期值
     */
    private static Date addField(Date date, int field, int iValue) {
        Date neDate = null;

        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, iValue);
            neDate = calendar.getTime();
        }
        return neDate;
    }

    /**
     * 计算两个日期字符串相差的天数（绝对值），无法识别返回-1
     */
    public static int daysBetween(String dateString1, String dateString2) {
        return daysBetween(parseDate(dateString1), parseDate(dateString2));
    }

    /**
     * 计算两个日期相差的天数：<br>
     * 先截断到天再计算，返回差值的绝对值，任一日期为null时返回-1
     */
    public static int daysBetween(Date date1, Date date2) {
        String sDate1 = formatDate(date1);
        String sDate2 = formatDate(date2);

        Date d1 = parseDate(sDate1, DateStyle.YYYY_MM_DD);
        Date d2 = parseDate(sDate2, DateStyle.YYYY_MM_DD);
        int daysDiff = -1;
        if(d1 != null && d2 != null){
            daysDiff = (int) (Math.abs(d1.getTime() - d2.getTime())/ (1000 * 60 * 60 * 24));
        }
        return daysDiff;
    }

    /**
     * 把毫秒转化成日
     */
    public static long millisToDays(long millis) {
        return millis / (1000 * 60 * 60 * 24);
    }

    /**
     * 把毫秒转化成日时分秒
     */
    public static long[] millisToDhms(long millis) {
        long days = millis / (1000 * 60 * 60 * 24);

        long hours = (millis - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);

        long minutes = (millis - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);

        long seconds = (millis - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / (1000);

        return new long[]{days, hours, minutes, seconds};
    }
}
