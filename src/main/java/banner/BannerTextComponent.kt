/*
 * Draws a full-width, rounded, clickable card from a BannerTextUIModel: an optional title and body
 * text at the top, then a bottom row with an optional countdown and optional button. A tap on the
 * card calls onBannerClick, and the button gets onButtonClick.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.banner.BannerTextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.BannerButtonComponent as BannerButton
import app.ui.countdown.CountdownTimerComponent
import app.ui.text.stringTextComponent as StringText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BannerTextComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerTextUIModel,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // The title and body share one text color, picked by ThemedColor from two tones.
    val textColor = ThemedColor(GameColors.toneG, GameColors.toneC).get()
    // clickable comes before heightIn, so the tap area covers the whole card, including the 184dp
    // minimum height.
    Surface(
        modifier = modifier
            .clickable(onClick = onBannerClick)
            .heightIn(min = 184.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = ThemedColor(GameColors.toneC, GameColors.toneQ2).get()
    ) {
        // SpaceBetween keeps the text group at the top and the row at the bottom when the minimum
        // height is taller than the content.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title draws nothing, and the title line height equals its 20sp font size.
                uiModel.title?.also { title ->
                    StringText(
                        text = title.asString(),
                        color = textColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The body keeps its 16dp top padding even when there is no title, so it then
                // starts 16dp below the card padding.
                uiModel.text?.also { text ->
                    StringText(
                        text = text.asString(),
                        modifier = Modifier.padding(top = 16.dp),
                        color = textColor,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lambda's uiModel hides the outer one. weight(1f) lets the countdown fill the
                // spare width, which pushes the button to the right.
                uiModel.countdownUIModel?.also { uiModel ->
                    CountdownTimerComponent(
                        modifier = Modifier.weight(1f), uiModel = uiModel
                    )
                }
                // With no countdown, the button sits at the start of the row because the
                // arrangement is Start.
                uiModel.buttonUIModel?.also { buttonUIModel ->
                    BannerButton(
                        uiModel = buttonUIModel, onButtonClick = onButtonClick
                    )
                }
            }
        }
    }
}
