package app.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.layout.Spacer
import app.theme2.DesignTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import ui.style.i_2
import material.compose.p1_2

@Composable
fun DescriptionButtonComponent(modifier: Modifier = Modifier,
                               text: Int,
                               description: String = "",
                               buttonLabel: Int? = null,
                               onClick: (() -> Unit)? = null) {

    // A compact width gets a full-width button. Wider screens get half width.
    val isMobile = rememberWindowSize().widthSizeClass == WindowSizeClass.Compact
    val widthFraction = if (isMobile) 1F else 0.5F
    // The caller's modifier is applied to the spacer, the text and the button alike.
    Spacer(modifier = modifier.height(8.dp))
    TextComponent(
        modifier = modifier,
        text = TextUIModel.Res.FormattedRes(text, description),
        color = ThemedColor(GameColors.textPrimary),
        textAlign = i_2.b.a(),
        style = DesignTheme.getTypography().body,
    )
    // The button appears only when both the label and the handler are given. Either one alone
    // shows just the text.
    if (onClick != null && buttonLabel != null) {
        Spacer(modifier = modifier.height(16.dp))
        ButtonComponent(
            modifier = if (isMobile) {
                modifier.fillMaxWidth()
            } else {
                // The 240 dp minimum keeps the half-width button usable on narrower non-compact
                // screens.
                modifier.fillMaxWidth(widthFraction).widthIn(min = 240.dp)
            },
            text = stringResource(buttonLabel),
            fontColor = p1_2.a().j(),
            fontSize = 8.dp,
            color = GameColors.buttonPrimary,
            onClick = onClick
        )
    }


}
