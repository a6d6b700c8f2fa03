/*
 * Renders a draw-time selector from a UI model. Hour items wrap across lines as pill buttons, and
 * an optional full-day item sits in its own row with a divider and an extra gradient label. Each
 * pill passes its item to onDrawTimeClicked. The component holds no state, so a selection changes
 * only when the caller supplies a new model. While the full-day item is selected, every hour pill
 * is drawn unselected.
 */
package evsator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import gametheme.LocalGameTheme
import app.theme2.AppTheme
import app.theme2.GradientSet
import app.theme2.SurfaceThemedColors
import app.theme2.TriStateThemedColors
import app.ui.text.TextComponent
import bet.ui.model.BetEvsaTorUiModel
import bet.ui.model.DrawTimeItem

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BetEvsaTorComponent(
    modifier: Modifier = Modifier,
    model: BetEvsaTorUiModel,
    onHelpClicked: () -> Unit,
    onDrawTimeClicked: (DrawTimeItem) -> Unit
) {
    // Only the first FullDay entry counts. With none, fullDaySelected is false and the full-day
    // row is skipped.
    val fullDayItem = model.items.filterIsInstance<DrawTimeItem.FullDay>().firstOrNull()
    val fullDaySelected = fullDayItem?.isSelected == true
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val hourItems = model.items.filterIsInstance<DrawTimeItem.Hour>()
        // An empty hour list leaves out the FlowRow entirely, so its 8dp vertical padding adds no
        // gap above the full-day row.
        if (hourItems.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Pills keep the model's list order and each click reports the item as given,
                // whatever its drawn state.
                hourItems.forEach { item ->
                    EvsaTorItem(
                        label = item.label,
                        // A selected full day overrides the hour selection
                        selected = if (fullDaySelected) false else item.isSelected,
                        onClick = {
                            onDrawTimeClicked(item)
                        }
                    )
                }
            }
        }
        if (fullDayItem != null) {
            // Minimum intrinsic height gives the row a finite height, so the divider's
            // fillMaxHeight spans the tallest child instead of the whole available space.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                EvsaTorItem(
                    label = fullDayItem.label,
                    selected = fullDayItem.isSelected,
                    onClick = { onDrawTimeClicked(fullDayItem) }
                )
                VerticalDivider()
                TextComponent(
                    modifier = Modifier.padding(top = 8.dp),
                    text = model.additionnalLabel,
                    brush = GradientSet.gradientQuaternary,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Composable
private fun EvsaTorItem(
    modifier: Modifier = Modifier,
    label: TextUIModel,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The accent comes from the current game theme, so pills recolor with whichever game theme is
    // provided above.
    val accentColor = LocalGameTheme.current.colors.primary
    // Selected and unselected states swap background and content colors
    val backgroundColor = if (selected) accentColor.get() else SurfaceThemedColors.primary.get()
    // For example, selected gives an accent background with surface-primary text, and unselected
    // gives the reverse.
    val contentColor = (if (selected) SurfaceThemedColors.primary else accentColor).get()
    // The 1dp minimum size replaces the button's larger default minimum, so the pill is exactly
    // 32dp tall and as wide as its label plus 16dp on each side.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .height(32.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        TextComponent(
            text = label,
            style = AppTheme.typography.label,
        )
    }
}

@Composable
private fun VerticalDivider() {
    // Padding comes before width, so the 1dp line keeps 8dp of space on each side, about 17dp in
    // all, and spans the row's full height.
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 8.dp)
            .width(1.dp),
        color = TriStateThemedColors.outline.get()
    )
}
