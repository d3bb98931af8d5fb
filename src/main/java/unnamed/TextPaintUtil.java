/*
 * Changes a TextView's own Paint in place. It can draw an outline stroke around the glyphs at
 * fixed widths 0 to 4 or at any non-negative width, switch fake bold on or off, and set
 * strike-through. Every change stays on that Paint until another call overwrites it, so the order
 * of calls matters when several are combined.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 为TextView绘制文字边框的工具类
 */

public class TextPaintUtil {

    /**
     * Has the same effect as applyStroke(textView, 0): style FILL_AND_STROKE with a stroke width
     * of 0.
     */
    public static void applyStrokeNone(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            int strokeWidth = 0;
            //Paint.Style.STROKE 只有描边，不显示文字
            //Paint.Style.FILL  只显示文字，不显示描边
            //Paint.Style.FILL_AND_STROKE 描边和文字都显示
            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            // 文字描边的的大小：0 ~ 5即可
            textView.getPaint().setStrokeWidth(strokeWidth);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each fixed level, here and in the next three methods, just passes its number as the width to
     * applyStroke, so level 3 sets a width of 3.
     */
    public static void applyStrokeLevel1(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            applyStroke(textView, 1);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void applyStrokeLevel2(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            applyStroke(textView, 2);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void applyStrokeLevel3(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            applyStroke(textView, 3);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void applyStrokeLevel4(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            applyStroke(textView, 4);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Negative widths are clamped to 0, so -3 becomes 0, while 7 stays 7. The 0 to 5 range noted
     * below is not enforced.
     */
    public static void applyStroke(TextView textView, int strokeLength) {
        long __startTime1 = System.currentTimeMillis();
        try {
            int strokeLength1 = strokeLength;
            if (strokeLength < 0) {
                strokeLength1 = 0;
            }
            //Paint.Style.STROKE 只有描边，不显示文字
            //Paint.Style.FILL  只显示文字，不显示描边
            //Paint.Style.FILL_AND_STROKE 描边和文字都显示
            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            // 文字描边的的大小：0 ~ 5即可
            textView.getPaint().setStrokeWidth(strokeLength1);
        } finally {
            long __dur1 = System.currentTimeMillis() - __startTime1;
            if (__dur1 > 1716185300052L) {
                System.out.println(__dur1 + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static void applyBold(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            // Fake bold is a flag on the same Paint, so a later applyStrikeThrough clears it; call
            // applyBold afterwards to keep both.
            textView.getPaint().setFakeBoldText(true);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void applyStrikeThrough(TextView tv) {
        long __startTime = System.currentTimeMillis();
        try {
            // setFlags replaces the whole flag set rather than adding to it. Any flags set earlier
            // on this Paint, such as fake bold from applyBold or underline, are cleared, leaving
            // only strike-through and anti-aliasing.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void clearBold(TextView textView) {
        long __startTime = System.currentTimeMillis();
        try {
            // Clears only the fake bold flag and leaves the stroke style and width unchanged.
            textView.getPaint().setFakeBoldText(false);
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300052L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
