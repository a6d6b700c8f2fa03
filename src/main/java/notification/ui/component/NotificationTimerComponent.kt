/*
 * Draws a TextUIModel as small bold text in a rounded box with an 8.dp inset on the timer
 * background colour.
 */
package notification.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TextComponent
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.banner.TextUIModel

@Composable
fun NotificationTimerComponent(modifier: Modifier = Modifier, text: TextUIModel) {
    // Order matters: clip comes first so the background is rounded, and padding comes after the
    // background so the coloured area includes the inset. The background needs a plain Color, so
    // its ThemedColor is resolved with get().
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ThemedColor(GameColors.timerBackground, GameColors.timerBackgroundVariant).get())
            .padding(
                all = 8.dp
            ),

        ) {
        TextComponent(
            text = text,
            color = ThemedColor(GameColors.toneC),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
