/*
 * Shows one clickable game card for each entry in the connected statistics map, laid out in a
 * grid. A tap on a card is forwarded to the view model as an open-details event for that game.
 */
package statisticsscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gamecard.GameCard
import lottery.statistics.GameType
import statistics.home.NavigationEvent
import statistics.home.viewmodel.StatisticsHomeViewModel
import app.banner.GameCardUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize

@Composable
fun StatisticsHomeConnectedScreen(viewModel: StatisticsHomeViewModel, uiModel: Map<GameType, GameCardUIModel>) {
    val windowSize = rememberWindowSize()
    // Uses two columns on any width class other than Compact and one column on Compact.
    val columns = if (windowSize.width != WindowSizeClass.Compact) 2 else 1

    LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp), contentPadding = PaddingValues(top = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The keys are copied to a list so items can be addressed by index. getValue cannot fail
        // because each key comes from the same map.
        val gameTypes = uiModel.keys.toList()

        items(gameTypes.size) { index ->
            val gameType = gameTypes[index]

            GameCard(uiModel.getValue(gameType)) {
                viewModel.onEvent(NavigationEvent.OpenDetailsAction(gameType))
            }
        }
    }
}
