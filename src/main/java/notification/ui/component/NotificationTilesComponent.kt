/*
 * Wraps caller content in a full-width, tappable tile with 8.dp rounded corners, a transparent
 * background and no elevation. Children passed as content are laid out side by side in the Row, as
 * NotificationTASComponent does with its icon and text column.
 */
package notification.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun NotificationTilesComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        // Material Surface clips its content to the 8.dp shape, so the click ripple follows the
        // rounded corners.
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(8.dp),
            color = Color.Transparent,
            elevation = 0.dp,
        ) {
            // clickable comes before padding, so the whole padded, full-width row responds to
            // taps, not just the children.
            Row(
                modifier = Modifier
                    .clickable(onClick = { onClick() })
                    .fillMaxWidth()
                    .padding(
                        vertical = 8.dp,
                        horizontal = 16.dp
                    ),
                content = {
                    content.invoke()
                }
            )
        }
    }
}
