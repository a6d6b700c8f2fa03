package notification.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A 64dp tile icon, drawn in its own colours, with the notification dot over its top-end corner
 * when [isBadgeEnabled].
 */
@Composable
fun IconWithBadgeComponent(
    @DrawableRes iconResId: Int,
    isBadgeEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(64.dp),
            tint = Color.Unspecified,
        )
        // Offset 4dp right and 4dp up, the dot overhangs the icon's corner.
        if (isBadgeEnabled) {
            NotificationChipComponent(
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.TopEnd)
                    .offset(4.dp, (-4).dp),
            )
        }
    }
}
