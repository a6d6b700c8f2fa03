/*
 * Builds the notification tile for the RDLC model, with an icon and optional badge on the left and
 * a title over a condition on the right. The click goes through NotificationTilesComponent, and
 * both texts use the theme's primary text colour.
 */
package notification.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemedColor
import app.theme2.AppTheme
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import app.mission.ui.ChipUiModel.GameChipUiModel

// region : Vignette pour RDLC

@Composable
fun NotificationRDLCComponent(modifier: Modifier = Modifier,
                              uiModel: GameChipUiModel.RdlcUiModel,
                              onRDLCClick: () -> Unit){
        // Any tap on the tile calls onRDLCClick.
        NotificationTilesComponent(
            modifier = modifier,
            onClick = onRDLCClick) {

            // Contenu du composant
            IconWithBadgeComponent(iconResId = uiModel.iconResId, isBadgeEnabled = uiModel.isChipVisible)
            // This gives the same 16dp gap between icon and text as the promotion tile.
            HorizontalSpacer(16.dp)
            // Unlike the promotion tile, this column has no status or timer row, so its layout is
            // fixed.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextComponent(
                    text = uiModel.title,
                    color = ThemedColor(AppTheme.colors.textPrimary),
                    style = AppTheme.typography.title,
                )
                // The title and condition are always 4dp apart, because this column has no
                // optional rows between them.
                VerticalSpacer(4.dp)
                TextComponent(
                    text = uiModel.condition,
                    color = ThemedColor(AppTheme.colors.textPrimary),
                    style = AppTheme.typography.body,
                )
            }
        }
}

// endregion
