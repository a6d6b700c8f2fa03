/*
 * Builds a Compose screen that collects the view model's purse amount, current date and UI state,
 * and draws a logo header with back and purse actions around a scrollable body. The body appears
 * only while the state is non-null and shows the game component, an optional cross-sell list of
 * banner slices and optional legal text. Clicks travel out through onEvent and onSlicesEvent, with
 * banner clicks first mapped by createSlicesUIEventByBanner. Countdown values are requested from
 * the view model during composition using the collected date, and video banners share one player
 * pool that lives as long as the cross-sell section.
 */
package welrilia.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.nav.AccountNavigator
import app.ext2.closeActivity
import app.banner.BannerSliceModel
import app.banner.CountdownBannerModel
import app.banner.TextUIModel
import app.welrilia.WelriLiaViewModel
import app.jalromex.WelriLiaEvent
import app.jalromex.WelriLiaState
import app.home.ext.mapToGameType
import app.header.gameLogoHeader
import app.home.action.ClickAction
import app.redirection.RedirectionType
import app.player.ExoPlayerPool
import app.ui.component.SliceComponent
import app.ui.spacer.VerticalSpacer
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.GameTheme
import app.theme2.ThemedColor
import ui.welrilia.WelriLiaComponent
import app.ui.text.TextComponent
import java.time.OffsetDateTime

/**
 * In this screen onEvent only ever receives PlayNow, while every slice click goes through
 * onSlicesEvent.
 */
@Composable
fun welriLiaScreen(
    viewModel: WelriLiaViewModel,
    gameTheme: GameTheme,
    onEvent: (WelriLiaEvent) -> Unit,
    onSlicesEvent: (ClickAction) -> Unit,
    createSlicesUIEventByBanner: (banner: CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    // This is null until the purse amount emits, so the header must cope with no amount.
    val currentGameCode = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
    // The date stays null until currentDateFlow provides one. Countdown callbacks below receive that
    // null.
    val currentDate = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
    // A null state leaves the header with an empty body, because the content needs a success
    // state.
    val currentState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value

    // These remember calls have no keys, so they keep the first theme's colors and logo even if a
    // different gameTheme is passed later.
    val colors = remember { gameTheme.colors }
    val logo = remember { gameTheme.logo }

    // The cast requires the composition's context to be an Activity itself; any other context
    // throws ClassCastException here.
    val context = LocalContext.current as Activity
    // The lambdas are remembered so the header gets the same instances on every recomposition;
    // both capture the activity found on first composition.
    val onBack = remember { { context.closeActivity() } }
    val onInfo = remember { { context.startActivity(AccountNavigator.accountIntent(context).intent) } }

    gameLogoHeader(
        gameColors = colors,
        gameLogoResId = logo,
        purseText = currentGameCode,
        onBackClick = onBack,
        onPurseClick = onInfo,
    ) {
        currentState?.let {
            welriLiaContent(
                state = it,
                currentDate = currentDate,
                viewModel = viewModel,
                onEvent = onEvent,
                onSlicesEvent = onSlicesEvent,
                createSlicesUIEventByBanner = createSlicesUIEventByBanner,
            )
        }
    }
}

@Composable
private fun welriLiaContent(
    state: WelriLiaState.Success,
    currentDate: OffsetDateTime?,
    viewModel: WelriLiaViewModel,
    onEvent: (WelriLiaEvent) -> Unit,
    onSlicesEvent: (ClickAction) -> Unit,
    createSlicesUIEventByBanner: (banner: CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    // The whole body scrolls as one column, so the cross-sell list is laid out in full rather than
    // lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        WelriLiaComponent(
            modifier = Modifier.padding(horizontal = 16.dp),
            uiModel = state,
            onStartGameButtonClick = { onEvent(WelriLiaEvent.PlayNow) }
        )
        VerticalSpacer(24.dp)
        // An empty list skips the section entirely, so no player pool is created and no spacing is
        // added.
        if (state.crossSell.isNotEmpty()) {
            crossSellSection(
                banners = state.crossSell,
                currentDate = currentDate,
                viewModel = viewModel,
                onEvent = onSlicesEvent,
                createSlicesUIEventByBanner = createSlicesUIEventByBanner,
            )
        }
        // The 32dp gap exists only with the legal text, while the final 24dp bottom gap is always
        // added.
        state.legalMentions?.let {
            VerticalSpacer(32.dp)
            legalMentionsText(text = it)
        }
        VerticalSpacer(24.dp)
    }
}

/**
 * Maps each slice's callbacks onto ClickAction events; tile long clicks are always sent, with the
 * game type converted by mapToGameType and a missing offer code replaced by an empty string.
 */
@Composable
private fun crossSellSection(
    banners: List<BannerSliceModel>,
    currentDate: OffsetDateTime?,
    viewModel: WelriLiaViewModel,
    onEvent: (ClickAction) -> Unit,
    createSlicesUIEventByBanner: (banner: CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    // Video banners take their players from this pool, released when the section leaves.
    val context = LocalContext.current
    // The pool is created once per section instance; DisposableEffect keyed on Unit disposes only
    // when the section leaves composition, so players survive recompositions and banner updates.
    val playerPool = remember { ExoPlayerPool(context) }
    DisposableEffect(Unit) {
        onDispose { playerPool.releaseAll() }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // Slices are emitted without keys, so any remembered state inside a slice follows its
        // position in the list.
        banners.forEach { banner ->
            SliceComponent(
                uiModel = banner,
                remainingTime = { countdownUIModel ->
                    // The countdown needs both the current date and an end date
                    countdownUIModel.endAt?.let { endAt ->
                        currentDate?.let { viewModel.computeCountdown(it, endAt) }
                    }
                },
                remainingTimeCells = { eventUIModel ->
                    // Time cells are only computed once the current date is known
                    if (currentDate != null && eventUIModel.eventTemplateUIModel.countdownTimer != null) {
                        // The timer is read again inside let, so the lambda yields
                        // updateCountdown's result, or null when the timer is absent.
                        eventUIModel.eventTemplateUIModel.countdownTimer?.let { viewModel.updateCountdown(currentDate, it) }
                    } else {
                        null
                    }
                },
                videoItem = { uuid -> playerPool.getOrCreatePlayer(uuid) },
                mediaSourceFactory = viewModel.mediaSourceFactory,
                onBannerClick = { banner, redirectionType ->
                    createSlicesUIEventByBanner(banner, redirectionType)?.let {
                        // A null result from the mapper means the banner click is dropped.
                        onEvent(it)
                    }
                },
                onTileClick = { route, trackingData ->
                    // A tile click is only reported with its tracking data
                    trackingData?.let { onEvent(ClickAction.TileClick(route, it)) }
                },
                onTileLongClick = { gameType, gameCode, offerCode ->
                    onEvent(ClickAction.TileLongClick(gameType.mapToGameType(), gameCode, offerCode.orEmpty()))
                },
            )
        }
    }
}

@Composable
private fun legalMentionsText(
    text: TextUIModel,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The color pairs the secondary and tertiary text colors through ThemedColor, and the 16dp
        // row padding lines the text up with the game component above.
        TextComponent(
            text = text,
            color = ThemedColor(AppColors.textSecondary, AppColors.textTertiary),
            style = AppTheme.typography.body,
        )
    }
}
