/*
 * Lays out a full jackpot block as a column. From top to bottom it shows an optional centered date
 * caption, a row with the prize and its info text in the model's color, and a centered winner
 * description. The prize style depends on both the requested size, which defaults to LARGE, and
 * the model variant. The description style depends on the variant alone.
 */
package app.jackpot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jackpot.model.JackpotSize
import jackpot.model.JackpotUIModel
import jackpot.model.JackpotVariant
import app.ui.text.TextComponent
import app.theme2.DesignTheme
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun JackpotFullComponent(
    modifier: Modifier = Modifier,
    size: JackpotSize = JackpotSize.LARGE,
    uiModel: JackpotUIModel.Full
) {
    // The caller's modifier is applied only to the outer column; each inner element builds its own
    // modifier starting from Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the model has no date, this line is skipped entirely and the prize row sits at the
        // top.
        uiModel.date?.let { text ->
            TextComponent(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                color = ThemedColor(GameColors.toneC),
                style = DesignTheme.typography.captionMedium,
                textAlign = TextAlign.Center
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The display size depends on both size and variant. Only a LARGE variant at LARGE or
            // MEDIUM size gets a bigger style. Every other pairing falls back to display4.
            val style = when {
                size == JackpotSize.LARGE && uiModel.variant == JackpotVariant.LARGE -> {
                    DesignTheme.typography.display2
                }
                size == JackpotSize.MEDIUM && uiModel.variant == JackpotVariant.LARGE -> {
                    DesignTheme.typography.display3
                }
                else -> DesignTheme.typography.display4
            }
            // The prize text has no width modifier, so it takes only its own width and the info
            // text follows directly after it.
            TextComponent(
                text = uiModel.prize,
                color = uiModel.color,
                style = style
            )
            // Shares color with the prize text and is centered vertically against it,
            // overriding the row's top alignment, with a 4dp gap.
            TextComponent(
                text = uiModel.prizeInfo,
                color = uiModel.color,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically),
                style = DesignTheme.typography.subHeadingBold
            )
        }

        // A second style value, separate from the one inside the row, picks bodyMedium for a LARGE
        // variant and captionMedium otherwise, ignoring the size parameter.
        val style = if (uiModel.variant == JackpotVariant.LARGE) {
            DesignTheme.typography.bodyMedium
        } else {
            DesignTheme.typography.captionMedium
        }
        // Filling the width lets the centered alignment apply across the whole column rather than
        // only the text's own width.
        TextComponent(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.winnerDescription,
            color = ThemedColor(GameColors.toneC),
            style = style,
            textAlign = TextAlign.Center
        )
    }
}
