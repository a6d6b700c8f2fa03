/*
 * Hosts a Compose screen of catalog slices driven by TalraRixViewModel and connects that screen to
 * navigation. onAttach registers the fragment through the application's TalraRixProvider
 * callbacks, and onCreateView returns a ComposeView that renders TalraRixScreen. onViewCreated
 * starts two collectors that run while the view is at least STARTED, one for search events and one
 * for redirections, and then asks the view model to load the catalog. onResume and onPause send a
 * display action and cancel the view model's update job. The screen reads several view model flows
 * and shows an error, a loader, or a pull-to-refresh list of a search button, slices and an
 * optional legal footer.
 */
package fr.taltanix.talrarix.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.home.action.ClickAction
import ui.base.ViewModelFragment
import app.ui.component.SearchButtonComponent
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.component.SliceVisibilityComponent
import app.ui.component.BannerVisibilityTracker
import app.viewmodel4.MapViewModelFactory
import app.nav.CatalogFilter
import app.slices.RedirectionNavigator
import app.slices.RedirectionNavigatorFactory
import talrarix.TalraRixProvider
import intents.SearchIntents
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.home.ext.mapToGameType
import app.markers.ViewItemMarker
import navigation2.startModule
import app.product.ProductType
import app.player.ExoPlayerPool
import app.ui.animation.SlicesAnimatedContent
import games.catalog.SearchAction
import games.catalog.TalraRixUiState
import games.catalog.RefreshAction
import app.ui.text.AppText
import theme.Colors
import theme.AppTheme
import app.theme2.ThemedColor
import app.banner.CountdownBannerModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import talrarix.viewmodel.TalraRixViewModel

