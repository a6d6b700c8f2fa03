/*
 * Draws a clickable, full-width card with 4dp rounded corners, an uppercased fixed title and,
 * below it, the text of the given UI model. The background switches between two game tones
 * depending on whether the theme is light or dark.
 */
package dorvilio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.banner.TextUIModel
import theme.AdaptiveColor
import app.theme2.AppTheme
import app.theme2.GameColors
import home.R
import app.ui.text.AppText
import java.util.Locale

@Composable
internal fun DorviLioComponent(
    modifier: Modifier = Modifier,
    uiModel: TextUIModel,
    onBannerClick: () -> Unit
) {
    // The click handler is on the whole surface, so a tap anywhere in the card calls
    // onBannerClick.
    Surface(
        modifier = modifier
            .clickable { onBannerClick() }
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = AdaptiveColor(dark = GameColors.toneF, light = GameColors.toneC).resolve()
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Uppercasing with Locale.ROOT keeps the title's casing the same whatever the device
            // language, for example avoiding the Turkish dotless i.
            AppText(
                text = stringResource(R.string.game_ban_title).uppercase(Locale.ROOT),
                style = AppTheme.typography.mentionBold,
                color = AppTheme.textColors.primary,
            )
            // The 16dp top padding separates the model text from the title.
            AppText(
                modifier = Modifier.padding(top = 16.dp),
                text = uiModel.asString(),
                style = AppTheme.typography.body,
                color = AppTheme.textColors.secondary,
            )
        }
    }
}
