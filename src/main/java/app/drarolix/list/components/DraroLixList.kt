/*
 * Shows a draw screen's packs in a lazy column, one SliceComponent each, with the legal mentions
 * text as a last item when present. Video banners get their players from one ExoPlayerPool that
 * the list owns for as long as it stays in composition. Banner taps and tile long taps go straight
 * to the caller's callbacks. Tile taps pass through a filter that drops taps without tracking
 * data.
 */
package app.drarolix.list.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerEventUIModel
import app.banner.CountdownBannerModel
import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.countdown.CountdownTimerUIModel
import app.player.ExoPlayerPool
import app.redirection.RedirectionType
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.component.SliceComponent
import app.ui.text.TextComponent
import banner2.GameType
import bet.detail.model.TileTrackingData
import draw.UIModel

/**
 * The packs, one slice each, then the legal mentions when there are some. A banner tap reports
 * the banner and the kind of target tapped; a tile tap reports its route with its tracking data
 * (a tile without tracking data reports nothing).
 */
@Composable
internal fun DraroLixList(
    model: UIModel,
    scrollState: LazyListState,
    remainingTime: (CountdownTimerUIModel) -> TextUIModel?,
    remainingTimeCells: (BannerEventUIModel) -> TimeCellsUIModel?,
    mediaSourceFactory: MediaSource.Factory,
    showBannerSlices: (CountdownBannerModel, RedirectionType) -> Unit,
    itemClick: (String, TileTrackingData) -> Unit,
    itemLongClick: (GameType, String, String?) -> Unit,
) {
    // Video banners take their players from this pool, released when the list leaves.
    val context = LocalContext.current
    // remember without keys keeps one pool for the whole time the list is in composition.
    // Recomposition reuses it, so players created for a uuid are not recreated.
    val playerPool = remember { ExoPlayerPool(context) }
    // DisposableEffect(Unit) starts once and disposes only when the list leaves composition.
    // Without it, the pool's players would stay alive after the screen is gone.
    DisposableEffect(Unit) {
        onDispose { playerPool.releaseAll() }
    }
    // The scroll state comes from the caller, so the scroll position lives outside this
    // composable. Items are spaced 32dp apart, with 24dp of padding above the first item and below
    // the last.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = scrollState,
        contentPadding = PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each pack asks the shared pool for the player of a video's uuid. The tile callback turns
        // a null trackingData into no call, so itemClick only ever receives non-null tracking
        // data.
        items(model.packs) { pack ->
            SliceComponent(
                uiModel = pack,
                remainingTime = remainingTime,
                remainingTimeCells = remainingTimeCells,
                videoItem = { uuid -> playerPool.getOrCreatePlayer(uuid) },
                mediaSourceFactory = mediaSourceFactory,
                onBannerClick = showBannerSlices,
                onTileClick = { route, trackingData ->
                    trackingData?.let { itemClick(route, it) }
                },
                onTileLongClick = itemLongClick,
            )
        }
        // With null legalMentions, no trailing item is added and the last pack ends the list.
        model.legalMentions?.let { legalMentions ->
            item {
                // The text spans the full width, inset 16dp on each side. Its colour is a
                // ThemedColor built from textSecondary and textTertiary.
                TextComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = legalMentions,
                    color = ThemedColor(AppColors.textSecondary, AppColors.textTertiary),
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
