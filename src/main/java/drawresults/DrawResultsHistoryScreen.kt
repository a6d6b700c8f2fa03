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
import resultevents.ItemEvent
import resultitems.AmigoItem
import resultitems.BetUiModelToBetGridMapper
import resultitems.CrescendoItem
import resultitems.EdmsItem
import resultitems.EumlItem
import resultitems.KenoItem
import resultitems.LotoItem
import resultresources.ResultStrings
import result.DrawResultAmigoComponent
import result.DrawResultCrescendoComponent
import result.DrawResultEdmsComponent
import result.DrawResultEumlComponent
import result.DrawResultKenoComponent
import result.DrawResultLotoComponent

/**
 * Renders the paged draw results, one component per item type, followed by at most one row for the
 * current load state.
 */
@Composable
internal fun DrawResultsHistoryScreen(
    uiState: Flow<PagingData<BetUiModelToBetGridMapper>>,
    onEvent: (ItemEvent) -> Unit,
    windowSize: WindowSize,
) {
    // Because this when is an expression it must be exhaustive, so a new WindowSizeClass value
    // needs a branch here.
    val widthFraction = when (windowSize.width) {
        WindowSizeClass.Compact -> 1f
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> 0.6f
    }
    val density = LocalDensity.current
    // Remembered so the same SizeState survives recomposition; every item shares it through
    // trackBottomModifier.
    val sizeState = remember { SizeState() }
    val trackBottomModifier = Modifier.trackBottomSpace(sizeState, density)

    val lazyPagingItems = uiState.collectAsLazyPagingItems()
    val listState = rememberLazyListState()

    // Scrolls to the end of the list whenever the append error state changes.
    LaunchedEffect(lazyPagingItems.loadState.append is LoadState.Error) {
        // Index itemCount is the row just after the paged items, which is where the append error
        // row is added. The key is a Boolean, so this also runs on first composition and when the
        // error clears.
        listState.animateScrollToItem(lazyPagingItems.itemCount)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(widthFraction),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(count = lazyPagingItems.itemCount) { index ->
            val item = lazyPagingItems[index] ?: return@items
            // A statement, not an expression, so an item of any other type renders nothing.
            when (item) {
                is AmigoItem -> DrawResultAmigoComponent(
                    modifier = trackBottomModifier,
                    item = item,
                    onLineClick = {
                        onEvent(
                            ItemEvent.ItemClicked(
                                drawId = item.drawId,
                                gameName = item.gameName
                            )
                        )
                    },
                )

                is EumlItem -> DrawResultEumlComponent(
                    modifier = trackBottomModifier,
                    item = item,
                    onLineClick = {
                        onEvent(
                            ItemEvent.ItemClicked(
                                drawId = item.drawId,
                                gameName = item.gameName
                            )
                        )
                    }
                )

                is KenoItem -> DrawResultKenoComponent(
                    modifier = trackBottomModifier,
                    item = item,
                    onLineClick = {
                        onEvent(
                            ItemEvent.ItemClicked(
                                drawId = item.drawId,
                                gameName = item.gameName
                            )
                        )
                    }
                )

                is LotoItem -> DrawResultLotoComponent(
                    modifier = trackBottomModifier,
                    item = item,
                    onLineClick = {
                        onEvent(
                            ItemEvent.ItemClicked(
                                drawId = item.drawId,
                                gameName = item.gameName
                            )
                        )
                    }
                )

                is EdmsItem -> DrawResultEdmsComponent(
                    modifier = trackBottomModifier,
                    item = item,
                    onLineClick = {
                        onEvent(
                            ItemEvent.ItemClicked(
                                drawId = item.drawId,
                                gameName = item.gameName
                            )
                        )
                    }
                )

                is CrescendoItem -> DrawResultCrescendoComponent(
                    modifier = trackBottomModifier,
                    item = item,
                    onLineClick = {
                        onEvent(
                            ItemEvent.ItemClicked(
                                drawId = item.drawId,
                                gameName = item.gameName
                            )
                        )
                    }
                )
            }
        }

        when {
            // Only the first matching branch adds a row. Refresh loading wins over append loading,
            // and an error row appears only when nothing is loading.
            lazyPagingItems.loadState.refresh is LoadState.Loading -> item {
                LoadingItem()
            }

            lazyPagingItems.loadState.append is LoadState.Loading -> item {
                AppendLoadingItem()
            }

            lazyPagingItems.loadState.refresh is LoadState.Error -> item {
                // Fills the list's width, unlike the append error row below, which takes its own
                // size.
                CatErrorComponent(
                    modifier = Modifier.fillParentMaxWidth(),
                    error = ErrorUIModel(
                        title = ResultStrings.errorTitle,
                        buttonDescription = ResultStrings.errorButtonDescription,
                    ),
                    onRetryClick = {
                        lazyPagingItems.retry()
                    }
                )
            }

            lazyPagingItems.loadState.append is LoadState.Error -> item {
                CatErrorComponent(
                    error = ErrorUIModel(
                        title = ResultStrings.errorTitle,
                        buttonDescription = ResultStrings.errorButtonDescription
                    ),
                    onRetryClick = {
                        lazyPagingItems.retry()
                    }
                )
            }
        }
    }
}
