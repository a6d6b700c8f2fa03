/*
 * Turns HTML-like text into a Spannable. Newlines become line breaks, and link and nobr tags are
 * handled by LinkTagHandler. After parsing, each subscript and superscript range also gets a
 * RelativeSizeSpan so it draws smaller; toScriptSpannable fixes that scale at 0.8.
 */
package app.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import androidx.core.text.HtmlCompat

fun String.toScriptSpannable(): Spannable {
    return fromHtmlWithScripts(
        this,
        0.8f
    )
}

fun fromHtmlWithScripts(source: String, relativeSizeOfScripts: Float): Spannable {
    // <link> is renamed so that the custom tag handler receives it
    val html = source
            .replace("<link>", "<fdj_link>")
            .replace("</link>", "</fdj_link>")
            .replace("\n", "<br>")

    val spannable = HtmlCompat
            .fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, LinkTagHandler)
            .toSpannable()

    // The size span covers the same start and end as the script span. With 0.8, a script in 15px
    // text draws at 12px.
    for (span in spannable.getSpans(0, spannable.length, SubscriptSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)

        spannable.setSpan(
            RelativeSizeSpan(relativeSizeOfScripts), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    for (span in spannable.getSpans(0, spannable.length, SuperscriptSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)

        spannable.setSpan(
            RelativeSizeSpan(relativeSizeOfScripts), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

fun CharSequence.toSpannable(): Spannable {
    // An existing Spannable is returned as is, so later setSpan calls change that same object.
    // Anything else is wrapped in a new SpannableString.
    return if (this is Spannable) this
    else SpannableString(this)
}
