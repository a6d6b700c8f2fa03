/*
 * Chooses what the game sheet screen shows from the view model's UI state: a loading header, an
 * error view or the full content. The loading and error branches build the same title header with
 * the collected purse amount. The error branch adds an error component whose retry sends
 * RetryAction to the view model. On success, every caller parameter is passed through to
 * DaldeRelContent unchanged.
 */
package app.sheet.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.LeftActionModel
import app.header.titleHeader
import app.header.model.HeaderConfig
import app.ui.component.CatErrorComponent
import app.theme2.AppTheme
import dalderel.UiState
import dalderel.SheetAction
import dalderel.viewmodel.DaldeRelViewModel2

@Composable
fun DaldeRelScreen(
    viewModel: DaldeRelViewModel2,
    scrollState: ScrollState,
    purseBackgroundColor: Long,
    purseTextColor: Long,
    headerElevation: Float,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    onReplayClick: () -> Unit
) {
    // Starts as LoadingState, so the header-only loading view shows until the flow first emits.
    val state by viewModel.getUiStateFlow().collectAsStateWithLifecycle(initialValue = UiState.LoadingState)

    // Binding the state to s lets each branch smart-cast it and read its error or success model.
    when (val s = state) {
        is UiState.ErrorState -> {
            // Used only to carry the background colour and left action into titleHeader.
            val headerConfig = HeaderConfig(
                viewBackgroundColor = AppTheme.colors.toneS2,
                leftAction = LeftActionModel.ok(),
            )
            // Each non-success branch collects the purse itself, because DaldeRelContent collects
            // its own.
            val purseAmount by viewModel.getPurseAmount().collectAsStateWithLifecycle(initialValue = null)
            titleHeader(null, purseAmount, headerConfig.leftAction, onBackClick, onPurseClick, headerConfig.viewBackgroundColor, content = {
                CatErrorComponent.render(Modifier.padding(horizontal = 16.dp), s.errorUIModel) {
                    // The retry tap only sends RetryAction. What the screen shows next still comes
                    // from the UI state flow.
                    viewModel.onEvent(SheetAction.RetryAction)
                }
            })
        }
        is UiState.SuccessState -> {
            DaldeRelContent(
                viewModel,
                s.successUIModel,
                scrollState,
                purseBackgroundColor,
                purseTextColor,
                headerElevation,
                onBackClick,
                onPurseClick,
                onReplayClick
            )
        }
        UiState.LoadingState -> {
            val headerConfig = HeaderConfig(
                viewBackgroundColor = AppTheme.colors.toneS2,
                leftAction = LeftActionModel.ok(),
            )
            val purseAmount by viewModel.getPurseAmount().collectAsStateWithLifecycle(initialValue = null)
            // Empty content, so loading shows only the header and purse, with no progress
            // indicator.
            titleHeader(null, purseAmount, headerConfig.leftAction, onBackClick, onPurseClick, headerConfig.viewBackgroundColor, content = {})
        }
    }
}
