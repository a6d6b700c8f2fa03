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
import action.CatalogAction
import ui.base.ViewModelFragment
import components.CatalogHeader
import components.ErrorContent
import components.LoadingContent
import components.SliceItem
import components.TrackNewlyVisibleBanners
import app.viewmodel4.MapViewModelFactory
import app.nav.CatalogFilter
import fr.taltanix.core.delegate.SlicesRedirectionDelegate
import fr.taltanix.core.delegate.slicesRedirection
import talrarix.TalraRixProvider
import intents.SearchIntents
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mapper.toProductType
import app.markers.ViewItemMarker
import navigator.launchIntent
import origin.SearchOrigin
import app.player.ExoPlayerPool
import slices.SlicesAnimatedContent
import state.TalraRixEvent
import games.catalog.TalraRixState
import games.catalog.RefreshAction
import text.AppText
import theme.AppColors
import theme.AppTheme
import app.theme2.ThemedColor
import uimodel.BannerUiModel
import uimodel.WindowSizeType
import uimodel.windowSize
import talrarix.viewmodel.TalraRixViewModel

@ViewItemMarker
class TalraRixFragment : ViewModelFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Resolved lazily on first access, which needs viewModelFactory injected already; touching
     * viewModel before onAttach would fail on the uninitialised lateinit.
     */
    private val viewModel: TalraRixViewModel by viewModels { viewModelFactory }
    private val slicesRedirectionDelegate: SlicesRedirectionDelegate by slicesRedirection()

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
            setContent {
                TalraRixScreen()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and restarted from scratch on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels handling of an earlier event when a newer one arrives.
                    // Only OpenSearch is acted on here; other event types are dropped.
                    viewModel.events.collectLatest { event ->
                        if (event is TalraRixEvent.OpenSearch) {
                            launchIntent(
                                SearchIntents.newIntent(requireContext(), CatalogFilter.ALL, SearchOrigin.CATALOG),
                            )
                        }
                    }
                }
                launch {
                    viewModel.redirections.collectLatest { redirection ->
                        slicesRedirectionDelegate.redirect(redirection)
                    }
                }
            }
        }
        // Runs on every view creation, including when the fragment comes back from the back stack,
        // not only on first creation.
        viewModel.loadCatalog()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the update job is stopped whenever the fragment is paused and the
        // refresh below runs on every resume, including the first.
        viewModel.cancelUpdateJob()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onBackPressed(RefreshAction.DisplayScreen)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun TalraRixScreen() {
        val context = LocalContext.current
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        val currentTime = viewModel.currentTime.collectAsStateWithLifecycle().value
        val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle().value
        val referenceTime = viewModel.referenceTime.collectAsStateWithLifecycle().value
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { viewModel.onBackPressed(RefreshAction.PullToRefresh) },
        )
        // Narrower list on medium and expanded windows
        val listWidthFraction = when (windowSize().widthType) {
            // With 0.8 on a 1000dp-wide window the list is 800dp wide, centred by the Box's
            // TopCenter alignment.
            WindowSizeType.Compact -> 1.0f
            WindowSizeType.Medium, WindowSizeType.Expanded -> 0.8f
        }
        // Set to true on the first Success render and never reset in this screen, so later state
        // changes are animated with contentDisplayed already true.
        var contentDisplayed by remember { mutableStateOf(false) }

        AppTheme {
            SlicesAnimatedContent(
                targetState = uiState,
                contentDisplayed = contentDisplayed,
                label = "TalraRixAnimatedContent",
            ) { targetState ->
                when (targetState.status) {
                    is TalraRixState.Error -> {
                        Column(modifier = Modifier.fillMaxSize()) {
                            ErrorContent(
                                error = targetState.status.error,
                                onRetry = { viewModel.onBackPressed(RefreshAction.Retry) },
                            )
                        }
                    }

                    TalraRixState.Loading -> {
                        LoadingContent()
                    }

                    TalraRixState.Success -> {
                        // Both values live only while the Success branch is composed; switching to
                        // Error or Loading and back starts a fresh map and a fresh player pool.
                        val bannerVisibility = remember { mutableStateMapOf<BannerUiModel, Boolean>() }
                        val playerPool = remember { ExoPlayerPool(context) }
                        contentDisplayed = true
                        // Releases every pooled player when the Success branch leaves composition,
                        // so players do not outlive the list that shows them.
                        DisposableEffect(Unit) {
                            onDispose { playerPool.releaseAll() }
                        }
                        Box(
                            modifier = Modifier
                                .pullRefresh(pullRefreshState)
                                .fillMaxHeight()
                                .fillMaxWidth(),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(listWidthFraction)
                                    .pullRefresh(pullRefreshState),
                                contentPadding = PaddingValues(vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(32.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The header is always the first list item, ahead of all slices.
                                item {
                                    CatalogHeader(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        header = uiState.header,
                                        onClick = { viewModel.onBackPressed(RefreshAction.HeaderClick) },
                                    )
                                }
                                items(targetState.slices) { slice ->
                                    SliceItem(
                                        slice = slice,
                                        bannerVisibility = bannerVisibility,
                                        countdownText = { countdownUIModel ->
                                            viewModel.countdownText(currentTime, countdownUIModel.targetDate)
                                        },
                                        countdown = { countdownUIModel ->
                                            if (currentTime != null &&
                                                countdownUIModel.content.countdown != null &&
                                                !currentTime.isAfter(countdownUIModel.content.countdown!!.endDate)
                                            ) {
                                                countdownUIModel.content.countdown?.let {
                                                    viewModel.refreshCountdown(currentTime, it)
                                                }
                                            } else {
                                                null
                                            }
                                        },
                                        player = { uuid -> playerPool.getPlayer(uuid) },
                                        mediaSource = viewModel.mediaSource,
                                        referenceTime = referenceTime,
                                        onBannerClick = { banner, redirectionType ->
                                            slicesRedirectionDelegate.actionFor(banner, redirectionType)?.let {
                                                viewModel.onAction(it)
                                            }
                                        },
                                        onRouteClick = { route, trackingData ->
                                            viewModel.onAction(CatalogAction.OpenRoute(route, trackingData))
                                        },
                                        onGameClick = { gameType, gameCode, offerCode ->
                                            viewModel.onAction(
                                                CatalogAction.OpenGame(gameType.toProductType(), gameCode, offerCode),
                                            )
                                        },
                                    )
                                }
                                // The footer row is added only when a footer is present; otherwise
                                // the list ends with the last slice.
                                uiState.footer?.let { footer ->
                                    item {
                                        Row(
                                            modifier = Modifier
                                                .padding(horizontal = 16.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Center,
                                        ) {
                                            AppText(
                                                text = footer.asString(),
                                                color = ThemedColor(AppColors.lightText, AppColors.darkText).resolve(),
                                                fontSize = 10.sp,
                                                fontWeight = FontWeight.Normal,
                                                lineHeight = 13.sp,
                                            )
                                        }
                                    }
                                }
                            }
                            // Declared after the list so it is drawn on top of it inside the Box.
                            PullRefreshIndicator(refreshing = isRefreshing, state = pullRefreshState)
                            // Shares bannerVisibility with every SliceItem, which fill it in; the
                            // callback receives only banners that just became visible and sends
                            // their impression data in one BannersViewed action.
                            TrackNewlyVisibleBanners(bannerVisibility) { newlyVisibleItems ->
                                viewModel.onAction(
                                    CatalogAction.BannersViewed(newlyVisibleItems.map { it.impressionData }),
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
