/*
 * Draws a localized line of body text followed by an arrow icon in a Row. When isExpandable is
 * true, the whole row becomes a pill-shaped tap target that reports through onToggleClick, and the
 * arrow animates between 0 and 180 degrees. The arrow's rotation follows the isExpanded argument,
 * so it only turns when the caller supplies a new value. When isExpandable is false, the caller's
 * modifier is used unchanged and no icon is drawn.
 */
package recap.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import text.LocalizedText

import theme.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor

import ui.icons.AppIcons
import app.ui.spacer.HorizontalSpacer

import app.ui.text.TextComponent

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    uiModel: LocalizedText,
    isExpandable: Boolean,
    isExpanded: Boolean,
    onToggleClick: () -> Unit,
) {
    var expanded by remember { mutableStateOf(isExpanded) }
    // The same themed pair colours the text directly and, through resolve(), tints the icon.
    val textColor = ThemedColor(GameColors.textLight, GameColors.textDark)
    // The arrow follows the expanded state given by the caller
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f
    )

    Row(
        modifier = if (isExpandable) {
            modifier
                .clip(RoundedCornerShape(50))
                .clickable {
                    expanded = !expanded
                    // The arrow reacts only when the caller passes a changed isExpanded after this
                    // callback; for example, true gives a target of 0°, and false gives 180°.
                    onToggleClick()
                }
                .padding(4.dp)
        } else {
            modifier
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextComponent(
            value = uiModel,
            color = textColor,
            style = AppTheme.typography.body,
        )
        // The 4dp gap is added even when no icon follows, so non-expandable text keeps a trailing
        // space.
        HorizontalSpacer(4.dp)
        if (isExpandable) {
            // The icon itself has no click handling; taps land on the Row.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                Icon(
                    imageVector = AppIcons.expandArrow,
                    contentDescription = "Expand/Collapse",
                    modifier = Modifier
                        .rotate(rotationState)
                        .size(24.dp),
                    tint = textColor.resolve(),
                )
            }
        }
    }
}
