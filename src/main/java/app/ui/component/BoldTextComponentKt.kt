/*
 * Renders fullText through TextComponent, bolding the first occurrence of each listed substring
 * found in it, and applies the given color and font size to the whole string.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.text.TextComponent

@Composable
fun BoldTextComponent(
    modifier: Modifier = Modifier,
    fullText: String,
    boldTexts: List<String>,
    style: TextStyle = TextStyle.Default,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
) {
    // Build the AnnotatedString for fullText, making the specified parts bold
    val annotatedText =
        buildAnnotatedString {
            append(fullText)
            boldTexts.forEach { boldText ->
                val start = fullText.indexOf(boldText)
                val end = start + boldText.length
                // A substring absent from fullText gives -1 and is skipped; an empty entry gives
                // start 0 and end 0, which is a zero-length span.
                if (start != -1) {
                    addStyle(
                        SpanStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Bold),
                        start,
                        end,
                    )
                }
            }
            // This span covers the whole string, so text outside the bold parts also gets color
            // and fontSize; because it sets no weight, the bold spans underneath keep theirs.
            addStyle(
                SpanStyle(color = color, fontSize = fontSize),
                start = 0,
                end = fullText.length,
            )
        }

    // Render the Text with the styled AnnotatedString
    TextComponent(
        modifier = modifier,
        text = annotatedText,
        textAlign = textAlign,
        style = style
    )
}
