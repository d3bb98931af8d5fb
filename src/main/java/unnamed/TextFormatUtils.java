/*
 * Builds styled and formatted text for Android views. Span helpers size, colour or strike through
 * parts of a string, and number formatters round to two decimals or shorten large counts.
 * setWrappedText inserts line breaks so text fits a TextView's width, after passing the source
 * through cleanText. setTextAutoWidth calls it with width 0 so it measures the view itself. All
 * methods are static and share no state.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    //创建指定大小的文字
    public static SpannableStringBuilder createSizedText(CharSequence text, int size) {
        SpannableStringBuilder sizedText = new SpannableStringBuilder();
        sizedText.append(SpannableString.valueOf(text));
        // Spans are applied only from two characters up; empty or one-character text comes back
        // unstyled.
        if (sizedText.length() > 1) {
            sizedText.setSpan(new AbsoluteSizeSpan(size), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sizedText;
    }

    //创建前半部分和后半部分大小不同的文字
    public static SpannableStringBuilder createTwoPartSizedText(CharSequence text1, int size1,
                                                                CharSequence text2, int size2) {
        SpannableStringBuilder sizedText = new SpannableStringBuilder();
        sizedText.append(SpannableString.valueOf(text1)).append(SpannableString.valueOf(text2));
        if (sizedText.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(size2);
            sizedText.setSpan(absoluteSizeSpan1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts where text1 ends, so text1 "12" and text2 "kg" get sizes over
            // [0,2) and [2,4).
            sizedText.setSpan(absoluteSizeSpan2, text1.length(), sizedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sizedText;
    }

    //判断文本是否匹配正则表达式
    public static boolean matchesPattern(String s) {
        // The pattern is compiled on every call, and matches() requires the whole string to match;
        // a null s throws NullPointerException.
        return Pattern.compile(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})).matcher(s).matches();
    }

    //追加换行符,来适应控件宽度
    public static void setWrappedText(TextView textView, String sourceText, int showWidth) {
        // Wrapping uses the cleaned text, but both early paths below show the raw sourceText.
        String text = cleanText(sourceText);
        Paint mPaint = textView.getPaint();
        if (showWidth == 0) {
            //先设置原文本,测量可用宽度
            textView.setText(sourceText);
            // A spec of size 0 and mode 0 is UNSPECIFIED, so the view reports the width it wants
            // for the raw text, and the padding is then subtracted to get the budget.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) 0, (int) 0);
            textView.measure(widthMeasureSpec, widthMeasureSpec);
            showWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        // A zero or negative budget, for example when padding exceeds the measured width, falls
        // back to the unwrapped source text.
        if ((int) (showWidth) <= 0) {
            textView.setText(sourceText);
            return;
        }
        String[] strings = text.replaceAll("\r", "").split("\n");
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : strings) {
            // Lines that fit are kept whole; longer ones are split by summing single-character
            // widths, which can differ slightly from measuring the string at once.
            if (mPaint.measureText(str) <= showWidth) {
                stringBuilder.append(str);
            } else {
                float mWidth = 0f;
                for (int i = 0; i != str.length(); i++) {
                    char charAt = str.charAt(i);
                    float charWidth = mPaint.measureText(String.valueOf(charAt));
                    mWidth += charWidth;
                    // 行首字符即使超宽也放入本行
                    if (mWidth <= showWidth || mWidth == charWidth) {
                        stringBuilder.append(charAt);
                    } else {
                        stringBuilder.append("\n");
                        // i-- revisits the same character on the new line with the width reset.
                        // With a budget of 100 and 40-wide characters, the third reaches 120, so a
                        // newline is added and that character starts the next line at 40.
                        i--;
                        mWidth = 0f;
                    }

                }
            }

            // A newline follows every source line. split drops trailing empty parts, so "a\n"
            // gives ["a"] and the builder holds "a\n".
            stringBuilder.append("\n");
        }

        // The last newline is removed unless the text really ended with one. Empty text gives
        // [""], builds "\n" and ends as "".
        if (!text.endsWith("\n")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        textView.setText(stringBuilder.toString());
    }

    //保留两位小数(四舍五入)
    public static CharSequence formatDecimal(double info) {
        // new BigDecimal(double) keeps the exact binary value, so 1.005, stored slightly below,
        // rounds to 1.00 rather than 1.01.
        BigDecimal bd = new BigDecimal(info);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return doubleToString(bd.doubleValue());
    }

    // 匹配后缀时按整数输出
    public static String doubleToString(double value) {
        // String.valueOf gives forms such as "3.0" or "1.5E7". On a suffix match the cast to int
        // truncates toward zero and caps at Integer.MAX_VALUE.
        String temp = String.valueOf(value);
        if (temp.endsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return String.valueOf((int) value);
        }
        return temp;
    }

    //大于等于一万时按万为单位格式化
    public static String formatCount(String count) {
        try {
            // Parsed as int and then widened. "25000" gives 2.5 for the format, while "1.5" or
            // values beyond int range throw, are caught and return "".
            double cnt = Integer.parseInt(count);
            if (cnt >= 10000) {
                return String.format(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        cnt / 10000);
            } else {
                return count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //为第二段文字加上删除线
    public static CharSequence createStrikethroughText(
            CharSequence text1, CharSequence text2) {
        String totalText = "" + text1 + text2;
        if (totalText.length() > 1) {
            SpannableString sizedText = new SpannableString(totalText);
            // Only text2's range is struck through; text1 stays plain.
            sizedText.setSpan(new StrikethroughSpan(), text1.length(), totalText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sizedText;
        } else {
            return totalText;
        }
    }

    //让一串文字的不同部分拥有不同的颜色
    public static SpannableStringBuilder createTwoColorText(CharSequence text, int tagIndex,
                                                            int frontColor, int endColor) {
        SpannableStringBuilder sizedText = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan frontSpan = new ForegroundColorSpan(frontColor);
            ForegroundColorSpan endSpan = new ForegroundColorSpan(endColor);
            // tagIndex must lie within 0 to text.length(), or setSpan throws
            // IndexOutOfBoundsException.
            sizedText.setSpan(frontSpan, 0, tagIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sizedText.setSpan(endSpan, tagIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sizedText;
    }

    //按百万或万为单位格式化
    public static String formatLargeCount(String count) {
        try {
            double cnt = Integer.parseInt(count);
            // Thresholds are tested from the largest down: "2500000" formats 2.5 with the million
            // format, "25000" formats 2.5 with the ten-thousand format, and smaller values return
            // the input unchanged.
            if (cnt >= 1000000) {
                return String.format(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        cnt / 1000000);
            } else if (cnt >= 10000) {
                return String.format(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        cnt / 10000);
            } else {
                return count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String cleanText(String sourceText) {
        // Four regex replacements run in order, and each sees the output of the one before, so
        // reordering can change the result. A null sourceText throws NullPointerException.
        String result = sourceText.replaceAll(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))

                .replaceAll(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))

                .replaceAll(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String regEx =
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        Pattern pattern = Pattern.compile(regEx);
        Matcher ifns = pattern.matcher(result);
        // The final pattern's matches are deleted and the edges trimmed, so wrapping never sees
        // leading or trailing whitespace.
        result = ifns.replaceAll("").trim();
        return result;
    }

    //设置自动宽度的文本
    public static void setTextAutoWidth(TextView mTextView, String text) {
        setWrappedText(mTextView, text, 0);
    }

    //保留两位小数,非正数按0处理
    public static CharSequence formatPositiveDecimal(double info) {
        // NaN fails info > 0 as well, so it also becomes 0 before new BigDecimal, which would
        // reject NaN.
        info = info > 0 ? info : 0;
        BigDecimal bd = new BigDecimal(info);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return doubleToString(bd.doubleValue());
    }

}
