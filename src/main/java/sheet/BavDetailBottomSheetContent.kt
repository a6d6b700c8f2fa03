package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bav.detail.BavDetailEvent
import app.bav.detail.BavDetailState
import app.header.gameLogoHeader
import app.theme2.GameTheme
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import kotlinx.coroutines.launch
import ss.content
import viewmodel.BAVDetailViewModel

/**
 * The BAV detail screen under the game's logo header: a loader until the first answer, then the
 * BAV card or the error with its retry. The help layer card expands the bottom sheet of
 * [bottomBarState]; back and purse go through the view model's events.
 *
 * [bavNumber] is the text shown in the header's purse.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BavDetailBottomSheetContent(
    bottomBarState: BottomSheetScaffoldState,
    gameTheme: GameTheme,
    bavNumber: String?,
    uiState: BavDetailState,
    viewModel: BAVDetailViewModel,
) {
    val scope = rememberCoroutineScope()
    gameLogoHeader(
        gameColors = gameTheme.colors,
        gameLogoResId = gameTheme.logo,
        purseText = bavNumber,
        onBackClick = { viewModel.onEvent(BavDetailEvent.Back) },
        onPurseClick = { viewModel.onEvent(BavDetailEvent.Purse) },
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopCenter,
        ) {
            when (uiState) {
                BavDetailState.Loading -> LoaderComponent(modifier = Modifier.align(Alignment.Center))
                is BavDetailState.Success -> {
                    val status = uiState.bavDetailUIModel.status
                    content(
                        bavDetailUIModel = uiState.bavDetailUIModel,
                        onHelpLayerClick = {
                            viewModel.onEvent(BavDetailEvent.HelpLayer(status))
                            scope.launch { bottomBarState.bottomSheetState.expand() }
                        },
                        onSalesPointClick = { viewModel.onEvent(BavDetailEvent.SalesPoint(status)) },
                        onUrlClick = { url -> viewModel.onEvent(BavDetailEvent.LegalMention(url, status)) },
                    )
                }
                is BavDetailState.Error -> CatErrorComponent(
                    error = uiState.uiModel,
                    onRetry = { viewModel.onEvent(BavDetailEvent.RefreshCoupon) },
                )
            }
        }
    }
}
