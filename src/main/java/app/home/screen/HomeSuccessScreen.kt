/*
 * Renders the home feed for the success state: a centered lazy list of slices, then an optional
 * legal-mentions line and a footer with the DorviLio and Inpes components. A private helper reads
 * the same LazyListState. It turns the scroll offset into the first item into a header opacity
 * from 0 to 255 and passes it back through the header callback. It repeats that value when the
 * screen resumes while the list is at the top. One banner visibility map is shared by every slice
 * and by BannerVisibilityTracker, which reports the tracking data of visible banners. One
 * ExoPlayerPool supplies players to all slices and is released when the screen leaves composition.
 */
package app.home.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerEventUIModel
import app.banner.CountdownBannerModel
import app.banner.WindowSizeClass as ScreenWidthClass
import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.banner.rememberWindowSize
import app.betting.mapper.toGameType
import app.betting.model.GameType
import app.countdown.CountdownTimerUIModel
import app.redirection.RedirectionType
import app.home.SlicesState
import app.player.ExoPlayerPool
import bet.detail.model.BannerTrackingData
import app.ui.component.BannerVisibilityTracker
import app.ui.component.InpesComponent
import app.ui.component.SliceVisibilityComponent
import bet.detail.model.TileTrackingData
import app.ui.text.TextComponent
import app.theme2.TextColors
import app.theme2.ThemedColor
import dorvilio.DorviLioComponent

private fun readHeaderAlpha(state: MutableFloatState): Float = state.floatValue

private fun writeHeaderAlpha(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

@Composable
private fun BannerEventHeaderComponent(
    listState: LazyListState,
    header: (Float) -> Unit
) {
    // Starts at 1, but the scroll effect below runs on first composition with offset 0 and
    // overwrites it with 0, so the first value reported is 0.
    val headerAlpha = remember { mutableFloatStateOf(1.0f) }

    // Not remembered; the observer keeps the variable from the composition in which the effect
    // started, so the flag is cleared once per lifecycle owner. It skips the first ON_RESUME,
    // which addObserver also delivers when the lifecycle is already resumed.
    var firstResume = true

    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // On later resumes, repeats the stored alpha scaled to 0–255, but only while the
                // first item is still the top one.
                if (!firstResume && listState.firstVisibleItemIndex == 0) {
                    header(readHeaderAlpha(headerAlpha) * 255)
                }
                if (firstResume) {
                    firstResume = false
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Restarts whenever the pixel offset into the first visible item changes; a change of index
    // with an unchanged offset does not restart it.
    LaunchedEffect(listState.firstVisibleItemScrollOffset) {
        val scrollY = listState.firstVisibleItemScrollOffset
        // Falls back to 1 when nothing is laid out, so the division below cannot divide by zero.
        val firstItemHeight = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size?.toFloat() ?: 1f
        // Ratio of scrolled pixels to the first item's height, clamped to 0..1, and 0 when not
        // scrolled. With a 400 px item and 260 px scrolled this is 0.65. The next step maps it to
        // (0.65 − 0.5) / 0.3 = 0.5, which is reported as 127.5. At 320 px or more the result is
        // 255, and at 200 px or less it is 0.
        val alpha = (scrollY / firstItemHeight).takeIf { scrollY > 0 }?.coerceIn(0f, 1f) ?: 0f
        // The header fades in between half and 80% of the first item's height.
        writeHeaderAlpha(headerAlpha, if (alpha > 0.5f) ((alpha - 0.5f) / (0.8f - 0.5f)).coerceIn(0f, 1f) else 0f)

        // Once the list scrolls past the first item no further values are reported, so the header
        // keeps the last one sent.
        if (listState.firstVisibleItemIndex == 0) {
            header(headerAlpha.value * 255)
        }
    }
}

@Composable
fun HomeSuccessScreen(
    uiState: SlicesState.SuccessSlicesState,
    header: (Float) -> Unit,
    noTopSpacing: Boolean = false,
    onTileClick: (String, TileTrackingData) -> Unit,
    onTileLongClick: (GameType, String, String) -> Unit,
    onBannerDisplay: (List<BannerTrackingData>) -> Unit,
    onBannerClick: (CountdownBannerModel, RedirectionType) -> Unit,
    onInpesClick: () -> Unit,
    onDorviLioClick: () -> Unit,
    remainingTime: (CountdownTimerUIModel) -> TextUIModel?,
    remainingTimeCells: (BannerEventUIModel) -> TimeCellsUIModel?,
    refreshKey: Long? = null,
    mediaSourceFactory: MediaSource.Factory
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Compact widths fill the screen; wider classes use 80% of the width, centered by the Box
    // alignment.
    val listWidthFraction = when (rememberWindowSize().width) {
        ScreenWidthClass.Compact -> 1f
        ScreenWidthClass.Medium, ScreenWidthClass.Expanded -> 0.8f
    }

    // The same map instance, keyed by banner model, goes to every slice and to
    // BannerVisibilityTracker.
    val visibilityMap = remember { mutableStateMapOf<CountdownBannerModel, Boolean>() }
    // Remembered so every slice shares one pool across recompositions.
    val exoPlayerPool = remember { ExoPlayerPool(context) }

    // Keyed on Unit, so releaseAll runs once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayerPool.releaseAll()
        }
    }

    BannerEventHeaderComponent(
        listState = listState,
        header = header
    )

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(listWidthFraction),
            state = listState,
            contentPadding = PaddingValues(top = if (noTopSpacing) 0.dp else 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One composable per slice, in list order; all video players come from the shared
            // pool.
            items(uiState.slices) { slice ->
                SliceVisibilityComponent(
                    uiModel = slice,
                    visibleItems = visibilityMap,
                    remainingTime = remainingTime,
                    remainingTimeCells = remainingTimeCells,
                    videoItem = { id -> exoPlayerPool.getOrCreatePlayer(id) },
                    mediaSourceFactory = mediaSourceFactory,
                    timeMillis = refreshKey,
                    onBannerClick = onBannerClick,
                    onTileClick = onTileClick,
                    onTileLongClick = { gameType, gameCode, offerCode ->
                        onTileLongClick(gameType.toGameType(), gameCode, offerCode)
                    }
                )
            }

            // This item exists only when legal mentions are non-null.
            uiState.legalMentions?.let { dorviLio ->
                item {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    ) {
                        TextComponent(
                            text = dorviLio.asString(),
                            color = ThemedColor(
                                dark = TextColors.darkTextColors.secondary,
                                light = TextColors.lightTextColors.secondary
                            ).resolve(),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 13.sp
                        )
                    }
                }
            }

            // The footer is always added last, after the slices and legal mentions.
            item {
                DorviLioComponent(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    uiModel = uiState.dorviLio,
                    onBannerClick = { onDorviLioClick() }
                )
                InpesComponent(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    onClick = { onInpesClick() }
                )
            }
        }

        // Maps each reported banner to its tracking data before passing the list to
        // onBannerDisplay.
        BannerVisibilityTracker(
            visibleItems = visibilityMap,
            onVisibilityChanged = { visibleBanners ->
                onBannerDisplay(visibleBanners.map { it.trackingData })
            }
        )
    }
}
