/*
 * Renders the Illiko bet details screen by collecting the view model's state and switching between
 * a loader, an error view and the content. Back, purse, URL and replay clicks go straight to the
 * caller's lambdas. Retry, in-progress and transaction-history clicks instead become Destination
 * events sent to viewModel.onEvent. The top bar's colours are passed on as ARGB ints widened to
 * Long.
 */
package bet.history.illiko

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bet2.Destination
import app.bet2.GameInProgressAction
import app.bet2.ViewState
import app.theme2.TriStateThemedColors
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.state.BetIllikoDetailsViewModel

@Composable
fun BetIllikoDetailsScreen(
    viewModel: BetIllikoDetailsViewModel,
    scrollState: ScrollState,
    backgroundColor: Color,
    accentColor: Color,
    elevation: Float,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onReplayClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = TriStateThemedColors.background.get()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Collection follows the lifecycle and pauses below STARTED. Because the initial value is
        // Loading, the first frame shows the loader before the flow emits anything.
        when (val viewState = viewModel.state.collectAsStateWithLifecycle(initialValue = ViewState.Loading).value) {
            is ViewState.Error -> CatErrorComponent(
                error = viewState.errorUIModel,
                onRetry = { viewModel.onEvent(Destination.Retry) },
            )
            is ViewState.Success -> BetIllikoDetailsContent(
                viewModel = viewModel,
                uiModel = viewState.successUIModel,
                scrollState = scrollState,
                topBarBackgroundInput = backgroundColor.toArgb().toLong(),
                topBarTitleColor = accentColor.toArgb().toLong(),
                topBarDecibelLevel = elevation,
                onBackClick = onBackClick,
                onPurseClick = onPurseClick,
                onUrlClick = onUrlClick,
                onReplayClick = onReplayClick,
                onInProgressClick = {
                    when (it) {
                        // Only COLLECTION and REPLAY map to view model events. Any other action
                        // value is ignored. This REPLAY path goes through the view model, unlike
                        // the onReplayClick lambda above.
                        GameInProgressAction.COLLECTION -> viewModel.onEvent(Destination.Collection)
                        GameInProgressAction.REPLAY -> viewModel.onEvent(Destination.Replay)
                        else -> Unit
                    }
                },
                onTransactionHistoryClick = { viewModel.onEvent(Destination.TransactionHistory) }
            )
            ViewState.Loading -> LoaderComponent()
        }
    }
}
