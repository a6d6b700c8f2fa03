/*
 * Draws a small rounded badge for a promotion status, with its text, text color and background
 * color all taken from PromotionStatusModel.
 */
package notification.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mission.ui.PromotionStatusModel
import androidx.compose.ui.text.font.FontWeight
import app.ui.text.TextComponent

@Composable
fun PromotionStatusComponent(
    uiModel: PromotionStatusModel,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clip comes before background, so the fill gets rounded corners.
    // Padding comes after, so it stays inside the colored area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = uiModel.backgroundColor.toColor())
            .padding(8.dp)
    ) {
        // The extra start padding makes the left inset 12dp, while the other sides are 8dp.
        TextComponent(
            modifier = Modifier.padding(start = 4.dp),
            text = uiModel.status.asString(),
            color = uiModel.textColor.toColor(),
            fontSize = 11.sp,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}
