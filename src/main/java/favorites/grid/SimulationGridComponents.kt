/*
 * Builds a Compose screen that lists favourite grids and offers a bottom sheet with a draw result
 * preview. SimulationFavoriteListScreen collects the paged favourites, the sign-up banner and the
 * purse amount from the view model. It creates one coroutine scope and one scaffold state and
 * hands both down to the footer, the sheet and the scaffold, so every expand or collapse acts on
 * the same sheet. The footer and the sheet content both wait until the paging refresh state is
 * NotLoading. A footer tap sends DisplayResult and then expands the sheet, and the sheet reads the
 * preview from the view model when it composes.
 */
package favorites.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.banner.BannerTextUIModel
import app.drawresult.stickyFooter
import app.header.gameLogoHeader
import snackbar.SnackbarTextComponent
import app.theme2.GameColors
import app.theme2.GameTheme
import gametheme.LocalGameTheme
import app.ui.component.BottomSheetScaffold
import app.ui.component.Header
import app.ui.component.Title
import favorite.ui.FavoriteUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import simulation.detail.ui.drawResultPreviewContent
import simulation.list.SimulationFavoriteListViewModel
import simulation.list.SimulationListEvent
import simulation.resources.R

@Composable
private fun BottomBarComponent(
    showBottomBar: Boolean,
    viewModel: SimulationFavoriteListViewModel,
    favoriteListState: LazyPagingItems<FavoriteUiModel>,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState
) {
    // While the first page is loading or has failed, neither the banner nor the footer is drawn,
    // so the draw result action cannot be tapped before the list exists.
    if (favoriteListState.loadState.refresh is LoadState.NotLoading) {
        Column {
            // showBottomBar only controls the banner text; the footer below is shown whenever
            // loading has finished.
            if (showBottomBar) {
                SnackbarTextComponent(text = stringResource(R.string.simulation_favorite_banner))
            }
            // The third argument is true only while the sheet is not expanded, so the footer gets
            // false once the sheet is open.
            stickyFooter(
                R.string.simulation_draw_result_button,
                R.drawable.ic_draw_result,
                !sheetState.bottomSheetState.isExpanded,
            ) {
                // The DisplayResult event is sent on every tap, before the sheet opens.
                viewModel.onEvent(SimulationListEvent.DisplayResult)
                // expand() is a suspending call, so it runs in the scope remembered by the screen
                // rather than directly in the click handler.
                coroutineScope.launch {
                    sheetState.bottomSheetState.expand()
                }
            }
        }
    }
}

@Composable
private fun BottomSheetScaffoldScreen(
    viewModel: SimulationFavoriteListViewModel,
    showBottomBar: Boolean,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    sheetContent: @Composable () -> Unit,
    gameColors: GameColors,
    gameLogo: Int,
    title: String?,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    favoriteListState: LazyPagingItems<FavoriteUiModel>,
    signUpBanner: BannerTextUIModel?,
    onGridAction: () -> Unit,
    onDismiss: () -> Unit
) {
    // The theme is read once here from the composition local and passed to the content, which
    // takes it as a parameter.
    val gameTheme = LocalGameTheme.current
    BottomSheetScaffold(
        sheetState,
        {
            // This callback collapses the same sheet state that the footer expands, again through
            // the screen's coroutine scope.
            coroutineScope.launch {
                sheetState.bottomSheetState.collapse()
            }
        },
        onDismiss,
        true,
        sheetContent,
    ) {
        // The bottom bar slot holds the footer, and the inner padding the header passes to its
        // content lambda is applied to the grid area.
        gameLogoHeader(
            gameColors = gameColors,
            gameLogoResId = gameLogo,
            purseText = title,
            logoHeight = 0.dp,
            onBackClick = onBackClick,
            onPurseClick = onPurseClick,
            bottomBar = {
                BottomBarComponent(
                    showBottomBar = showBottomBar,
                    viewModel = viewModel,
                    favoriteListState = favoriteListState,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState
                )
            },
        ) {
            SimulationContent(
                modifier = Modifier.padding(it),
                gameTheme = gameTheme,
                favoriteListState = favoriteListState,
                signUpBanner = signUpBanner,
                onGridAction = onGridAction
            )
        }
    }
}

