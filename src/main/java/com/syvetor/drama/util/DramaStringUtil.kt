/*
 * Builds styled SpannableStrings in which one or two character ranges act as links that open a
 * shop or withdrawal screen. Each builder decodes its full text with StringDecoder, then stacks
 * three spans on every link range: a ClickableSpan subclass that routes through DramaRouterPath
 * and reports the click to SensorsData, a NoUnderlineSpan, and a ForegroundColorSpan with a
 * decoded color. As with any ClickableSpan, the hosting TextView needs a movement method that
 * dispatches clicks.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

object DramaStringUtil {

    /**
     * Builds text with two links whose bounds come from the lengths of separately decoded strings,
     * not fixed offsets. The first range runs from clickText's length to sb's length and opens the
     * shop screen. The second runs from orderStartText's length to orderId's length and opens the
     * withdrawal screen. setSpan throws IndexOutOfBoundsException unless each start is at most its
     * end and each end is at most fullText's length.
     */
    fun buildDynamicLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val clickText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sb = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val orderStartText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val spannableString = SpannableString(fullText)
        // Each range bound is the length of a decoded text
        val clickStart = clickText.length
        val clickEnd = sb.length

        spannableString.setSpan(
            SecondRouteClickSpan(),
            clickStart,
            clickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Spans of equal priority are drawn in the order they were set, so this span, added after
        // the clickable one, clears the underline that ClickableSpan's default drawing turns on.
        spannableString.setSpan(
            NoUnderlineSpan(),
            clickStart,
            clickEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException when the decoded string is not a
        // recognised color. This span is set last, so its color wins over the link color that
        // NoUnderlineSpan applies.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            clickStart,
            clickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val orderClickStart = orderStartText.length
        val orderClickEnd = orderId.length

        spannableString.setSpan(
            FourthRouteClickSpan(),
            orderClickStart,
            orderClickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SpannableString text cannot be edited, so this INCLUSIVE flag behaves the same as the
        // EXCLUSIVE flags on the neighbouring spans.
        spannableString.setSpan(
            NoUnderlineSpan(),
            orderClickStart,
            orderClickEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            orderClickStart,
            orderClickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Marks a single shop link at fixed indices. The end is exclusive, so 2 to 10 covers indices 2
     * through 9, which is eight characters. The decoded text must be at least 10 characters long.
     */
    fun buildSingleLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(fullText)

        // Link: chars 2 to 10
        val start1 = 2
        val end1 = 10

        spannableString.setSpan(
            SingleRouteClickSpan(),
            start1,
            end1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            start1,
            end1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            start1,
            end1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun buildFixedLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(fullText)

        // The two ranges cover indices 2 to 9 and 11 to 18, leaving index 10 unstyled between
        // them, so the decoded text needs at least 19 characters.
        val linkStart1 = 2
        val linkEnd1 = 10
        val linkStart2 = 11
        val linkEnd2 = 19

        // Apply FirstRouteClickSpan
        spannableString.setSpan(
            FirstRouteClickSpan(),
            linkStart1,
            linkEnd1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            linkStart1,
            linkEnd1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            linkStart1,
            linkEnd1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply ThirdRouteClickSpan
        spannableString.setSpan(
            ThirdRouteClickSpan(),
            linkStart2,
            linkEnd2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            linkStart2,
            linkEnd2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            linkStart2,
            linkEnd2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * First, Second and Single open the shop screen, while Third and Fourth open the withdrawal
     * screen. Each span reports the click to SensorsData only after the navigation call returns.
     */
    class FirstRouteClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToShopUser()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class SecondRouteClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToShopUser()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class ThirdRouteClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToWithdrawUser()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class FourthRouteClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToWithdrawUser()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class SingleRouteClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToShopUser()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }


    /**
     * Subclasses UnderlineSpan but replaces its drawing, so text in these ranges ends up with no
     * underline.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Set text color to the default link color, but remove underline
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
