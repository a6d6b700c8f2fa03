/*
 * Converts an Android Spanned into a Compose AnnotatedString that keeps only bold styling. The
 * plain text is copied first, so the indices match, and then each bold StyleSpan is added again as
 * a bold SpanStyle over the same range.
 */
package app.ext2

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * 太字スタイルをコピーして AnnotatedString を生成します
 *
 * 太字以外のスタイルはサポートされません
 */
fun Spanned.copyBoldSpans(): AnnotatedString {
    val builder = AnnotatedString.Builder().apply {
        append(toString())
    }

    val spans = getSpans(0, builder.length, Any::class.java)
    for(span in spans) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span) {
            is StyleSpan -> {
                // Only an exact BOLD style matches, so BOLD_ITALIC spans and every other span type
                // are dropped.
                if (span.style == Typeface.BOLD) {
                    builder.addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = start,
                        end = end
                    )
                }
            }
        }
    }
    return builder.toAnnotatedString()
}
