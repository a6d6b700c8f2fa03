/*
 * Renders the post-registration game section in a column: a centered subtitle, the game's
 * countdown slice, optional legal text, and a visibility tracker. Video tiles take their players
 * from a remembered ExoPlayerPool, which is released when this content leaves composition. Banner
 * clicks are forwarded to the caller, while tile clicks and long clicks go to no-op listeners.
 * Newly visible banners are reported upward as their tracking data.
 */
package postregistration.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.source.MediaSource.Factory as MediaSourceFactory
import app.banner.CountdownBannerModel
import app.banner.TextUIModel
import app.countdown.CountdownTimerUIModel
import app.player.ExoPlayerPool
import app.redirection.RedirectionType
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.GradientBrush
import bet.detail.model.BannerTrackingData
import app.ui.component.BannerVisibilityTracker
import app.ui.component.SliceVisibilityComponent
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import postregistration.R
import postregistration2.PostRegistrationUIStateModel

@Composable
fun PostRegistrationBannerGameDynamicContent(
    model: PostRegistrationUIStateModel,
    remainingTime: (CountdownTimerUIModel) -> TextUIModel?,
    onBannerClick: (banner: CountdownBannerModel, redirectionType: RedirectionType) -> Unit,
    onBannerDisplay: (newlyVisibleItems: List<BannerTrackingData>) -> Unit,
    brush: GradientBrush = GradientBrush(GameColors.toneC),
    mediaSourceFactory: MediaSourceFactory,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered so the same map survives recomposition. It is shared by the slice component
        // and the visibility tracker below, so both see the same banners.
        val visibilityTracker = remember { mutableStateMapOf<CountdownBannerModel, Boolean>() }
        val context = LocalContext.current
        // The remember call has no keys, so one pool is built when this content enters composition
        // and is kept across recompositions; a changed context does not rebuild it.
        val playerPool = remember { ExoPlayerPool(context) }
        // The Unit key runs the effect once, and its dispose calls releaseAll on the pool when
        // this content leaves composition.
        DisposableEffect(Unit) {
            BannerDisposableResult(playerPool)
        }
        TextComponent(
            modifier = Modifier
                .fillMaxWidth(),
            text = TextUIModel.Res(R.string.post_registration_game_subtitle),
            brush = brush,
            style = AppTheme.typography.subHeadingMedium,
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(8.dp)

        val countdownModel = model.game
        // This is rebuilt only when the remainingTime instance changes, so a caller that passes a
        // fresh lambda on each recomposition gets a new mapper each time.
        val countdownMapper: (CountdownTimerUIModel) -> TextUIModel? =
            remember(remainingTime) { { remainingTime(it) } }

        SliceVisibilityComponent(
            uiModel = countdownModel,
            visibleItems = visibilityTracker,
            remainingTime = countdownMapper,
            remainingTimeCells = NullCountdownMapper,
            videoItem = { playerPool.getOrCreatePlayer(it) },
            mediaSourceFactory = mediaSourceFactory,
            onBannerClick = { banner, redirectionType ->
                onBannerClick(banner, redirectionType)
            },
            onTileLongClick = NoOpTrackingListener,
            onTileClick = NoOpRedirectListener,
            spacing = 0.dp,
        )

        VerticalSpacer(8.dp)


        // The legal text is shown only when legalMentions is not null; when it is null, only the
        // spacer above remains.
        model.legalMentions?.let { message ->
            TextComponent(
                modifier = Modifier
                    .fillMaxWidth(),
                text = message,
                brush = brush,
                style = AppTheme.typography.legalMentionMedium,
            )
        }
        // Reports newly visible banners to the caller as their trackingData, in the order the
        // tracker gives them.
        BannerVisibilityTracker(
            visibleItems = visibilityTracker,
            onVisibilityChanged = { newlyVisibleItems ->
                onBannerDisplay(newlyVisibleItems.map { it.trackingData })
            },
        )
    }
}
