/*
 * Renders the statistics home for a signed-out user: a title, a message and a tab pager inside a
 * column, with register and login buttons pinned to the bottom of a surrounding Box. The layout
 * switches on the window width class. The two account buttons send RegisterAction or LoginAction
 * to the view model.
 */
package statisticsscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import caldevan.AccountButtonsBoxComponent
import caldevan.StatisticsPagerComponent
import caldevan.StatisticsPagerTabletComponent
import statistics.home.NavigationEvent
import statistics.home.StatisticsTab
import statisticsres.StatisticsStrings
import statistics.home.viewmodel.StatisticsHomeViewModel
import app.ui.text.TextComponent
import app.theme2.AppTheme
import app.theme2.GameColors
import app.banner.TextUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize

@Composable
fun StatisticsHomeDisconnectedScreen(viewModel: StatisticsHomeViewModel) {
    val windowSize = rememberWindowSize()
    // Non-compact windows give the column 80% of the width and center it; Compact gives it the
    // full width and pins it to the top.
    val maxWidthPercent = if (windowSize.width != WindowSizeClass.Compact) 0.8f else 1f
    val alignment: Alignment = if (windowSize.width != WindowSizeClass.Compact) Alignment.Center else Alignment.TopCenter
    val statisticsTab = StatisticsTab.values()
    // Created for every width class, but only the Compact branch passes it on; the page count
    // equals the number of StatisticsTab values.
    val pagerState = rememberPagerState(pageCount = { statisticsTab.size })

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxHeight()) {
        Column(modifier = Modifier
                .fillMaxWidth(maxWidthPercent)
                .align(alignment), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            TextComponent(text = TextUIModel.Res.FormattedRes(StatisticsStrings.disconnectedTitle),
                    color = GameColors.toneBigP0,
                    style = AppTheme.typography.title)

            TextComponent(text = TextUIModel.Res.FormattedRes(StatisticsStrings.disconnectedMessage),
                    color = GameColors.toneBigP0,
                    style = AppTheme.typography.body)

            // Non-compact widths use the tablet component, which receives only the tabs and no
            // pager state.
            if (windowSize.width != WindowSizeClass.Compact) {
                StatisticsPagerTabletComponent(Modifier.padding(top = 16.dp), statisticsTab)
            } else {
                StatisticsPagerComponent(Modifier.padding(top = 16.dp), pagerState, statisticsTab)
            }
        }
        // Drawn after the column inside the same Box, so wherever the two overlap, the buttons are
        // painted over the lower part of the column.
        AccountButtonsBoxComponent(Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(GameColors.toneR02.get())
                .padding(vertical = 32.dp), onRegisterClick = { viewModel.onEvent(NavigationEvent.RegisterAction) }, onLoginClick = { viewModel.onEvent(NavigationEvent.LoginAction) })
    }
}
