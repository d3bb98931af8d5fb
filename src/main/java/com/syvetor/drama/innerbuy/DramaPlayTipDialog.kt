/*
 * Shows a prompt that the back key cannot cancel, whose body holds two tappable links and whose
 * two buttons each close it and pick a follow-up action. init fills the title, body and button
 * labels, then sets the body to the spanned text from getVipAndSubscribeProtocolSpanB, where
 * PrivacyClickSpan and AgreementClickSpan route to DramaRouterPath screens. Callers set
 * cancelRunnable and agreeRunnable; a tap copies one of them into runnable, and callDismiss runs
 * it after the base dismissal.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

/**
 * Overrides three hooks of AnimationDialog: the layout id, init to wire the views, and callDismiss
 * to run the chosen action.
 */
class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    /**
     * Action for the tv_cancel button; it is read at tap time, so it may be assigned any time
     * before the tap, and null runs nothing.
     */
    var cancelRunnable: Runnable? = null
    /**
     * Action for the tv_agree button, read at tap time in the same way.
     */
    var agreeRunnable: Runnable? = null
    /**
     * Action chosen by the last button tap and run from callDismiss; it stays null until a button
     * is tapped, so a dismissal not started by a button runs nothing.
     */
    private var runnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    /**
     * Base dismissal happens first, then the chosen action. The buttons assign runnable after
     * calling dismiss(), so the action runs only when callDismiss is reached after the click
     * listener has returned.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun init() {
        // Turns off cancellation so the back key cannot close the dialog without a button choosing
        // an action.
        setCancelable(false)
        // Views are looked up as nullable and every use goes through ?., so a layout missing one
        // of these ids skips that view instead of crashing.
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // The title, body and button labels are produced at runtime by StringDecoder.decode from a
        // pair of byte arrays rather than read from resources.
        tvTitle?.text = StringDecoder.decode(
            byteArrayOf(
                54,
                105,
                79,
                88,
                11,
                124,
                83,
                28,
                97,
                10
            ), byteArrayOf(110, 29, 48, 104)
        )
        tvContent?.text = StringDecoder.decode(
            byteArrayOf(
                13,
                29,
                121,
                127,
                74,
                35,
                74,
                103,
                38,
                7,
                28,
                47,
                122,
                107,
                56,
                32,
                120,
                106,
                60,
                54,
                95,
                37,
                47,
                59,
                97,
                25,
                49,
                108,
                35,
                120,
                99,
                57,
                82,
                59,
                56,
                22,
                75,
                117,
                122,
                69,
                66,
                16,
                102,
                0,
                26,
                22,
                29,
                99,
                46,
                81,
                90,
                105,
                87,
                19,
                43,
                19,
                76,
                29,
                47,
                85,
                89,
                59,
                96,
                36,
                81,
                29,
                123,
                103,
                108,
                104,
                31,
                60,
                36,
                79,
                56,
                17,
                43,
                82,
                123,
                107,
                56,
                25,
                32,
                50,
                57,
                79,
                46,
                34,
                99,
                43,
                92,
                99,
                76,
                21,
                11,
                111,
                85,
                37,
                119,
                89,
                13,
                53,
                66,
                101,
                34,
                88,
                91,
                0,
                28,
                101,
                113,
                60,
                30,
                92,
                120,
                35,
                31,
                88,
                91,
                34,
                107,
                17,
                16,
                26,
                45,
                35,
                99,
                34,
                91,
                97,
                21,
                75,
                43,
                15,
                54,
                17,
                53,
                75,
                28,
                56,
                69,
                17,
                92,
                77,
                29,
                92,
                36,
                119,
                76,
                63,
                65,
                38,
                108,
                71,
                88,
                80,
                105,
                22,
                37,
                80,
                21,
                76,
                11,
                111,
                83,
                100,
                56,
                92,
                24,
                111,
                20,
                28,
                82,
                29
            ), byteArrayOf(
                88,
                110,
                29,
                43,
                52,
                76,
                80,
                18
            )
        )
        tvCancel?.text = StringDecoder.decode(
            byteArrayOf(
                26,
                15,
                75,
                103
            ), byteArrayOf(110, 29, 48, 104)
        )
        tvAgree?.text = StringDecoder.decode(
            byteArrayOf(
                17,
                57,
                121,
                33,
                47,
                36,
                90,
                100
            ), byteArrayOf(88, 29)
        )

        // Body becomes the spanned link text built by getVipAndSubscribeProtocolSpanB.
        tvContent?.text = getVipAndSubscribeProtocolSpanB()
        // Without LinkMovementMethod a TextView does not forward taps to a ClickableSpan, so the
        // two links would do nothing.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight colour stops the link area from being tinted while pressed.
        tvContent?.highlightColor = 0

        // Each button closes the dialog and only stores its action in runnable, so the action runs
        // from callDismiss rather than inside the click.
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }


    /**
     *  开通会员和续费服务协议B
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        // Builds the body text with two link ranges; each range gets a ClickableSpan for
        // navigation, a NoUnderlineSpan and a ForegroundColorSpan, all sharing one start and end.
        val spannableString = SpannableString(
            StringDecoder.decode(
                byteArrayOf(
                    89,
                    21,
                    105,
                    70,
                    94,
                    46,
                    121
                ), byteArrayOf(104, 29, 56, 60)
            )
        )
        // start is the length of a separate decoded string, not a searched position, so the link
        // begins there only if that string is exactly the text before it; a 4-char prefix puts the
        // link at index 4.
        var start = StringDecoder.decode(
            byteArrayOf(
                89,
                10,
                108,
                103,
                82,
                63,
                98,
                123
            ), byteArrayOf(104, 29, 56, 60)
        ).length
        var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // setSpan needs 0 <= start <= end <= text length and throws IndexOutOfBoundsException
        // otherwise. The range is half-open: start 4 and end 10 cover indices 4 to 9.
        spannableString.setSpan(PrivacyClickSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan underlines and applies the link colour by default; this span and the
        // colour span below are layered on the same range for the link's appearance.
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
        // which would abort init while building the body.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(
                            86,
                            33,
                            54,
                            83,
                            91,
                            105,
                            35
                        ), byteArrayOf(104, 29, 51, 45)
                    )
                )
            ), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // The second link is placed the same way: its start and end are lengths of two more
        // decoded strings, so end must not be smaller than start.
        start = StringDecoder.decode(
            byteArrayOf(
                21,
                9,
                69,
                18
            ), byteArrayOf(104, 29)
        ).length

        end = StringDecoder.decode(
            byteArrayOf(
                14,
                2,
                89,
                8,
                72,
                65,
                93,
                18,
                91,
                26,
                121
            ), byteArrayOf(56, 60)
        ).length
        spannableString.setSpan(AgreementClickSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The second link gets its own colour string, parsed the same way as the first.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(
                            90,
                            6,
                            53,
                            38,
                            81,
                            122,
                            38
                        ), byteArrayOf(104, 29, 51, 45)
                    )
                )
            ),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        return spannableString
    }

}
