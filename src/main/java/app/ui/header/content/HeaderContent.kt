package app.ui.header.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.component.BadgeBoxComponent
import app.theme2.GameColors
import notificationresources.R

/**
 * The notification bell of the header. With a null or zero count only the bell shows; otherwise a
 * badge with the count sits on its top end corner.
 */
@Composable
fun HeaderContent(notificationCount: Int?) {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.Default.Notifications,
            contentDescription = stringResource(R.string.notification_center_title),
            tint = GameColors.Instance.headerContent,
            modifier = Modifier.size(24.dp),
        )
        notificationCount?.takeIf { it > 0 }?.let { count ->
            BadgeBoxComponent(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(12.dp),
                text = count.toString(),
            )
        }
    }
}
