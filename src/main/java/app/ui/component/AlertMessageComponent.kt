/*
 * Shows an alert row through WarningMessageWrapper, whose visibility follows isVisible, with the
 * message text placed after a fixed 16 dp gap.
 */
package app.ui.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.TextComponent
import app.theme2.ThemedColor
import app.theme2.AppTheme
import app.theme2.GameColors
import app.banner.TextUIModel
import androidx.compose.foundation.layout.Spacer

@Composable
fun AlertMessageComponent(
    isVisible: Boolean,
    text: TextUIModel,
    color: ThemedColor = ThemedColor(GameColors.alertLight, GameColors.alertDark),
    backgroundColor: ThemedColor = ThemedColor(GameColors.alertText)
) {
    // The color parameter fills the wrapper background, while backgroundColor is resolved for the
    // icon and also tints the text; both default to the game's alert colours.
    WarningMessageWrapper(
        enabled = isVisible,
        backgroundColor = color.get(),
        iconColor = backgroundColor.get(),
        content = {
            Spacer(
                Modifier.width(16.dp)
            )
            TextComponent(
                text= text,
                color = backgroundColor,
                style = AppTheme.typography.body
            )
        }
    )
}
