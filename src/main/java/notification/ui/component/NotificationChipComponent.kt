/*
 * Draws a small layered badge: a 12dp BadgeBox in toneI02 with an 8dp BadgeBox using its default
 * background centred on top. This leaves a 2dp rim of the outer color on each side. The caller's
 * modifier sizes and places the whole mark.
 */
package notification.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.component.BadgeBoxComponent as BadgeBox
import app.theme2.GameColors

@Composable
internal fun NotificationChipComponent(modifier: Modifier = Modifier) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both badges use Alignment.Center themselves, so the container's TopStart alignment does
        // not move either of them.
        BadgeBox(
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.Center),
            backgroundColor = GameColors.Instance.toneI02.get()
        )
        BadgeBox(
            modifier = Modifier
                .size(8.dp)
                .align(Alignment.Center)
        )
    }
}
