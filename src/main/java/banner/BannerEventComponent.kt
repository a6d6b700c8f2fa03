/*
 * Draws event banners in three forms: the template alone, or the template followed by game details
 * for draw games or for instant games. The two game forms differ only in the logo they pick and
 * the jackpot variant they pass as a slot to drawEventGame. drawEventGame stacks the template,
 * logo, jackpot and stake in a centred column that handles both taps and long presses.
 */
package banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerEventGameUIModel
import app.banner.BannerEventUIModel
import app.banner.TimeCellsUIModel
import app.ext2.vibrateShort
import app.jackpot.JackpotFullComponent as JackpotFull
import app.jackpot.JackpotLightComponent as JackpotLight
import app.player.VideoPlayer
import app.ui.component.render
import coil3.compose.AsyncImage
import component.chip.CapsStakeComponent
import jackpot.model.JackpotUIModel

/**
 * An event banner without a game: its template, with the given time cells and video player.
 */
@Composable
fun freeComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerEventUIModel,
    timeCellsUIModel: TimeCellsUIModel?,
    player: VideoPlayer?,
    mediaSourceFactory: MediaSource.Factory,
    goToRoute: () -> Unit,
) {
    // The template's own countdown and video player are replaced by the ones passed in, so the
    // caller's timer and player drive it.
    render(
        modifier = modifier.fillMaxWidth(),
        uiModel = uiModel.eventTemplateUIModel.copy(
            countdownTimer = timeCellsUIModel,
            videoPlayer = player,
        ),
        mediaSourceFactory = mediaSourceFactory,
        onClick = goToRoute,
    )
}

/**
 * An event banner on a draw game: the template, then the game's logo, full jackpot and stake.
 */
@Composable
fun rtgComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerEventUIModel,
    paddingTop: Dp,
    timeCellsUIModel: TimeCellsUIModel?,
    player: VideoPlayer?,
    mediaSourceFactory: MediaSource.Factory,
    goToRoute: () -> Unit,
    onLongPress: () -> Unit,
) {
    // Only a Full jackpot is drawn here. With any other jackpot kind, the slot draws nothing.
    drawEventGame(
        modifier = modifier,
        uiModel = uiModel,
        paddingTop = paddingTop,
        timeCellsUIModel = timeCellsUIModel,
        player = player,
        mediaSourceFactory = mediaSourceFactory,
        goToRoute = goToRoute,
        onLongPress = onLongPress,
        logoUrl = uiModel.game?.logoUri,
    ) { game ->
        (game.jackpotUIModel as? JackpotUIModel.Full)?.let { jackpot ->
            JackpotFull(
                size = game.jackpotSize,
                uiModel = jackpot,
            )
        }
    }
}

/**
 * An event banner on an instant game: the template, then the category logo, light jackpot and
 * stake.
 */
@Composable
fun instantGameComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerEventUIModel,
    paddingTop: Dp,
    timeCellsUIModel: TimeCellsUIModel?,
    player: VideoPlayer?,
    mediaSourceFactory: MediaSource.Factory,
    goToRoute: () -> Unit,
    onLongPress: () -> Unit,
) {
    // The category logo comes first and the game logo is the fallback. With neither one, no logo
    // is drawn.
    drawEventGame(
        modifier = modifier,
        uiModel = uiModel,
        paddingTop = paddingTop,
        timeCellsUIModel = timeCellsUIModel,
        player = player,
        mediaSourceFactory = mediaSourceFactory,
        goToRoute = goToRoute,
        onLongPress = onLongPress,
        logoUrl = uiModel.game?.categoryLogoUrl ?: uiModel.game?.logoUri,
    ) { game ->
        (game.jackpotUIModel as? JackpotUIModel.Light)?.let { jackpot ->
            JackpotLight(
                Modifier,
                jackpot,
            )
        }
    }
}

/**
 * The caller chooses logoUrl and the jackpot slot. Both are used only when uiModel.game is
 * non-null, and the slot receives that game.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun drawEventGame(
    modifier: Modifier,
    uiModel: BannerEventUIModel,
    paddingTop: Dp,
    timeCellsUIModel: TimeCellsUIModel?,
    player: VideoPlayer?,
    mediaSourceFactory: MediaSource.Factory,
    goToRoute: () -> Unit,
    onLongPress: () -> Unit,
    logoUrl: String?,
    jackpot: @Composable (BannerEventGameUIModel) -> Unit,
) {
    // Read during composition, because the long-press lambda runs outside composition and cannot
    // read a composition local.
    val context = LocalContext.current
    // A long press gives a short vibration, then calls onLongPress. A tap on the column calls
    // goToRoute.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = paddingTop)
            .combinedClickable(
                onLongClick = {
                    context.vibrateShort()
                    onLongPress()
                },
                onClick = goToRoute,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The template also gets goToRoute, so a tap on it routes the same way as a tap on the
        // rest of the column.
        freeComponent(
            uiModel = uiModel,
            timeCellsUIModel = timeCellsUIModel,
            player = player,
            mediaSourceFactory = mediaSourceFactory,
            goToRoute = goToRoute,
        )
        // Without a game, only the template is drawn, whatever logoUrl holds.
        uiModel.game?.let { game ->
            if (logoUrl != null) {
                // The logo is scaled to fill the 24dp height, keeping its proportions, so a 2:1
                // logo comes out 48dp wide. widthIn caps the width at 110dp.
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(24.dp)
                        .widthIn(max = 110.dp),
                    contentScale = ContentScale.FillHeight,
                )
            }
            // The slot may draw nothing, for example a Light jackpot on a draw game.
            jackpot(game)
            // The stake chip is optional. When present, it sits centred in a full-width box, 8dp
            // below the jackpot.
            game.stake?.let { stake ->
                Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    // The stake's background, text colour and text are resolved from its model
                    // here, during composition.
                    CapsStakeComponent(
                        Modifier.align(Alignment.Center),
                        backgroundColor = stake.backgroundColor.asColor(),
                        textColor = stake.textColor.asColor(),
                        value = stake.text.asString(),
                    )
                }
            }
        }
    }
}
