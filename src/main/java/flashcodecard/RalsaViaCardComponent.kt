/*
 * Draws one flash code as a clickable Material card. The card holds, in order, the game logo, the
 * balls from the model, and then label/value rows. The public composable gathers the model's
 * optional label pairs and hands each one to the private row composable, which lays out the label
 * and value.
 */
package flashcodecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.theme2.AppColors
import app.theme2.AppTheme
import melvitec.RalsaViaCardUiModel
import ui.ball.BallsFlowRowComponent

/**
 * One flash code of the list: the game logo, the balls of its first grid, then one row per label
 * (grids, stake, and the subscription rows when there are some). A tap runs action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RalsaViaCardComponent(
    ralsaViaItem: RalsaViaCardUiModel,
    modifier: Modifier = Modifier,
    action: () -> Unit,
) {
    // The whole card is the tap target and takes the full width of the modifier it is given.
    Card(
        onClick = action,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp,
    ) {
        // The 16dp padding sits inside the card, and 8dp separates the logo, balls and each row.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The logo has no content description, so it is decorative. Only its height is fixed,
            // at 24dp.
            Image(
                painter = painterResource(id = ralsaViaItem.gameTheme.logo),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
            )
            // The balls come straight from the model, and no mapping happens here.
            BallsFlowRowComponent(uiModel = ralsaViaItem.balls)
            // Null entries are dropped, so the subscription rows appear only when the model sets
            // them. The order is fixed as grids, stake, duration, then period. Each entry splits
            // into a label and a value.
            listOfNotNull(
                ralsaViaItem.gridNumber,
                ralsaViaItem.stake,
                ralsaViaItem.subscriptionDuration,
                ralsaViaItem.subscriptionPeriod,
            ).forEach { (label, value) ->
                RalsaViaCardRow(label, value)
            }
        }
    }
}

/**
 * One label/value line of the card.
 */
@Composable
private fun RalsaViaCardRow(label: TextUIModel, value: TextUIModel) {
    // SpaceBetween pushes the label to the start and the value to the end. The two are centred
    // vertically when their text sizes differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is the smaller, secondary-coloured text.
        Text(
            text = label.asString(),
            color = AppColors.secondaryText,
            fontSize = 12.sp,
        )
        // The value is bold, at 14sp, in the theme's primary text colour.
        Text(
            text = value.asString(),
            color = AppTheme.colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
