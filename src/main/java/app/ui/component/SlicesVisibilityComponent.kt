/*
 * Detects which countdown banners are on screen and reports each one when it newly appears.
 * SliceVisibilityComponent writes into the shared visibleItems map on each layout pass.
 * BannerVisibilityTracker watches that map through snapshotFlow and passes only newly visible keys
 * to its callback. Around a pause, it moves the visible entries aside and puts them back on
 * resume.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerEventUIModel
import app.banner.BannerSliceModel
import app.banner.CountdownBannerModel
import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.countdown.CountdownTimerUIModel
import app.player.VideoPlayer
import app.redirection.RedirectionType as BannerClickData
import banner2.GameType
import bet.detail.model.TileTrackingData
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tracks visible banner items and notifies about newly visible ones
 * @param visibleItems Map of visible items from the component
 * @param onVisibilityChanged Callback when new items become visible
 */
@Composable
fun BannerVisibilityTracker(
    visibleItems: SnapshotStateMap<CountdownBannerModel, Boolean>,
    onVisibilityChanged: (List<CountdownBannerModel>) -> Unit
) {
    // This is not remembered, so the running collector keeps updating the instance it captured
    // when the effect started.
    var previousVisibleItems: Set<CountdownBannerModel> = emptySet()
    // Holds the entries that were visible at pause time until the next resume.
    val lastVisibleItems = remember { mutableStateMapOf<CountdownBannerModel, Boolean>() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the collector call the latest callback without restarting the effect.
    val currentOnVisibilityChanged = rememberUpdatedState(onVisibilityChanged)

    // When the lifecycle owner changes, the old observer is removed and a new one is registered.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // When leaving, save currently visible items as "last visible"
                    // and clear the visibility map
                    val currentVisible = visibleItems.filterValues { it }
                    lastVisibleItems.putAll(currentVisible)
                    // Clearing the map makes the flow emit an empty set. For example, if A and B
                    // are visible, pause emits an empty set, and resume emits A and B again, so
                    // both are reported again.
                    visibleItems.clear()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // When returning, restore the last visible items to mark them as visible
                    visibleItems.putAll(lastVisibleItems)
                    // Emptied so that the next pause saves only what is visible then.
                    lastVisibleItems.clear()
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Effect to track visible items using snapshotFlow
    LaunchedEffect(visibleItems) {
        // Only entries marked true count, and distinctUntilChanged drops emissions whose key set
        // is unchanged.
        snapshotFlow { visibleItems.filterValues { it }.keys }
            .distinctUntilChanged()
            .collect { currentVisible ->
                val newlyVisibleItems = currentVisible - previousVisibleItems
                if (newlyVisibleItems.isNotEmpty()) {
                    currentOnVisibilityChanged.value(newlyVisibleItems.toList())
                }
                // This is stored even when nothing new appeared, so a banner that scrolls out and
                // back in is reported again.
                previousVisibleItems = currentVisible.toSet()
            }
    }
}

@Composable
fun SliceVisibilityComponent(
    uiModel: BannerSliceModel,
    visibleItems: SnapshotStateMap<CountdownBannerModel, Boolean>,
    remainingTime: (CountdownTimerUIModel) -> TextUIModel?,
    remainingTimeCells: (BannerEventUIModel) -> TimeCellsUIModel?,
    videoItem:(String) -> VideoPlayer,
    mediaSourceFactory: MediaSource.Factory,
    timeMillis: Long ?= null,
    onBannerClick: (CountdownBannerModel, BannerClickData) -> Unit,
    onTileClick: (String, TileTrackingData) -> Unit,
    onTileLongClick: (GameType,String, String) -> Unit,
    spacing: Dp = 16.dp
) = SliceComponent(
    modifier = Modifier
        .onGloballyPositioned { coordinates ->
            val parentBounds = coordinates.parentCoordinates?.boundsInRoot()
            val itemBounds = coordinates.boundsInRoot()
            // Any partial overlap with the parent's root bounds counts as visible. Without parent
            // coordinates, the item counts as hidden.
            val isVisible =
                parentBounds?.let { itemBounds.overlaps(it) } ?: false
            // Slice models of other types never write to the map, so they are never tracked.
            if (uiModel is CountdownBannerModel) {
                visibleItems[uiModel] = isVisible
            }
        },
    uiModel = uiModel,
    remainingTime = remainingTime,
    remainingTimeCells = remainingTimeCells,
    videoItem = videoItem,
    mediaSourceFactory = mediaSourceFactory,
    jackpotValue = timeMillis,
    onBannerClick = onBannerClick,
    onTileClick = onTileClick,
    onTileLongClick = onTileLongClick,
    horizontalPadding = spacing
)
