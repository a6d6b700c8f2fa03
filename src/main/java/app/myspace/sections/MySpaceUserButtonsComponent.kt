/*
 * Lays out a primary and a secondary button side by side in a centered row, sizing them from the
 * current window width class. Both buttons share one modifier, so they always get the same width.
 * The UI models supply only the labels, and each click lambda just forwards to the matching
 * callback.
 */
package app.myspace.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.theme2.GameColors
import app.ui.R as UiR
import app.ui.component.ButtonComponent
import myspace.uimodel.UserButtonUIModel

@Composable
fun MySpaceUserButtonsComponent(
    primaryButtonUIModel: UserButtonUIModel,
    secondaryButtonUIModel: UserButtonUIModel,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // This is built inside the Row because weight is only available in RowScope.
        val buttonModifier =
            when (rememberWindowSize().width) {
                // For Compact widths, each button takes an equal share of the space left over. For
                // example, a 360 dp wide row minus 32 dp padding and the 16 dp spacer leaves 312
                // dp, which gives each button 156 dp.
                WindowSizeClass.Compact -> {
                    Modifier.weight(1f)
                }

                // For Medium and Expanded widths, each button is fixed at 250 dp, so the 516 dp
                // group sits centered in the row.
                WindowSizeClass.Medium,
                WindowSizeClass.Expanded,
                ->
                    Modifier
                        .width(width = 250.dp)
            }

        ButtonComponent(
            modifier = buttonModifier,
            text = primaryButtonUIModel.text,
            contentColor = colorResource(id = R.color.primary_button_text),
            backgroundColor = colorResource(id = R.color.primary_button_background),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            onClick = { onPrimaryButtonClick() }
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The secondary button takes its text color from the shared UI module's resources and its
        // background from GameColors.primary, not from this module's resources.
        ButtonComponent(
            modifier = buttonModifier,
            text = secondaryButtonUIModel.text,
            contentColor = colorResource(id = UiR.color.secondary_button_text),
            backgroundColor = GameColors.primary,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            onClick = { onSecondaryButtonClick() }
        )
    }
}
