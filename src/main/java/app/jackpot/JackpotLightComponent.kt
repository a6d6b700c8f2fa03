/*
 * Shows one line of body text in tone C, built from an optional plain prefix followed by a bold
 * label, stretched to the full width of the caller's modifier.
 */
package app.jackpot

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.banner.TextUIModel
import jackpot.model.JackpotUIModel
import app.ui.text.TextComponent
import app.theme2.DesignTheme
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun JackpotLightComponent(
    modifier: Modifier = Modifier,
    uiModel: JackpotUIModel.Light
) {
    val text = buildAnnotatedString {
        val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
        // With no prefix only the bold label appears; otherwise a space is added after the prefix
        // so it does not run into the label.
        uiModel.prefix?.let {
            append(it.asString() + " ")
        }
        withStyle(style = boldStyle) {
            append(uiModel.label.asString())
        }
    }
    TextComponent(
        modifier = modifier.fillMaxWidth(),
        text = TextUIModel.DynamicAnnotatedString(text),
        color = ThemedColor(GameColors.toneC),
        style = DesignTheme.typography.bodyMedium,
    )
}
