/*
 * Draws a square, rounded, clickable tile for one option, whose look flips with uiModel.isOn. When
 * on, the tile is filled with the item color, and the icon and texts use GameColors.toneC. When
 * off, the fill comes from ThemedColor(GameColors.toneB2), and the item color moves to the border,
 * icon and texts. The content is a centred column: an on/off icon, a bold title and the body text,
 * framed by two spacers of the caller's spacing. A tap calls onClick directly.
 */
package bet.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.options.OptionItemUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import design.R

@Composable
fun OptionItemComponent(
    modifier: Modifier = Modifier,
    width: Dp = 112.dp,
    paddingBottom: Dp = 0.dp,
    spacing: Dp = 0.dp,
    uiModel: OptionItemUIModel,
    onClick: () -> Unit,
) {
    // size(width) sets both width and height, so the tile is always square; the default gives
    // 112dp by 112dp. The clip comes before background and clickable, so both the fill and the
    // touch feedback follow the 20dp corners.
    Column(
        modifier = modifier
            .size(width)
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = if (uiModel.isOn) uiModel.color.get() else
                    ThemedColor(GameColors.toneB2).get()
            )
            .clickable { onClick() }
            // Border uses the item color when off and the stroke color when on
            .then(if (!uiModel.isOn) Modifier.border(
                BorderStroke(2.dp, uiModel.color.get()),
                shape = RoundedCornerShape(20.dp)
            ) else Modifier.border(
                BorderStroke(2.dp, uiModel.strokeColor.get()),
                shape = RoundedCornerShape(20.dp)
            )),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the last one both take `spacing`, so the content stays vertically
        // centred; with the default of 0dp they take no room.
        Spacer(modifier = Modifier.height(spacing))

        // The drawable is picked by isOn and then recoloured by the tint, so its own colours do
        // not show.
        Image(
            painter = painterResource(
                if (uiModel.isOn) R.drawable.ic_option_on else R.drawable.ic_option_off
            ),
            contentDescription = "Icône d'activation ou de désactivation",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(if (uiModel.isOn) GameColors.toneC else uiModel.color.get())
        )

        Spacer(modifier = Modifier.height(4.dp))

        stringTextComponent(
            text = uiModel.title.asString(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = if (uiModel.isOn) GameColors.toneC else uiModel.color.get()
        )

        Spacer(modifier = Modifier.height(4.dp))

        // paddingBottom applies only to the body text, adding room under it before the closing
        // spacer.
        stringTextComponent(
            text = uiModel.text.asString(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = if (uiModel.isOn) GameColors.toneC else uiModel.color.get(),
            modifier = Modifier.padding(bottom = paddingBottom)
        )

        Spacer(modifier = Modifier.height(spacing))
    }
}
