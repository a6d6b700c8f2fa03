/*
 * Builds the confirmation body from a ConfirmUIModel and hands the countdown, media and slice
 * tracking work to CaldaRioViewModel. The server date flow is collected into state, so each
 * recomposition gives the slices' countdown lambdas the latest date; those lambdas return null
 * until a date is known. A pool of video players lives as long as this composable. Clicks are
 * turned into RecapAction or ClickAction values for the caller.
 */
package component

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.ConfirmUIModel
import app.action.RecapAction
import app.banner.CountdownBannerModel
import app.ext2.isCompactWindow
import app.home.action.ClickAction
import app.home.ext.mapToGameType
import app.player.ExoPlayerPool
import app.redirection.RedirectionType
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.component.SliceComponent
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import bet.component.LegalNoticesFooterComponent
import bet.confirm2.CaldaRioViewModel
import kotlinx.coroutines.delay

/**
 * The content under the bet confirmation's header: the [header] slot (the actions of a validated
 * bet, or the draw-break message), then the cross-sell slices, the legal mentions and the rules
 * footer. With [isCrossSell] the slices are the draw-break ones and their tile clicks are
 * reported as coming from the draw break; otherwise they are the confirmation ones. The slices,
 * mentions and footer appear [contentDelayMillis] ms after the header. Every size change of the
 * whole content is reported through [onHeightChanged].
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun BetConfirmSuccessContent(
    modifier: Modifier = Modifier,
    uiModel: ConfirmUIModel,
    onHeightChanged: (Dp) -> Unit,
    viewModel: CaldaRioViewModel,
    onEvent: (RecapAction) -> Unit,
    onSlicesEvent: (ClickAction) -> Unit,
    header: @Composable () -> Unit,
    contentDelayMillis: Long = 0L,
    isCrossSell: Boolean = false,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    // The context is read once and used both for the window size class and for the player pool.
    val context = LocalContext.current
    val density = LocalDensity.current
    // Like the other confirmation components, this needs to be hosted directly in an Activity.
    val isCompact = calculateWindowSizeClass(context as Activity).widthSizeClass.isCompactWindow()
    // The flow is collected with lifecycle awareness, so the date stops updating while the host is
    // below STARTED. The value can be null before a date arrives, and each new date recomposes the
    // slices.
    val currentDate = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
    // For example, isCrossSell = true picks welriLiaCrossSell. If the chosen list changes, the
    // LaunchedEffect below restarts with the new list.
    val slices = if (isCrossSell) uiModel.welriLiaCrossSell else uiModel.confirmCrossSell

    // Countdown updates run only while slices that need them are shown.
    LaunchedEffect(slices) { viewModel.updateSlices(slices) }

    // The body starts visible when the delay is zero or negative, so no fade runs in that case;
    // otherwise it starts hidden and the effect below makes it visible.
    val isBodyVisible = remember { mutableStateOf(contentDelayMillis <= 0L) }
    // This effect is keyed on Unit, so it runs once per entry into composition, and a later change
    // of contentDelayMillis neither restarts nor cancels it. A delay of zero or less returns at
    // once.
    LaunchedEffect(Unit) {
        delay(contentDelayMillis)
        isBodyVisible.value = true
    }

    // Video banners take their players from this pool, released when the content leaves.
    val playerPool = remember { ExoPlayerPool(context) }
    // This effect is also keyed on Unit, so the players are released only when the content leaves
    // composition, not when the slices change.
    DisposableEffect(Unit) {
        onDispose { playerPool.releaseAll() }
    }

    // The measured height is converted from pixels to dp with the current density; for example,
    // 960 px at density 3 gives 320 dp. It is reported again when the body appears and grows the
    // column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { size -> onHeightChanged(with(density) { size.height.toDp() }) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header sits outside AnimatedVisibility, so it shows at once while the rest waits for
        // isBodyVisible.
        header()
        // The fade lasts 450 ms and starts only after the delay ends, so the body is fully opaque
        // about contentDelayMillis + 450 ms after entry. While hidden, the body is not composed
        // and adds nothing to the height.
        AnimatedVisibility(
            visible = isBodyVisible.value,
            enter = fadeIn(animationSpec = tween(450)),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(32.dp)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                ) {
                    // Each slice receives lambdas rather than computed values, so every countdown
                    // is computed from the current date at the moment the slice calls it.
                    slices.forEach { banner ->
                        SliceComponent(
                            uiModel = banner,
                            remainingTime = { countdownUIModel ->
                                // The countdown needs both the current date and an end date
                                countdownUIModel.endAt?.let { endAt ->
                                    currentDate?.let { viewModel.computeCountdown(it, endAt) }
                                }
                            },
                            remainingTimeCells = { eventUIModel ->
                                val timer = eventUIModel.eventTemplateUIModel.countdownTimer
                                if (currentDate != null && timer != null) {
                                    // Only in this branch are both the current date and the
                                    // event's countdown timer known; if either is missing, the
                                    // cells lambda returns null.
                                    viewModel.updateCountdown(currentDate, timer)
                                } else {
                                    null
                                }
                            },
                            videoItem = { uuid -> playerPool.getOrCreatePlayer(uuid) },
                            mediaSourceFactory = viewModel.mediaSourceFactory,
                            onBannerClick = { banner, redirectionType ->
                                createSlicesUIEventByBanner(banner, redirectionType)?.let { onSlicesEvent(it) }
                            },
                            onTileClick = { route, trackingData ->
                                onEvent(RecapAction.TileClick(isCrossSell, route, trackingData))
                            },
                            onTileLongClick = { gameType, gameCode, offerCode ->
                                onSlicesEvent(ClickAction.TileLongClick(gameType.mapToGameType(), gameCode, offerCode))
                            },
                        )
                    }
                }
                // When legalMentions is null, the whole block is left out, including its own 32 dp
                // spacer.
                uiModel.legalMentions?.let { legalMentions ->
                    VerticalSpacer(32.dp)
                    TextComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = legalMentions,
                        color = ThemedColor(AppColors.textSecondary, AppColors.textTertiary),
                        style = AppTheme.typography.body,
                    )
                }
                VerticalSpacer(32.dp)
                // Each footer link becomes a RecapAction sent through onEvent. The rules link
                // carries the footer's gameRulesPath, and compact follows the window width class
                // computed above.
                LegalNoticesFooterComponent(
                    leftText = uiModel.footer.ruleTitle,
                    onRulesClick = { onEvent(RecapAction.RulesClick(uiModel.footer.gameRulesPath)) },
                    onForbiddenClick = { onEvent(RecapAction.ForbiddenClick) },
                    onInpesClick = { onEvent(RecapAction.InpesClick) },
                    compact = isCompact,
                )
                // The 24 dp bottom margin belongs to the fading body, so it counts toward the
                // reported height only once the body is visible.
                VerticalSpacer(24.dp)
            }
        }
    }
}
