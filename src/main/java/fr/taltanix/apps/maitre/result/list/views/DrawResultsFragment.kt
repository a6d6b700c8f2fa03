/*
 * Shows draw results as a Compose screen inside a fragment, with pull-to-refresh. onAttach injects
 * the factory that builds DrawResultsViewModel. That view model's flows feed the composable, and
 * user actions go back to it through onEvent. After the view is created, two coroutines run while
 * the view is at least STARTED: one opens the history or details activity for each game selection,
 * and the other hands view model events to the redirection delegate. onResume sends DisplayScreen,
 * and onViewCreated ends by calling initResults.
 */
package fr.taltanix.apps.maitre.result.list.views

import app.home.action.ClickAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.markers.ViewItemMarker
import ui.base.ViewModelFragment
import app.banner.rememberWindowSize
import app.slices.RedirectionNavigatorFactory
import rp.ResultsComponentProvider
import resultlist.DrawResultsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.obrafen.DrawSelection
import app.obrafen.Destination as UIEvent
import telberex.DrawResultDetailsIntentFactory
import telberex.DrawResultsHistoryIntentFactory
import app.results.views.DrawResultsScreen
import theme.AppTheme
import theme.GameThemeProvider
import app.viewmodel4.MapViewModelFactory

/**
 * The fragment keeps no screen state of its own; everything shown comes from the view model's
 * flows, and both fields below are filled in during onAttach.
 */
@ViewItemMarker
class DrawResultsFragment : ViewModelFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Created lazily on first read through viewModelFactory and scoped to the fragment, so every
     * access returns the same instance.
     */
    private val viewModel: DrawResultsViewModel by viewModels { viewModelFactory }

    /**
     * The same delegate turns banner clicks into view model events and also handles the events the
     * view model emits, so it sits on both sides of the event loop.
     */
    private val slicesRedirectionDelegate by RedirectionNavigatorFactory.provide()

    /**
     * Injection must finish here, before anything reads viewModel, because the factory behind it
     * is lateinit. The cast throws ClassCastException if the Application does not implement
     * ResultsComponentProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as ResultsComponentProvider).getResultsComponent().inject(this)
    }

    /**
     * The pull-to-refresh state, modifier and indicator are marked experimental in Material, which
     * is why the opt-in is needed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This one value drives both the pull state and the indicator, so they stay in
                    // step; it reads false until the flow first emits.
                    val isRefreshing by viewModel.getSwipeRefreshingFlow().collectAsStateWithLifecycle(initialValue = false)

                    // These calls take no initial value, which requires StateFlows, and collection
                    // pauses whenever the view lifecycle drops below STARTED.
                    val combinedUiState = viewModel.combinedUiState.collectAsStateWithLifecycle().value
                    val mainState = viewModel.getMainStateFlow().collectAsStateWithLifecycle().value
                    val currentDate = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
                    // This value is passed to the screen as endAt.
                    val obteVikAmount = viewModel.getObteVikAmountFlow().collectAsStateWithLifecycle().value

                    // A pull only sends SwipeRefresh; the spinner keeps going until the refreshing
                    // flow emits false again.
                    val pullRefreshState =
                        rememberPullRefreshState(isRefreshing, onRefresh = {
                            viewModel.onEvent(UIEvent.SwipeRefresh)
                        })
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .pullRefresh(pullRefreshState),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // Click callbacks wrap their arguments in events for onEvent. The
                        // countdown lambdas instead return computed values: remainingTime gives
                        // null when the model has no endAt or no current date is known yet, and
                        // otherwise asks computeCountdown with both values.
                        DrawResultsScreen(
                            uiState = combinedUiState,
                            slicesUIState = mainState,
                            onEvent = viewModel::onEvent,
                            gameTheme = { gameThemeProvider.getDrawGameTheme(it) },
                            windowSize = rememberWindowSize(),
                            onTileClick = { route, trackingData ->
                                viewModel.onEvent(
                                    ClickAction.TileClick(
                                        route, trackingData
                                    )
                                )
                            },
                            onTileLongClick = { gameType, gameCode, offerCode ->
                                viewModel.onEvent(
                                    ClickAction.TileLongClick(
                                        gameType,
                                        gameCode,
                                        offerCode
                                    )
                                )
                            },
                            onBannerClick = { banner, redirectionType ->
                                slicesRedirectionDelegate.toRedirection(
                                    banner,
                                    redirectionType
                                )?.let {
                                    // When toRedirection returns null, the banner click is dropped
                                    // and no event is sent.
                                    viewModel.onEvent(it)
                                }
                            },
                            remainingTime = { countdownUIModel ->
                                countdownUIModel.endAt?.let { endAt ->
                                    currentDate?.let { viewModel.computeCountdown(it, endAt) }
                                }
                            },
                            remainingTimeCells = { uiModel ->
                                if (currentDate != null && uiModel.eventTemplateUIModel.countdownTimer != null) {
                                    // The null check above cannot smart-cast a property of another
                                    // object, so let reads countdownTimer again. This branch only runs
                                    // when both values were non-null.
                                    uiModel.eventTemplateUIModel.countdownTimer?.let { cells ->
                                        viewModel.updateCountdown(currentDate, cells)
                                    }
                                } else {
                                    // Without a current date or a countdown timer, the screen gets
                                    // null in place of the cells.
                                    null
                                }
                            },
                            endAt = obteVikAmount,
                            mediaSourceFactory = viewModel.mediaSourceFactory
                        )
                        // Placed after the screen in the Box so it is drawn on top of it, pinned
                        // to the top center.
                        PullRefreshIndicator(
                            isRefreshing,
                            pullRefreshState,
                            Modifier.align(Alignment.TopCenter)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including each return from the history or details activity opened
        // below.
        viewModel.onEvent(UIEvent.DisplayScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle starts both collectors when the view reaches STARTED and cancels them
        // when it falls below, then restarts them on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // With collectLatest, a new selection cancels any unfinished handling of the
                    // previous one.
                    viewModel.getGameSelectionFlow().collectLatest {
                        when (it) {
                            is DrawSelection.History -> {
                                // Refreshing is stopped before leaving so the indicator is not
                                // left active behind the new activity.
                                viewModel.onEvent(UIEvent.StopSwipeRefresh)
                                startActivity(
                                    DrawResultsHistoryIntentFactory.createDrawResultsHistoryIntent(
                                        context = requireContext(),
                                        gameType = it.gameType
                                    ).toIntent()
                                )
                            }

                            is DrawSelection.Details -> {
                                // Same as for history: refreshing stops first, then the details
                                // activity opens with the draw id and game type.
                                viewModel.onEvent(UIEvent.StopSwipeRefresh)
                                startActivity(
                                    DrawResultDetailsIntentFactory.createDrawResultDetailsIntent(
                                        context = requireContext(),
                                        id = it.id,
                                        gameType = it.gameType
                                    ).toIntent()
                                )
                            }

                            else -> {}
                        }
                    }
                }
                launch {
                    // Each view model event goes to the redirection delegate; a newer event
                    // cancels any unfinished handling of the previous one.
                    viewModel.events.collectLatest {
                        slicesRedirectionDelegate.handleRedirection(it)
                    }
                }
            }
        }
        // Runs right away in onViewCreated, while the view lifecycle is still below STARTED, so
        // both collectors above begin only after this call.
        viewModel.initResults()
    }
}
