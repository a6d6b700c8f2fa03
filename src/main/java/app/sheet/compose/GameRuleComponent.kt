/*
 * Renders a rule's title as one clickable text, styled as an underlined 13sp link whose colour
 * comes from the theme.
 */
package app.sheet.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.theme2.ThemedColor
import dalderel.DaldeRelUiModel

@Composable
fun GameRuleComponent(
    model: DaldeRelUiModel.RuleUiModel,
    onClick: () -> Unit,
) {
    val annotated = buildAnnotatedString {
        append(model.title)
        val gameColors = GameColors
        val linkColor = ThemedColor(gameColors.linkPrimary, gameColors.linkSecondary).get()
        // The style spans the whole title, from 0 to its length, so an empty title yields an
        // unstyled empty string.
        addStyle(
            SpanStyle(
                color = linkColor,
                fontSize = 13.sp,
                textDecoration = TextDecoration.Underline,
            ),
            0,
            model.title.length,
        )
    }
    // The click offset that ClickableText passes is ignored, so a tap anywhere on the text calls
    // onClick.
    ClickableText(annotated) { onClick() }
}
