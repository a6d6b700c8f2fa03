package app.ext2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/**
 * Appends text as a 10sp superscript span. withStyle closes the span afterwards, so later appends
 * keep the builder's previous style.
 */
fun AnnotatedString.Builder.appendSuperscript(exponent: String) {
    val shift = BaselineShift.Superscript
    withStyle(style = SpanStyle(fontSize = 10.sp, baselineShift = shift)) {
        append(exponent)
    }
}
