/*
 * Draws a numbers screen inside a header scaffold whose title is the view model's purse amount.
 * The UI state picks the body: a loader, an error view with retry, or the success content. All
 * user actions are sent to the view model as NumbersAction events. On success, the bottom bar
 * measures its footer and writes that height into remembered state. The success content reads this
 * state so it can leave room for the bar.
 */
package statistics.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.ErrorUIModel
import app.banner.getPaddingHorizontal
import app.header.gameLogoHeader
import app.numbers.screen.NumbersAction
import app.numbers.screen.NumbersUiState
import app.icons.DesignIcons
import app.theme2.GameTheme
import app.ui.component.LoaderComponent
import app.ui.component.render
import snackbar.SnackbarErrorComponent
import statistics.R
import statistics.table.ui.StatisticsStickyFooterComponent
import mivator.MivaTorViewModel

/* ==============================
   STATE COMPOSABLE
   ============================== */

@Composable
internal fun MivaTorScreen(
    viewModel: MivaTorViewModel,
    gameTheme: GameTheme
) {
    // The title stays null until the purse flow first emits.
    val title by viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // With no keys, remember keeps the colors from the first composition, so a later change of
    // gameTheme does not update them.
    val colors = remember { gameTheme.colors }
    // Starts at 32 dp until the footer is measured; because the holder is remembered, each
    // reported height survives recomposition and updates the success content that reads it.
    var barHeight = remember { mutableStateOf(32.dp) }
    // The same value pads the footer horizontally and is passed to the success content.
    val paddingHorizontal = getPaddingHorizontal(16f, 80f).dp
    val logo = remember { gameTheme.logo }
    gameLogoHeader(
        DesignIcons.gameHeaderIcon,
        colors,
        logo,
        title,
        0.dp,
        { viewModel.onEvent(NumbersAction.Back) },
        {
           viewModel.onEvent(NumbersAction.Purse)
        },
        {
            bottomBar(
                uiState = uiState,
                onSubmit = { viewModel.onEvent(NumbersAction.Play) },
                clearErrorState = viewModel::hideLoading,
                height = paddingHorizontal,
                onHeightChanged = { barHeight.value = it }
            )
        },
        { padding ->

            when (val state = uiState) {
                is NumbersUiState.Loading ->
                    LoaderComponent()

                is NumbersUiState.Error -> {
                    // The retry action sends NumbersAction.Retry to the view model.
                    render(
                        uiModel = state.uiModel,
                        onRetry = { viewModel.onEvent(NumbersAction.Retry) }
                    )
                }

                is NumbersUiState.Success -> {
                    // The content gets the current bar height, so a new footer measurement
                    // recomposes it with the new value.
                    MivaTorSuccessScreen(
                        state.uiModel,
                        colors,
                        { category ->
                            viewModel.onEvent(NumbersAction.SelectNumbersCategory(category))
                        },
                        onSortsClick = { sortType ->
                            viewModel.onEvent(NumbersAction.SortNumbers(sortType))
                        },
                        onNumberClick = { number ->
                            viewModel.onEvent(NumbersAction.ToggleNumber(number))
                        },
                        paddingHorizontal,
                        barHeight.value
                    )
                }
            }
        }
    )
}

/**
 * Emits nothing unless the state is Success, so no footer appears while loading or on error. The
 * height parameter is used as the footer's horizontal padding.
 */
@Composable
private fun bottomBar(
    uiState: NumbersUiState,
    onSubmit: () -> Unit,
    clearErrorState: () -> Unit,
    height: Dp = 16.dp,
    onHeightChanged: (Dp) -> Unit,
) {
    if (uiState is NumbersUiState.Success) {
        val density = LocalDensity.current
        // Stacks the optional error snackbar above the footer.
        Column {
            // Dismissing and clicking both call clearErrorState, which the screen wires to the
            // view model's hideLoading.
            if (uiState.uiModel.shouldShowMinCombinationNotReachedError) {
                SnackbarErrorComponent(
                    errorModel = ErrorUIModel(
                        title = R.string.min_combination_not_reached_error
                    ),
                    onDismissed = clearErrorState,
                    onClicked = clearErrorState
                )
            }
            StatisticsStickyFooterComponent(
                Modifier.padding(horizontal = height).padding(bottom = 16.dp)
                    .onGloballyPositioned { coordinates ->
                        // Reports the footer height plus spacing so the content can leave room for it
                        onHeightChanged(with(density) { coordinates.size.height.toDp() + 32.dp })
                    },
                uiState.uiModel.footer,
                onSubmit
            )
        }
    }
}
