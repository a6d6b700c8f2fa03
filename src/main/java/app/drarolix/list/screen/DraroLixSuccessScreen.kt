/*
 * Renders the success state's list model with DraroLixList and routes each list callback to the
 * view model. Countdown lambdas go through computeCountdown or updateCountdown, and taps become
 * ClickAction events passed to onEvent. The current date is read from the view model's date flow,
 * so the screen recomposes when that flow emits.
 */
package app.drarolix.list.screen

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.CountdownBannerModel
import app.drarolix.list.DraroLixViewModel
import app.drarolix.list.components.DraroLixList
import app.home.action.ClickAction
import app.home.ext.mapToGameType
import app.redirection.RedirectionType
import bet.detail.model.TileTrackingData
import draw.UiState

/**
 * Banner taps are dropped when createSlicesUIEventByBanner returns null. Tile taps always send a
 * TileClick to the view model. Countdowns are computed against the view model's current date.
 */
@Composable
internal fun DraroLixSuccessScreen(
    viewModel: DraroLixViewModel,
    uiState: UiState.Success,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?
) {
    // Collected with lifecycle awareness, so collection runs only while the lifecycle is at least
    // started; while the value is null, both countdown lambdas return null.
    val currentDate = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
    // remainingTime yields null when the model has no endAt. itemLongClick converts the game type
    // with mapToGameType and passes an empty string when offerCode is null. The scroll state is
    // remembered across recompositions.
    DraroLixList(
        model = uiState.uiModel,
        scrollState = rememberLazyListState(),
        remainingTime = { countdownUIModel ->
            countdownUIModel.endAt?.let { endAt ->
                currentDate?.let { viewModel.computeCountdown(it, endAt) }
            }
        },
        remainingTimeCells = { eventUIModel ->
            eventUIModel.eventTemplateUIModel.countdownTimer?.let { timeCells ->
                currentDate?.let { viewModel.updateCountdown(it, timeCells) }
            }
        },
        mediaSourceFactory = viewModel.mediaSourceFactory,
        showBannerSlices = { bannerData, redirectionType ->
            createSlicesUIEventByBanner(bannerData, redirectionType)?.let { viewModel.onEvent(action = it) }
        },
        itemClick = { route, tileTrackingData: TileTrackingData ->
            viewModel.onEvent(action = ClickAction.TileClick(route, tileTrackingData))
        },
        itemLongClick = { gameType, gameCode, offerCode ->
            viewModel.onEvent(action = ClickAction.TileLongClick(gameType.mapToGameType(), gameCode, offerCode.orEmpty()))
        },
    )
}
