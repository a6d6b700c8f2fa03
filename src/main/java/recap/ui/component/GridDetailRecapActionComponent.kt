/*
 * Shows a row of icon buttons for a grid's detail recap. The edition, refresh and favorite buttons
 * appear only when the matching part of the ui model is non-null, in that order, and the delete
 * button always comes last. Every button shares one tint. Each click goes straight to the caller's
 * callback, and each callback does nothing by default.
 */
package recap.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bet.expandablegrid.IconDeleteButtonComponent
import bet.expandablegrid.IconEditionButtonComponent
import bet.expandablegrid.IconFavoriteButtonComponent
import bet.expandablegrid.IconRefreshButtonComponent
import app.grid.model.GridUIModel
import app.ui.spacer.HorizontalSpacer
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun GridDetailRecapActionComponent(
    modifier: Modifier = Modifier,
    uiModel: GridUIModel,
    onDeleteClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onEditionClick: () -> Unit = {},
) {
    // The themed pair of tones is resolved once for each composition, so all icons in the row use
    // the same color.
    val iconTint = ThemedColor(GameColors.toneU, GameColors.toneT).get()

    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        if (uiModel.editionGrid != null) {
            // Each button brings its own leading 8 dp spacer, so the row opens with a gap even
            // when delete is the only button, and gaps never stack.
            HorizontalSpacer(8.dp)
            IconEditionButtonComponent(
                onEditionGridClick = onEditionClick,
                tint = iconTint,
            )
        }
        // The value is read into a local so the null check narrows it to a non-null value that can
        // be passed as the button's model.
        val refreshFlash = uiModel.refreshFlash
        if (refreshFlash != null) {
            HorizontalSpacer(8.dp)
            IconRefreshButtonComponent(
                uiModel = refreshFlash,
                onRefreshClick = onRefreshClick,
                tint = iconTint,
            )
        }
        val favorite = uiModel.favorite
        if (favorite != null) {
            HorizontalSpacer(8.dp)
            IconFavoriteButtonComponent(
                uiModel = favorite,
                onFavoriteClick = onFavoriteClick,
                tint = iconTint,
            )
        }
        // Delete has no condition, so the row always holds at least this button.
        HorizontalSpacer(8.dp)
        IconDeleteButtonComponent(
            tint = iconTint,
            onDeleteFlashClick = onDeleteClick,
        )
    }
}
