/*
 * Renders a block of text in which each given link phrase is styled and tagged with its URL, so
 * that a tap on that phrase passes the URL to a callback. Map keys are searched in the text, and
 * matched spans get a style and a "URL" annotation. The click handler reads that annotation back
 * at the tapped offset.
 */
package app.ui.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

@Composable
fun HyperlinkTextComponent(
    modifier: Modifier = Modifier,
    fullText: String,
    hyperLinks: Map<String, String>,
    style: TextStyle = TextStyle.Default,
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal,
    textDecoration: TextDecoration? = TextDecoration.Underline,
    fontSize: TextUnit = TextUnit.Unspecified,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val annotatedString = buildAnnotatedString {
        append(fullText)
        // indexOf finds only the first occurrence of each key, so a phrase repeated in the text is
        // linked once. Overlapping keys both get styles and annotations.
        hyperLinks.forEach { (link, url) ->
            val start = fullText.indexOf(link)
            // a link missing from the text gets no style and no annotation
            if (start < 0) return@forEach

            // The end is exclusive: for "Read terms" found at index 5, the span covers 5 up to 15.
            val end = start + link.length

            addStyle(
                SpanStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textDecoration = textDecoration,
                ),
                start = start,
                end = end,
            )
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = start,
                end = end,
            )
        }

        // on the whole text
        addStyle(
            style = SpanStyle(
                fontSize = fontSize,
            ),
            start = 0,
            end = fullText.length
        )
    }

    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull()?.let {
                    // Only the first URL returned at the offset is passed on; a tap outside every
                    // link, or a null callback, does nothing.
                    onLinkClick?.invoke(it.item)
                }
        },
        style = style,
        modifier = modifier,
    )
}
