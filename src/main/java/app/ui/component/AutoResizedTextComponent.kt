/*
 * Shows one line of annotated text and shrinks its font until it fits. Each layout that reports
 * visual overflow swaps the remembered style for one 5% smaller, which causes another layout. The
 * first layout without overflow sets the done flag, and the draw modifier paints only after that.
 * Wrapping is off, so too much text overflows instead of breaking onto more lines.
 */
package app.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified
import app.ui.text.TextComponent

@Composable
fun AutoResizedTextComponent(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // Holds the current trial style. Each shrink writes a new copy here, which recomposes the
    // component and runs the layout again.
    var calculatedStyle by remember { mutableStateOf(style) }
    // Set on the first layout without overflow. Until then the text takes up space but is not
    // painted.
    var isCalculationDone by remember { mutableStateOf(false) }

    // Gives the shrink step a concrete size to scale when the incoming style leaves the font size
    // unspecified.
    val defaultFontSize = MaterialTheme.typography.bodyMedium.fontSize
    val originalColor = style.color

    TextComponent(
        modifier = modifier
            .drawWithContent {
                // Hide the text until a fitting font size has been found
                if (isCalculationDone) {
                    drawContent()
                }
            },
        text = text,
        color = originalColor,
        style = calculatedStyle,
        softWrap = false,
        onTextLayout = { textLayoutResult: TextLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // For example, if bodyMedium were 14.sp, an unspecified size becomes 14sp, then
                // 13.3sp after this first shrink.
                if (calculatedStyle.fontSize.isUnspecified) {
                    calculatedStyle =
                        calculatedStyle.copy(
                            fontSize = defaultFontSize
                        )
                }
                // Shrink by 5% and lay out again
                calculatedStyle =
                    calculatedStyle.copy(
                        fontSize = calculatedStyle.fontSize * 0.95
                    )
            } else {
                // Nothing clears this flag, so the text stays visible from here on.
                isCalculationDone = true
            }
        }
    )
}