@ViewItemMarker
class TalraRixFragment : ViewModelFragment() {
    /**
     * Must be set before viewModel is first read, because the viewModels delegate calls this
     * factory lazily on first access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Created on first access and scoped to the fragment, so the same instance outlives view
     * recreation and configuration changes.
     */
    private val viewModel: TalraRixViewModel by viewModels { viewModelFactory }
    /**
     * Used in two directions: it turns banner clicks into events for the view model, and it
     * handles the redirections the view model emits back.
     */
    private val slicesRedirectionDelegate: RedirectionNavigator by RedirectionNavigatorFactory.provide()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as TalraRixProvider).callbacks.bindFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The whole UI is composed here, so all state shown comes from the view model's flows
            // rather than from a layout.
            setContent {
                TalraRixScreen()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so both collectors are cancelled when the view is
        // destroyed and recreated with the next view; repeatOnLifecycle also stops them below
        // STARTED and restarts them on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector needs its own launch because collectLatest suspends for as long
                // as the flow runs, so a second collect in the same coroutine would never start.
                launch {
                    // collectLatest cancels handling of an earlier event when a newer one arrives.
                    // Only Search is acted on here; other event types are dropped.
                    viewModel.searchEvents.collectLatest { event ->
                        if (event is SearchAction.Search) {
                            // Always opens search with the ALL filter and the CATALOG product
                            // type, whatever else the current state holds.
                            startModule(
                                SearchIntents.createSearchActivity(requireContext(), CatalogFilter.ALL, ProductType.CATALOG),
                            )
                        }
                    }
                }
                launch {
                    // If handling a redirection suspends and a newer one arrives, the older one is
                    // cancelled.
                    viewModel.events.collectLatest { redirection ->
                        slicesRedirectionDelegate.handleRedirection(redirection)
                    }
                }
            }
        }
        // Runs at once, without waiting for the collectors above, and again each time the view is
        // recreated.
        viewModel.loadCatalog()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the DisplayScreen action in onResume; on first display the order is
        // loadCatalog, then DisplayScreen.
        viewModel.cancelUpdateJob()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAction(RefreshAction.DisplayScreen)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun TalraRixScreen() {
        val context = LocalContext.current
        // Each of these four reads collects only while the lifecycle is at least STARTED and keeps
        // its last value otherwise; any change recomposes the screen.
        val uiState = viewModel.state.collectAsStateWithLifecycle().value
        val currentTime = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
        val isRefreshing = viewModel.loading.collectAsStateWithLifecycle().value
        val referenceTime = viewModel.obteVikAmount.collectAsStateWithLifecycle().value
        // The indicator's visibility follows the view model's loading flow, not the gesture; a
        // pull only sends PullToRefresh, and the spinner stays until loading turns false.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { viewModel.onAction(RefreshAction.PullToRefresh) },
        )
        // Narrower list on medium and expanded windows
        val listWidthFraction = when (rememberWindowSize().width) {
            // A Compact window uses the full width; for example, on a Medium window 800dp wide the
            // list takes 640dp, centered by the Box's TopCenter alignment.
            WindowSizeClass.Compact -> 1.0f
            WindowSizeClass.Medium, WindowSizeClass.Expanded -> 0.8f
        }
        // Set to true the first time Success is composed and never set back to false here, so it
        // records that content has been shown at least once.
        var contentDisplayed by remember { mutableStateOf(false) }

        AppTheme {
            SlicesAnimatedContent(
                targetState = uiState,
                contentDisplayed = contentDisplayed,
                label = "TalraRixAnimatedContent",
            ) { targetState ->
                when (targetState.uiState) {
                    is TalraRixUiState.Error -> {
                        // Retry sends Refresh, which is a different action from both the pull
                        // gesture and the resume action.
                        Column(modifier = Modifier.fillMaxSize()) {
                            CatErrorComponent(
                                error = targetState.uiState.uiModel,
                                onRetry = { viewModel.onAction(RefreshAction.Refresh) },
                            )
                        }
                    }

                    // Other states besides Error, Loading and Success fall to the empty else
                    // branch below and render nothing.
                    TalraRixUiState.Loading -> {
                        LoaderComponent()
                    }

                    TalraRixUiState.Success -> {
                        // Remembered inside the Success branch, so the visibility map and the
                        // player pool are discarded and rebuilt each time the state leaves Success
                        // and returns.
                        val bannerVisibility = remember { mutableStateMapOf<CountdownBannerModel, Boolean>() }
                        val playerPool = remember { ExoPlayerPool(context) }
                        // Assigning true again on later recompositions does not change the state,
                        // so it causes no extra recomposition.
                        contentDisplayed = true
                        DisposableEffect(Unit) {
                            // Releases every pooled player when the Success branch leaves
                            // composition, for example on a switch to Loading or Error, or when
                            // the screen is disposed.
                            onDispose { playerPool.releaseAll() }
                        }
                        Box(
                            modifier = Modifier
                                .pullRefresh(pullRefreshState)
                                .fillMaxHeight()
                                .fillMaxWidth(),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            // Items are 32dp apart with 16dp of padding above the first and below
                            // the last.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(listWidthFraction)
                                    .pullRefresh(pullRefreshState),
                                contentPadding = PaddingValues(vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(32.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                item {
                                    SearchButtonComponent(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        searchUIModel = uiState.searchButtonUIModel,
                                        onClick = { viewModel.onAction(RefreshAction.Search) },
                                    )
                                }
                                // No key is passed, so slices are identified by their position in
                                // the list.
                                items(targetState.slices) { slice ->
                                    SliceVisibilityComponent(
                                        uiModel = slice,
                                        visibleItems = bannerVisibility,
                                        remainingTime = { countdownUIModel ->
                                            countdownUIModel.endAt?.let { endAt ->
                                                currentTime?.let { viewModel.computeCountdown(it, endAt) }
                                            }
                                        },
                                        remainingTimeCells = { countdownUIModel ->
                                            if (currentTime != null &&
                                                countdownUIModel.eventTemplateUIModel.countdownTimer != null &&
                                                !currentTime.isAfter(countdownUIModel.eventTemplateUIModel.countdownTimer!!.endDate)
                                            ) {
                                                // Reached only when there is a current time and a
                                                // timer whose end date is not yet past; isAfter is
                                                // strict, so exactly at the end date the cells are
                                                // still computed.
                                                countdownUIModel.eventTemplateUIModel.countdownTimer?.let {
                                                    viewModel.updateCountdown(currentTime, it)
                                                }
                                            } else {
                                                // Past the end date, or without a time or timer, no
                                                // cells are produced.
                                                null
                                            }
                                        },
                                        videoItem = { uuid -> playerPool.getOrCreatePlayer(uuid) },
                                        mediaSourceFactory = viewModel.mediaSourceFactory,
                                        timeMillis = referenceTime,
                                        onBannerClick = { banner, redirectionType ->
                                            slicesRedirectionDelegate.toRedirection(banner, redirectionType)?.let {
                                                // toRedirection can return null, and in that case
                                                // the banner click is ignored.
                                                viewModel.onEvent(it)
                                            }
                                        },
                                        onTileClick = { route, trackingData ->
                                            viewModel.onEvent(ClickAction.TileClick(route, trackingData))
                                        },
                                        onTileLongClick = { gameType, gameCode, offerCode ->
                                            viewModel.onEvent(
                                                ClickAction.TileLongClick(gameType.mapToGameType(), gameCode, offerCode),
                                            )
                                        },
                                    )
                                }
                                // The footer item is added only when legal mentions exist; its
                                // color depends on the theme through the two colors given.
                                uiState.legalMentions?.let { footer ->
                                    item {
                                        Row(
                                            modifier = Modifier
                                                .padding(horizontal = 16.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Center,
                                        ) {
                                            AppText(
                                                text = footer.asString(),
                                                color = ThemedColor(Colors.contentPrimary, Colors.contentInverse).resolve(),
                                                fontSize = 10.sp,
                                                fontWeight = FontWeight.Normal,
                                                lineHeight = 13.sp,
                                            )
                                        }
                                    }
                                }
                            }
                            // Drawn after the list inside the Box, so it sits on top at the top
                            // center.
                            PullRefreshIndicator(refreshing = isRefreshing, state = pullRefreshState)
                            // Shares bannerVisibility with every slice component, which fill it in; the
                            // callback receives only banners that just became visible and sends
                            // their tracking data in one DisplayBanner action.
                            BannerVisibilityTracker(bannerVisibility) { newlyVisibleItems ->
                                viewModel.onEvent(
                                    ClickAction.DisplayBanner(newlyVisibleItems.map { it.trackingData }),
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
