/*
 * Supplies the shape, border and colors that FilterChipComponent hands to the Material3
 * FilterChip, all derived from one ThemedColor, with defaultColorToken used for disabled states.
 */
package component.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import app.theme2.ThemedColor

object FilterChipComponentDefaults{

    /**
     * Fallback tint for disabled borders and labels.
     */
    internal val defaultColorToken = GameColors.Instance.toneM02

    internal val shape: RoundedCornerShape
        @Composable get() = RoundedCornerShape(24.dp)

    /**
     * The border color is the same whether the chip is selected or not, so selecting it never
     * changes the 2 dp border color.
     */
    @Composable
    internal fun filterChipBorder(
        borderColor: ThemedColor,
        selected:Boolean,
        enabled:Boolean
    ):BorderStroke = FilterChipDefaults.filterChipBorder(
        enabled = enabled,
        selected = selected,
        borderColor = borderColor.get(),
        selectedBorderColor = borderColor.get(),
        disabledBorderColor = defaultColorToken.get(),
        borderWidth = 2.dp
    )


    /**
     * The given color fills the selected container and tints the unselected label.
     */
    @Composable
    internal  fun filterChipColors(
        color: ThemedColor
    ):SelectableChipColors =  FilterChipDefaults.filterChipColors(
        selectedContainerColor = color.get(),
        labelColor = color.get(),
        disabledLabelColor = defaultColorToken.get(),
        selectedLabelColor = GameColors.Instance.toneC
    )
}
