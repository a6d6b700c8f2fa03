/*
 * Top-level statistics home: a title header showing the purse amount, with content that switches
 * between the connected and disconnected screens according to the view model's state.
 */
package statisticsscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.header.titleHeader
import app.icons.DesignIcons
import statistics.home.ConnectionState
import statistics.home.NavigationEvent
import statisticsres.StatisticsStrings
import statistics.home.viewmodel.StatisticsHomeViewModel
import app.theme2.AppTheme
import app.banner.LeftActionModel

@Composable
fun StatisticsHomeScreen(viewModel: StatisticsHomeViewModel) {
    // Starts as null, so the header gets a null subtitle until the purse flow first emits.
    val amount = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)

    titleHeader(title = stringResource(StatisticsStrings.homeTitle),
            subtitle = amount.value,
            leftActionModel = LeftActionModel(DesignIcons.gameHeaderIcon, AppTheme.textColors.primary),
            onBackClick = { viewModel.onEvent(NavigationEvent.BackAction) },
            onPurseClick = { viewModel.onEvent(NavigationEvent.PurseAction) }) {
        val uiState = viewModel.state.collectAsStateWithLifecycle().value

        // Any state other than Connected or Disconnected renders no body inside the header.
        if (uiState is ConnectionState.Connected) {
            StatisticsHomeConnectedScreen(viewModel, uiState.uiModel)
        } else if (uiState == ConnectionState.Disconnected) {
            StatisticsHomeDisconnectedScreen(viewModel)
        }
    }
}
