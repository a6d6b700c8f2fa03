/*
 * Renders the bet detail screen as a bottom sheet scaffold: draw results in the sheet, and a
 * header, a sticky replay bar and a two-route NavHost (details and subscription) in the body. It
 * collects the view model's uiState, detailsUiModel, subscriptionUiModel and purseAmount flows
 * with lifecycle awareness, so each emission recomposes the screen. The scaffold state and one
 * scroll state are shared by the sheet and the details route, so picking a draw type in either
 * place scrolls the same content to the position stored for it. The current tab is read from the
 * navigation back stack, and it decides what back does and which replay model feeds the bottom
 * bar.
 */
package bet.detail.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.account.nav.AccountNavigator
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetPreparationIntents
import app.ext2.closeActivity
import navigation2.openUrl
import navigation2.startModule
import app.header.gameLogoHeader
import app.navigation2.WebViewNavigator
import app.subscription.BetDetailSuccessScreen
import app.subscription.BetSubscriptionSuccessScreen
import app.subscription.SubscriptionTab
import app.theme2.GameTheme
import gametheme.LocalGameTheme
import app.ui.component.BottomSheetScaffold as BottomSheetComponent
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.component.ReplayStickyComponent
import app.ui.state.BetDetailViewModel
import app.ui.state.ViewState
import app.banner.WindowSizeClass as WindowType
import app.banner.rememberWindowSize as currentWindowSize
import ny.DrawResultComponent as ResultBottomSheet
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import kotlinx.coroutines.launch
import mapper.toRenroVan

/**
 * The navController defaults to one remembered here; callers can pass their own to observe or
 * drive navigation from outside.
 */
