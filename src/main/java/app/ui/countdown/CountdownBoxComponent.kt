/*
 * Draws a rounded, coloured box with a centred row of time cells. Each cell shows a bold number
 * above its unit label, and a colon separates neighbouring cells. Background, text and border
 * colours come from TimeCellsUIModel. A border is added only when a border colour is present.
 */
package app.ui.countdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.banner.TimeCellsUIModel
import app.ext2.ifTrue
import app.theme2.DesignTheme
import app.ui.spacer.HorizontalSpacer
import app.ui.text.stringTextComponent

@Composable
internal fun CountdownBoxComponent(
    modifier: Modifier = Modifier,
    uiModel: TimeCellsUIModel,
) {
    val backgroundColor = uiModel.backgroundColor.get()
    val borderColor = uiModel.borderColor?.get()
    val shape = RoundedCornerShape(8.dp)

    // Clip comes first so the border and background are cut to the 8dp rounded shape. Padding
    // comes last so the cells sit inside the coloured area.
    Row(
        modifier =
            modifier
                .clip(shape)
                .ifTrue(borderColor != null) {
                    border(
                        width = 2.dp,
                        color = borderColor!!,
                        shape = shape,
                    )
                }.background(
                    color = backgroundColor,
                ).padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Separators are placed by comparing each index with lastIndex. For three cells (indices 0
        // to 2), colons follow cells 0 and 1, giving e.g. 12 : 05 : 30. An empty list leaves
        // lastIndex at -1 and draws only the padded box.
        val lastIndex = uiModel.timeCells.lastIndex
        uiModel.timeCells.forEachIndexed { index, timeBox ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                stringTextComponent(
                    text = timeBox.number.asString(),
                    style = DesignTheme.typography.bodyBold,
                    color = uiModel.textColor.get(),
                )
                stringTextComponent(
                    text = timeBox.unit.asString(),
                    style = DesignTheme.typography.body,
                    color = uiModel.textColor.get(),
                )
            }
            // There is no trailing colon after the last cell. The 8dp spacers on both sides keep
            // the colon evenly spaced between cells.
            if (index != lastIndex) {
                HorizontalSpacer(8.dp)
                stringTextComponent(
                    text = ":",
                    style = DesignTheme.typography.bodyBold,
                    color = uiModel.textColor.get(),
                )
                HorizontalSpacer(8.dp)
            }
        }
    }
}
