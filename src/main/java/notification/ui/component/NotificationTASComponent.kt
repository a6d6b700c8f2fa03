/*
 * Renders one clickable notification tile from a TasUiModel: an icon with an optional badge on the
 * left, then a column holding the title, an optional promotion status and the condition text.
 * NotificationTilesComponent supplies the padded, full-width row and the tap handling, and any tap
 * on the tile calls onTASClick.
 */
package notification.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mission.ui.ChipUiModel
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import theme.AppTheme
import app.theme2.ThemedColor

@Composable
fun NotificationTASComponent(
    modifier: Modifier = Modifier,
    uiModel: ChipUiModel.GameChipUiModel.TasUiModel,
    onTASClick: () -> Unit,
) {
    NotificationTilesComponent(
        modifier = modifier,
        onClick = onTASClick
    ) {
        // The badge shows only when uiModel.isChipVisible is true.
        IconWithBadgeComponent(
            iconResId = uiModel.iconResId,
            isBadgeEnabled = uiModel.isChipVisible
        )

        // Badge spacing
        HorizontalSpacer(16.dp)

        // Title, status and condition
        Column {
            // Title and condition share the primary text colour and differ only in style, title
            // versus body.
            TextComponent(
                text = uiModel.title,
                color = ThemedColor(AppTheme.textColors.primary),
                style = AppTheme.typography.title,
            )

            // Title and status spacing
            VerticalSpacer(4.dp)

            // When status is null, the status and its 16.dp spacer are both skipped, so the
            // condition sits 4.dp below the title; otherwise the gap is 4.dp, then the status,
            // then 16.dp.
            uiModel.status?.let {
                PromotionStatusComponent(
                    uiModel = it,
                )

                // Status and condition spacing
                VerticalSpacer(16.dp)
            }

            // Condition text
            TextComponent(
                text = uiModel.condition,
                color = ThemedColor(AppTheme.textColors.primary),
                style = AppTheme.typography.body,
            )

        }
    }
}
