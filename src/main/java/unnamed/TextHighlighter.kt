package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Colours every occurrence of [target] in a TextView's text with [color] ("#rrggbb"). */
object TextHighlighter {

    @JvmStatic
    fun highlight(textView: TextView?, target: String, color: String) {
        val view = textView ?: return
        val text = view.text?.toString() ?: return
        // An empty target would make indexOf match at the same index forever. An empty colour
        // cannot be parsed.
        if (target.isEmpty() || color.isEmpty()) return
        val colorInt = try {
            // An unparsable colour leaves the text untouched instead of throwing.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return
        }
        val span = SpannableString(text)
        var start = text.indexOf(target)
        while (start >= 0) {
            span.setSpan(ForegroundColorSpan(colorInt), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the end of the last match, so matches never overlap. For
            // example, "aa" in "aaa" colours only indices 0–1.
            start = text.indexOf(target, start + target.length)
        }
        // The span copy is built from toString(), so any spans the view already had are dropped.
        view.text = span
    }
}

fun TextView?.highlight(target: String, color: String) = TextHighlighter.highlight(this, target, color)
