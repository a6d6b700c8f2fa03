package app.drarolix.list.screen

import androidx.compose.runtime.Composable
import app.banner.CountdownBannerModel
import app.drarolix.list.DraroLixViewModel
import app.drarolix.list.components.DraroLixList
import app.home.action.ClickAction
import app.redirection.RedirectionType
import bet.detail.model.TileTrackingData
import draw.UiState

/**
 * Banner taps are dropped when createSlicesUIEventByBanner returns null. Tile taps always send a
 * TileClick to the view model.
 */
@Composable
internal fun DraroLixSuccessScreen(
    viewModel: DraroLixViewModel,
    uiState: UiState.Success,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?
) = DraroLixList(
    model = uiState.uiModel,
    scrollState = viewModel.scrollState(),
    showBannerSlices = { bannerData, redirectionType ->
        createSlicesUIEventByBanner(bannerData, redirectionType)?.let { viewModel.onClickAction(clickAction = it) }
    },
    itemClick = { route, tileTrackingData: TileTrackingData ->
        viewModel.onClickAction(clickAction = ClickAction.TileClick(route, tileTrackingData))
    }
)
