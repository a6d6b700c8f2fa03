/*
 * Draws a centred column with a fixed experiments header, then one body-styled line for each entry
 * in the list, in list order. Every line uses the same light and dark tone pair as the header; an
 * empty list shows only the header.
 */
package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent

@Composable
fun render(modifier: Modifier = Modifier, uiModel: List<TextUIModel>) {

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        TextComponent(
            text = TextUIModel.Res.FormattedRes(R.string.bi_app_experiments),
            color = ThemedColor(
                light = GameColors.toneU0,
                dark = GameColors.toneV0
            ),
            style = AppTheme.typography.header
        )

        // Each entry builds its own ThemedColor with the same tones as the header, so changing one
        // colour means changing both places.
        uiModel.forEach { textUIModel ->
            TextComponent(
                text = textUIModel,
                color = ThemedColor(
                    light = GameColors.toneU0,
                    dark = GameColors.toneV0
                ),
                style = AppTheme.typography.body
            )
        }
    }
}
