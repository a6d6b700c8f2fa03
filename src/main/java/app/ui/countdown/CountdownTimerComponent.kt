/*
 * Shows a looping timer animation beside one of two texts. While remainingTime is set, it shows
 * that time with an optional smaller message under it. Once remainingTime is null, it shows the
 * optional expired text instead. One colour, taken from contentColor, tints the animation and
 * every text line.
 */
package app.ui.countdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.AnimationAsset
import app.countdown.CountdownTimerUIModel
import app.ui.component.LottieImageComponent
import app.ui.text.stringTextComponent

@Composable
internal fun CountdownTimerComponent(
    modifier: Modifier = Modifier,
    uiModel: CountdownTimerUIModel,
) {
    // This single contentColor value is used for the animation tint and all three text styles, so
    // they always match.
    val backgroundColor = uiModel.contentColor.get()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LottieImageComponent(
            modifier = Modifier.widthIn(min = 24.dp).size(24.dp),
            rawRes = AnimationAsset.TIMER,
            iterations = Int.MAX_VALUE,
            color = backgroundColor,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // A null remainingTime selects the expired branch. If expiredText is also null, the
            // column stays empty and only the animation is visible.
            if (uiModel.remainingTime != null) {
                stringTextComponent(
                    text = uiModel.remainingTime.asString(),
                    color = backgroundColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The message is drawn at 10sp under the 14sp bold time and is left out when null.
                uiModel.message?.let {
                    stringTextComponent(
                        text = it.asString(),
                        color = backgroundColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            } else {
                uiModel.expiredText?.let {
                    stringTextComponent(
                        text = it.asString(),
                        color = backgroundColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
