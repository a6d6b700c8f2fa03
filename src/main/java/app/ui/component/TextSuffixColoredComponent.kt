package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.theme2.AppTheme
import app.ui.text.annotatedTextComponent

/**
 * Text whose suffix is drawn in its own color.
 *
 * @param title Pair representing the title and the suffix (second value).
 * @param suffixColor Color of the suffix part.
 * @param fontSize Font size.
 */
@Composable
fun TextSuffixColoredComponent(
    title: Pair<String, String>,
    suffixColor: Color,
    fontSize: TextUnit
) {
    val annotatedString = buildAnnotatedString {
        append(title.first)
        // The space separates both parts: ("Total", "5") shows "Total 5" with only "5" in
        // suffixColor; an empty suffix still leaves the trailing space.
        append(" ")
        withStyle(
            SpanStyle(
                color = suffixColor
            )
        ) {
            append(title.second)
        }
    }

    // The primary color covers the title; the span overrides it for the suffix only.
    annotatedTextComponent(
        text = annotatedString,
        color = AppTheme.textColors.primary,
        fontSize = fontSize,
        textAlign = TextAlign.End
    )
}
