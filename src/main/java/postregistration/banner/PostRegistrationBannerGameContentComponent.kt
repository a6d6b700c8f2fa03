/*
 * Draws the game variant of the post-registration banner from a PostRegistrationUIStateModel: a
 * title, the model's game tile and optional legal text, stacked start-aligned in one column. A
 * click on the tile passes that game's GameType to the caller's handler. A long press does
 * nothing. The legal text is drawn only when the model carries it, in the same color as the title.
 */
package postregistration.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import banner2.GameType
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import banner.showRtgComponent
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import postregistration.ui.R
import postregistration2.PostRegistrationUIStateModel

@Composable
internal fun PostRegistrationBannerGameContentComponent(
    model: PostRegistrationUIStateModel,
    onBannerGameClick: (GameType) -> Unit,
    textColor: ThemedColor = ThemedColor(GameColors.toneC)
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        TextComponent(
            modifier = Modifier.fillMaxWidth(),
            text = TextUIModel.Res.FormattedRes(
                id = R.string.b_POSTREGISTRATION_TITLE2
            ),
            color = textColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.title,
        )
        VerticalSpacer(8.dp)
        // The click lambda captures this model and reads game.gameType from it, so the handler
        // receives the type of the tile being shown.
        showRtgComponent(
            uiModel = model.game,
            onClick = { onBannerGameClick(model.game.gameType) },
            onLongClick = {},
        )
        // This spacer is added even when legalMentions is null, which leaves an 8dp gap below the
        // tile.
        VerticalSpacer(8.dp)
        // legalMentions is passed to TextComponent unchanged. Unlike the title, it sets no
        // textAlign.
        model.legalMentions?.let {
            TextComponent(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                color = textColor,
                style = AppTheme.typography.legalMentionMedium,
            )
        }
    }
}
