/*
 * Renders one stateless row for a grid: its label, then a vertical divider and a value only when a
 * value exists, then a delete icon button held at the far end by a weighted spacer. The row's
 * height is set to its intrinsic minimum so the divider's full-height modifier stretches to match
 * the text rather than the incoming constraints. Tapping the button only forwards to the caller's
 * onDeleteClick.
 */
package evsator

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet.ui2.BetGridInfosUIModel
import bet.R
import app.ui.cta.CtaIconOnlyPrimary
import app.ui.text.stringTextComponent
import app.theme2.GradientSet
import app.theme2.TriStateThemedColors
import androidx.compose.foundation.layout.Box

@Composable
fun GridInformationComponent(
    modifier: Modifier = Modifier,
    gridInfos: BetGridInfosUIModel,
    onDeleteClick: () -> Unit,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child; without it, the divider's
    // fillMaxHeight would take the whole available height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        stringTextComponent(
            text = gridInfos.label,
            color = GradientSet.gradientQuaternary.get(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        // When value is null, the row shows only the label and the button, with no divider.
        if (gridInfos.value != null) {
            // The 2dp line plus 8dp padding on each side leaves 18dp between label and value.
            Divider(
                color = TriStateThemedColors.divider.get(),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight()
                    .width(2.dp)
            )

            stringTextComponent(
                text = gridInfos.value,
                color = GradientSet.gradientQuaternary.get(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // Pushes the delete button to the end of the row
        Box(Modifier.weight(1f))

        // The content description is a fixed string read by accessibility services, and the click
        // goes straight to the caller.
        CtaIconOnlyPrimary(
            imageVector = ImageVector.vectorResource(R.drawable.ic_delete),
            onClick = onDeleteClick,
            contentDescription = "Effacer la grille"
        )
    }
}
