/*
 * Renders a horizontally scrolling row of filter chips, one for each StatisticsSortUIModel, and
 * also defines a title item that other lazy lists can add. The chips show the selection the models
 * carry. A tap only hands the chip's NumbersSortType to onSortsClick, so the caller must supply a
 * new list with updated selected flags for the highlight to move.
 */
package statistics.table.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.numbers.screen.NumbersSortType
import app.numbers.screen.StatisticsSortUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import component.chip.FilterChipComponent
import statistics.R

// Title item of the sorts group list
internal val statisticsTableSortsTitle: @Composable LazyItemScope.() -> Unit = {
  TextComponent(
    text = TextUIModel.Res(R.string.statistics_sorts_title),
    color = ThemedColor(GameColors.toneD02, GameColors.toneC),
    style = AppTheme.typography.body,
  )
}

@Composable
fun StatisticsTableSortsGroupComponent(
    sortsGroup: List<StatisticsSortUIModel>,
    onSortsClick: (NumbersSortType) -> Unit,
    color: ThemedColor,
    spacing: Dp = 16.dp,
) {
    // The horizontal content padding equals spacing, so callers can inset the row to line up with
    // surrounding content; the vertical padding stays fixed at 16dp.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = spacing,
            vertical = 16.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This leading spacer adds to each chip's own start padding: with the default spacing, the
        // first chip starts 16 + 8 + 8 = 32dp from the edge.
        item {
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Items are addressed by index with no keys, so when the list is reordered the lazy row
        // matches chips by position, not by sort type.
        items(count = sortsGroup.size) { index ->
            val sort = sortsGroup[index]
            // The chip shows the model's selected flag. The click only passes the sort type up.
            FilterChipComponent(
                modifier = Modifier.padding(start = 8.dp),
                selected = sort.selected,
                onClick = { onSortsClick(sort.numbersSortType) },
                label = sort.label,
                color = color,
            )
        }
    }
}
