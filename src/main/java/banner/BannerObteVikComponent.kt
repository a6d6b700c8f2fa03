/*
 * Draws the ObteVik banner as a rounded, clickable surface that holds a centred column: an
 * optional description, then a bold amount line. The text colour and the background are each
 * chosen by ThemedColor from a pair of game tones.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.BannerObteVikUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import lottery.format.CentsFormatter

/**
 * The ObteVik banner: its description, then the amount (the given jackpot value, else the model's
 * default amount, in cents) followed by its suffix. A tap anywhere calls onClick.
 */
@Composable
fun BannerObteVikComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerObteVikUIModel,
    jackpotValue: Long?,
    onClick: () -> Unit,
) {
    // One colour is shared by the description and the amount, so both texts always match.
    val textColor = ThemedColor(GameColors.toneG, GameColors.toneC).get()
    // The Surface draws its background in the 8dp rounded shape and clips its content to that
    // shape.
    Surface(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = ThemedColor(GameColors.toneC, GameColors.toneQ2).get(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no description, the amount line is the only text and still keeps its 8dp top
            // padding.
            uiModel.description?.let { description ->
                stringTextComponent(
                    text = description.asString(),
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // A null jackpotValue falls back to defaultAmount. For example, with jackpotValue null
            // and defaultAmount 100000, the text is 100000 cents formatted with decimals, then a
            // space, then the suffix.
            stringTextComponent(
                modifier = Modifier.padding(top = 8.dp),
                text = CentsFormatter.formatCentsWithDecimals(jackpotValue ?: uiModel.defaultAmount) +
                    " " + uiModel.suffix.asString(),
                color = textColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