@Composable
private fun DrawResultBottomSheet(
    viewModel: SimulationFavoriteListViewModel,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState
){
    // The preview is fetched on every recomposition of the sheet; when it is null the sheet gets
    // no content at all.
    val drawResult = viewModel.getDrawResultPreview()
    if (drawResult != null){
        Column(
            modifier = Modifier.padding(bottom = 40.dp)
        ){
            // Closing from the header collapses the sheet rather than removing it, so the footer
            // can expand it again.
            Header(
                onClose = {
                    coroutineScope.launch {
                        sheetState.bottomSheetState.collapse()
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            Title(stringResource(R.string.simulation_draw_result_title))
            Box(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                drawResultPreviewContent(drawResult)
            }
        }
    }
}

@Composable
private fun EmptyBoxWithHeight(){
    // A fixed 100dp box keeps the sheet at a known height while the list is still loading.
    Box(
        modifier = Modifier.height(100.dp)
    ){
    }
}

@Composable
private fun SimulationContent(
    modifier: Modifier = Modifier,
    gameTheme: GameTheme,
    favoriteListState: LazyPagingItems<FavoriteUiModel>,
    signUpBanner: BannerTextUIModel?,
    onGridAction: () -> Unit
) {
    // The grid is inset 16dp only at the start and top, over the theme surface colour filling the
    // whole area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        FavoriteGridsComponent(
            Modifier.padding(start = 16.dp, top = 16.dp),
            gameTheme,
            favoriteListState,
            signUpBanner,
            onGridAction
        )
    }
}

@Composable
fun SimulationFavoriteListScreen(
    viewModel: SimulationFavoriteListViewModel,
    showBottomSheet: Boolean,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    onDismiss: () -> Unit

) {
    val gameTheme = LocalGameTheme.current
    // The same paging items drive the grid, the footer and the sheet content, so all of them react
    // to one loadState.
    val favoriteListState = viewModel.getFavoriteGrids().collectAsLazyPagingItems()
    // The scope and scaffold state are remembered, so they stay the same across recompositions and
    // the sheet keeps its expanded or collapsed state.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetScaffoldState()
    val gameColors: GameColors = gameTheme.colors
    val gameLogo = gameTheme.logo
    // The banner value may be null and is passed through unchanged to the grid component.
    val signUpBanner = viewModel.getSignUpBanner().collectAsStateWithLifecycle().value
    // Title is null until the purse flow first emits. Collection pauses while the lifecycle is
    // below STARTED.
    val value = viewModel.getUserPurseAmount().collectAsStateWithLifecycle(initialValue = null).value

    // The grid action sends the SignUp event, and the sheet content chosen below depends on the
    // refresh state at each recomposition.
    BottomSheetScaffoldScreen(
        viewModel = viewModel,
        showBottomBar = showBottomSheet,
        coroutineScope = coroutineScope,
        sheetState = sheetState,
        sheetContent = {
            // The draw result sheet is only filled once the list has finished loading
            if (favoriteListState.loadState.refresh is LoadState.NotLoading){
                DrawResultBottomSheet(
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState
                )
            } else {
               EmptyBoxWithHeight()
            }
        },
        gameColors = gameColors,
        gameLogo = gameLogo,
        title = value,
        onBackClick = onBackClick,
        onPurseClick = onPurseClick,
        favoriteListState = favoriteListState,
        signUpBanner = signUpBanner,
        onGridAction = {
            viewModel.onEvent(SimulationListEvent.SignUp)
        },
        onDismiss = onDismiss
    )
}
