/*
 * Shows a paged history of draw results as a scrolling list, picking a per-game card for each
 * loaded item and turning a tap into UIEvent.ItemClicked with that item's drawId and gameType.
 * Data flows from the uiState Flow through collectAsLazyPagingItems into the LazyColumn. The
 * current load state then adds at most one trailing row: a loading indicator, an append spinner,
 * or an error card whose retry calls lazyPagingItems.retry(). The window's width class sets how
 * wide the list is, and every card gets one shared modifier built from a remembered SizeState.
 */
package drawresults

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.banner.ErrorUIModel
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.lottery.mapping.trackBottomSpace
import app.lottery.mapping.SizeState
import app.ui.component.CatErrorComponent
import kotlinx.coroutines.flow.Flow
import app.resources.ResultStrings
import model.UIEvent
import result.DrawResultAmigoComponent
import result.DrawResultCrescendoComponent
import result.DrawResultEdmsComponent
import result.DrawResultEumlComponent
import result.DrawResultKenoComponent
import result.DrawResultLotoComponent

@Composable
internal fun DrawResultsHistoryScreen(
    uiState: Flow<PagingData<DrawResultModel>>,
    onEvent: (UIEvent) -> Unit,
    windowSize: WindowSize,
) {
    // Compact windows use the full width; Medium and Expanded use 0.6 of it, so a 1000dp-wide
    // window gets a 600dp-wide list. The when has no else branch, so it must cover every
    // WindowSizeClass value.
    val widthFraction = when (windowSize.width) {
        WindowSizeClass.Compact -> 1f
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> 0.6f
    }
    val density = LocalDensity.current
    // remember keeps one SizeState across recompositions, so trackBottomSpace is always handed the
    // same object rather than a new one on each pass.
    val sizeState = remember { SizeState() }
    val trackBottomModifier = Modifier.trackBottomSpace(sizeState, density)

    val lazyPagingItems = uiState.collectAsLazyPagingItems()
    // The list state is held here so the effect below can scroll the same list that the LazyColumn
    // shows.
    val listState = rememberLazyListState()

    // Scrolls to the end of the list whenever the append error state changes.
    LaunchedEffect(lazyPagingItems.loadState.append is LoadState.Error) {
        // Index itemCount is one past the last paged item, which is where the trailing status row
        // sits when there is one. The key is a Boolean, so this runs on first composition and
        // again each time the append error starts or clears.
        listState.animateScrollToItem(lazyPagingItems.itemCount)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(widthFraction),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only loaded and placeholder slots are counted here; the status row below is added as a
        // separate item.
        items(count = lazyPagingItems.itemCount) { index ->
            val item = lazyPagingItems[index] ?: return@items
            // The branches differ only in which component draws the card; each sends the same
            // ItemClicked event built from the item's own drawId and gameType.
            when (item) {
                is AmigoResultModel -> DrawResultAmigoComponent(
                    modifier = trackBottomModifier,
                    uiModel = item,
                    onClick = {
                        onEvent(
                            UIEvent.ItemClicked(
                                drawId = item.drawId,
                                gameType = item.gameType
                            )
                        )
                    },
                )

                is EumlResultModel -> DrawResultEumlComponent(
                    modifier = trackBottomModifier,
                    uiModel = item,
                    onClick = {
                        onEvent(
                            UIEvent.ItemClicked(
                                drawId = item.drawId,
                                gameType = item.gameType
                            )
                        )
                    }
                )

                is KenoResultModel -> DrawResultKenoComponent(
                    modifier = trackBottomModifier,
                    uiModel = item,
                    onClick = {
                        onEvent(
                            UIEvent.ItemClicked(
                                drawId = item.drawId,
                                gameType = item.gameType
                            )
                        )
                    }
                )

                is LotoResultModel -> DrawResultLotoComponent(
                    modifier = trackBottomModifier,
                    uiModel = item,
                    onClick = {
                        onEvent(
                            UIEvent.ItemClicked(
                                drawId = item.drawId,
                                gameType = item.gameType
                            )
                        )
                    }
                )

                is EdmsResultModel -> DrawResultEdmsComponent(
                    modifier = trackBottomModifier,
                    uiModel = item,
                    onClick = {
                        onEvent(
                            UIEvent.ItemClicked(
                                drawId = item.drawId,
                                gameType = item.gameType
                            )
                        )
                    }
                )

                is CrescendoResultModel -> DrawResultCrescendoComponent(
                    modifier = trackBottomModifier,
                    uiModel = item,
                    onClick = {
                        onEvent(
                            UIEvent.ItemClicked(
                                drawId = item.drawId,
                                gameType = item.gameType
                            )
                        )
                    }
                )
            }
        }

        when {
            // Branches are tested in order and only the first match adds a row. A refresh in
            // progress therefore hides any append state, and loading wins over errors. For
            // example, refresh Loading with append Error shows only LoadingItem.
            lazyPagingItems.loadState.refresh is LoadState.Loading -> item {
                LoadingItem()
            }

            lazyPagingItems.loadState.append is LoadState.Loading -> item {
                AppendLoadingItem()
            }

            // This error card fills the parent's width through fillParentMaxWidth, while the
            // append error card at the bottom of the list keeps its own size.
            lazyPagingItems.loadState.refresh is LoadState.Error -> item {
                CatErrorComponent(
                    modifier = Modifier.fillParentMaxWidth(),
                    error = ErrorUIModel(
                        title = ResultStrings.errorTitle,
                        buttonDescription = ResultStrings.errorButtonDescription,
                    ),
                    onRetry = {
                        lazyPagingItems.retry()
                    }
                )
            }

            // Reached only when the refresh is neither loading nor failed, so this card appears
            // below the items that are already loaded.
            lazyPagingItems.loadState.append is LoadState.Error -> item {
                CatErrorComponent(
                    error = ErrorUIModel(
                        title = ResultStrings.errorTitle,
                        buttonDescription = ResultStrings.errorButtonDescription
                    ),
                    onRetry = {
                        lazyPagingItems.retry()
                    }
                )
            }
        }
    }
}
