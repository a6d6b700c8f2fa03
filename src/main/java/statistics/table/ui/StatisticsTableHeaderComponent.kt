/*
 * Lays out a 40dp-high header row of four column titles taken from string resources. Each title
 * goes through the private RowScope helper, which gives every title equal weight, so the four
 * columns share the width evenly.
 */
package statistics.table.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import statistics.R

@Composable
fun StatisticsTableHeaderComponent(modifier: Modifier = Modifier) {
  Row(modifier = modifier.height(40.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    StatisticsTableHeaderText(TextUIModel.Res(R.string.statistics_header_first_column))
    StatisticsTableHeaderText(TextUIModel.Res(R.string.statistics_header_second_column))
    StatisticsTableHeaderText(TextUIModel.Res(R.string.statistics_header_third_column))
    // Only the last title is end-aligned: in a 360dp row each title gets a 90dp slot, and this one
    // sits against the trailing edge of its slot.
    StatisticsTableHeaderText(TextUIModel.Res(R.string.statistics_header_last_column), TextAlign.End)
  }
}

/**
 * As a RowScope extension it can call weight(1f), which also means it can only be used inside a
 * Row; the colour is passed on as a ThemedColor for TextComponent to resolve.
 */
@Composable
private fun RowScope.StatisticsTableHeaderText(textUIModel: TextUIModel, textAlign: TextAlign = TextAlign.Center) {
  TextComponent(
    modifier = Modifier.weight(1f),
    text = textUIModel,
    color = ThemedColor(GameColors.toneU0, GameColors.headerTextSecondary),
    textAlign = textAlign,
    style = AppTheme.typography.captionMedium,
  )
}
