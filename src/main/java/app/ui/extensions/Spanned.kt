/*
 * Converts an HTML string into styled text and colours every subscript and superscript run with
 * one resource colour.
 */
package app.ui.extensions

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.ext.fromHtmlWithScripts
import design.GameSheetIconRes

fun String.applyScriptColors(context: Context): Spanned {
    val foreColor = ContextCompat.getColor(context, GameSheetIconRes.scriptSpanColor)
    // The result must be Spannable, since setSpan is called on it below.
    val spanned = fromHtmlWithScripts(this, 0.5f)
    // Find all SubscriptSpans and apply foreground color
    spanned.getSpans(0, spanned.length, android.text.style.SubscriptSpan::class.java).forEach { sub ->
        val start = spanned.getSpanStart(sub)
        val end = spanned.getSpanEnd(sub)
        // The colour covers exactly the script span's range; exclusive ends keep text inserted at
        // either edge uncoloured.
        spanned.setSpan(ForegroundColorSpan(foreColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Find all SuperscriptSpans and apply foreground color
    spanned.getSpans(0, spanned.length, android.text.style.SuperscriptSpan::class.java).forEach { sup ->
        val start = spanned.getSpanStart(sup)
        val end = spanned.getSpanEnd(sup)
        spanned.setSpan(ForegroundColorSpan(foreColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spanned
}
