package statistics.table.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import statistics.R

// Title item of the sorts group list
internal val statisticsTableSortsTitle: @Composable LazyItemScope.() -> Unit = {
  TextComponent(
    text = TextUIModel.Res(R.string.statistics_sorts_title),
    color = ThemedColor(GameColors.toneD02, GameColors.toneC),
    style = AppTheme.typography.body,
  )
}