@Composable
internal fun BetDetailScreen(
    viewModel: BetDetailViewModel,
    navController: NavHostController = rememberNavController()
) {
    // The host context must be an Activity, otherwise this cast throws ClassCastException.
    val activity = LocalContext.current as Activity
    val scaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val detailsState = viewModel.detailsUiModel.collectAsStateWithLifecycle().value
    val subscriptionState = viewModel.subscriptionUiModel.collectAsStateWithLifecycle().value
    val scrollingState = rememberScrollState()
    val theme: GameTheme = LocalGameTheme.current

    // The first callback slot gets NoOpAction, so it does nothing; the second sends the view model
    // back to the details tab.
    BottomSheetComponent(
        scaffoldState,
        NoOpAction,
        { viewModel.navigateToScreen(SubscriptionTab.DETAILS) },
        bottomSheetContent = {
            val drawResults = detailsState?.drawResult
            if (drawResults != null) {
                // The sheet only has content once detailsUiModel carries a draw result. Choosing a
                // draw type always updates the selected tab, but it scrolls only while the sheet
                // is expanded.
                ResultBottomSheet(drawResults,
                    onSelectedDrawType = { drawType ->
                        viewModel.selectTab(drawType)
                        if (scaffoldState.bottomSheetState.isExpanded) {
                            // animateScrollTo suspends, so it runs in the composition's scope. A
                            // draw type with no stored position scrolls to 0.
                            coroutineScope.launch {
                                scrollingState.animateScrollTo(
                                    viewModel.scrollPositions[drawType]?.toInt() ?: 0
                                )
                            }
                        }
                    },
                    onClick = {
                        coroutineScope.launch {
                            // This runs in the same composition scope, so it is cancelled if the
                            // screen leaves composition.
                            viewModel.trackResultTypeSelected(
                                it
                            )
                        }
                    },
                    { coroutineScope.launch { scaffoldState.bottomSheetState.collapse() } }
                )
            }
        }) {
        // purseAmount starts at null, so the header gets no purse text until the flow first emits.
        val title = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
        val backStackEntry by navController.currentBackStackEntryAsState()
        // valueOf throws IllegalArgumentException for a route that is not a SubscriptionTab name.
        // Before the NavHost has a destination the entry is null and DETAILS is assumed.
        val currentTab = SubscriptionTab.valueOf(
            backStackEntry?.destination?.route ?: SubscriptionTab.DETAILS.name
        )
        // These are remembered without a key, so colors and logo keep their first-composition
        // values even if LocalGameTheme changes later.
        val colors = remember { theme.colors }
        val logoRes = remember { theme.logo }

        gameLogoHeader(
            gameColors = colors,
            gameLogoResId = logoRes,
            purseText = title,
            logoHeight = 0.dp,
            onBackClick = {
                run {
                    // Back on the subscription tab closes the activity. On details it first
                    // collapses an expanded sheet; otherwise a subscribed user goes to the
                    // subscription tab and anyone else closes the activity. Other tabs ignore
                    // back.
                    when (currentTab) {
                        SubscriptionTab.SUBSCRIPTION -> activity.closeActivity()
                        SubscriptionTab.DETAILS -> {
                            if (scaffoldState.bottomSheetState.isExpanded) {
                                coroutineScope.launch {
                                    scaffoldState.bottomSheetState.collapse()
                                }
                            } else {
                                if (viewModel.isSubscribed) {
                                    // Both the nav graph and the view model are moved, so the back
                                    // stack route and the view model's own tab stay in step.
                                    navController.navigate(SubscriptionTab.SUBSCRIPTION.name)
                                    viewModel.navigateToScreen(SubscriptionTab.SUBSCRIPTION)
                                } else {
                                    activity.closeActivity()
                                }
                            }
                        }

                        else -> {}
                    }
                }
            },
            onPurseClick = {
                activity.startActivity(
                    AccountNavigator.paymentIntent(
                        activity,
                    ).toIntent()
                )
            },
            bottomBar = {
                val replaySticky = when (currentTab) {
                    // The bar shows the replay model of whichever tab is current. A null model
                    // hides the bar, as does any state other than Success.
                    SubscriptionTab.SUBSCRIPTION -> subscriptionState?.replayStickyUIModel
                    else -> detailsState?.replayStickyUIModel
                }
                if (state is ViewState.Success && replaySticky != null) {
                    // Wider side margins outside of compact widths
                    val horizontalPadding = when (currentWindowSize().width) {
                        // For example, a compact width gives 8dp on each side, while medium and
                        // expanded widths give 80dp, which narrows the bar on tablets.
                        WindowType.Compact -> 8.dp
                        WindowType.Medium, WindowType.Expanded -> 80.dp
                    }
                    ReplayStickyComponent(
                        Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 8.dp),
                        replaySticky
                    ) {
                        // If the view model has no recap for the current tab, tapping the bar does
                        // nothing.
                        viewModel.getRecapForScreen(currentTab)?.let {
                            // Precedence: with the Keno 2025 flag, KENO recaps open the preparation
                            // flow and other game types the legacy multi-chances flow (the view
                            // model has no separate replay flag). Everything else
                            // starts a new bet prefilled from the recap.
                            val intent = if (viewModel.isKeno2025Enabled() && it.gameType != KNGameTypeEnum.KENO) {
                                BetLegacyIntents.createLegacyIntent(
                                    activity,
                                    it.gameType,
                                    betMode = KNBetModeEnum.MULTI_CHANCES
                                )
                            } else if (viewModel.isKeno2025Enabled() && it.gameType == KNGameTypeEnum.KENO) {
                                BetPreparationIntents.createIntent(activity, it.gameType.toRenroVan())
                            } else BetLegacyIntents.createNewBetIntent(activity, it.gameType, it)
                            // All three branches produce an intent that is launched the same way,
                            // so only the choice of intent differs.
                            activity.startModule(intent)
                        }
                    }
                }
            }
        ) { innerPadding ->
            when (state) {
                // The loader ignores innerPadding, so it can sit under the header and bottom bar.
                ViewState.Loading -> LoaderComponent()

                is ViewState.Error -> Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Retry switches back to Loading before reloading, so the loader replaces the
                    // error screen while loadRemoteData runs.
                    CatErrorComponent(
                        error = state.errorUiModel,
                        onRetry = {
                            viewModel.setUiState(ViewState.Loading)
                            viewModel.loadRemoteData()
                        }
                    )
                }

                is ViewState.Success -> NavHost(
                    navController,
                    if (viewModel.isSubscribed) SubscriptionTab.SUBSCRIPTION.name else SubscriptionTab.DETAILS.name
                ) {
                    // The start destination is read from isSubscribed when the NavHost is set up:
                    // subscribed users open on the subscription route, others on details.
                    composable(SubscriptionTab.DETAILS.name) {
                        // Draw-type picks here scroll the shared scrollingState just as the sheet
                        // does. Help clicks look up text asynchronously, and other links open in a
                        // WebView activity.
                        BetDetailSuccessScreen(
                            { drawType ->
                                coroutineScope.launch {
                                    scrollingState.animateScrollTo(
                                        viewModel.scrollPositions[drawType]?.toInt() ?: 0
                                    )
                                }
                            },
                            coroutineScope,
                            scaffoldState,
                            scrollingState,
                            navController,
                            Modifier.fillMaxSize().padding(innerPadding),
                            viewModel,
                            { type ->
                                coroutineScope.launch {
                                    // A null help text opens nothing. Tracking on the next line
                                    // runs right away, before this lookup finishes.
                                    viewModel.getBetHelpLayerText(type)?.let { activity.openUrl(it) }
                                }
                                viewModel.trackHelpLayerClick(type)
                            },
                            { url ->
                                activity.startModule(WebViewNavigator.createUrlActivity(activity, url))
                            }
                        )
                    }

                    // Subscription links also open in a WebView activity, like the details route's
                    // links.
                    composable(SubscriptionTab.SUBSCRIPTION.name) {
                        BetSubscriptionSuccessScreen(
                            Modifier.fillMaxSize().padding(innerPadding),
                            viewModel,
                            navController
                        ) { url ->
                            activity.startModule(WebViewNavigator.createUrlActivity(activity, url))
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
