package component.chip

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.theme2.DesignTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent

/**
 * A Material Design filter chip composable, which is a small, interactive control.
 *
 * Filter chips use tags or components to filter content, and typically present multiple
 * choices simultaneously.
 *
 * @param modifier The [Modifier] to be applied to the chip component.
 * @param selected A boolean indicating whether the chip is selected.
 * @param onClick The callback to be invoked when the chip is clicked or its state changes.
 * @param label The text model displayed as the chip's label.
 * @param color The color of the chip.
 * @param enabled A boolean indicating whether the chip is enabled.
 * @param leadingIcon An optional composable function to define the leading icon of the chip.
 * @param interactionSource A [MutableInteractionSource] to handle user interaction events.
 */
@Composable
fun FilterChipComponent(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    label: TextUIModel,
    color: ThemedColor = GameColors.Instance.toneQ02,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {

    //Modifier Related
    /**
     * Defines the modifier for the chip, controlling its layout and appearance.
     * - `modifier`: The base modifier provided when the chip is used.
     * - `height`: Sets a fixed height of 32 dp for the chip.
     */
    val modifierHeight = modifier.height(32.dp)

    /**
     * Defines the color scheme for the chip.
     * - `filterChipColors`: Retrieves Material Design's filter chip colors based on the specified color.
     */
    val colors = FilterChipComponentDefaults.filterChipColors(color)

    /**
     * Specifies the shape of the chip.
     * - `shape`: Returns a shape with 24 dp rounded corners for the chip.
     */
    val shape = FilterChipComponentDefaults.shape

    /**
     * The border style for the chip.
     * - `filterChipBorder`: Sets the border color, selection state, and enabled state.
     */
    val border = FilterChipComponentDefaults.filterChipBorder(
        borderColor = color,
        selected = selected,
        enabled = enabled
    )

    // The label reads LocalContentColor inside the slot, so its text follows the label color
    // FilterChip supplies for the current state. That is color when unselected, toneC when
    // selected and defaultColorToken when disabled. A fixed color here would ignore selection and
    // enabled state. The 32 dp height comes after the caller's modifier, so a height the caller
    // already set takes precedence.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            TextComponent(
                text = label,
                color = ThemedColor(light = LocalContentColor.current),
                style = DesignTheme.typography.label,
            )
        },
        modifier = modifierHeight, // Set fixed size
        enabled = enabled,
        leadingIcon = leadingIcon,
        shape = shape,
        colors = colors,
        border = border,
        interactionSource = interactionSource
    )
}
