/*
 * Publishes a connection state for the statistics home screen and turns UI navigation actions into
 * one-shot navigation events, with tracking calls along the way. initStatistics collects the user
 * flow. A non-null user cancels any earlier load and starts a new one that builds game statistics,
 * maps them by GameType and publishes Connected. A null user cancels the load and publishes
 * Disconnected. onEvent maps each NavigationEvent to a HomeNavigationEvent on a shared flow,
 * running a tracker first for login, registration and game selection. Purse amount members come
 * from the delegated PurseAmountSource.
 */
package statistics.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.GameCardUIModel
import app.session3.GetUserFlowUseCase
import app.slices.PurseAmountSource
import game.mapping2.toCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lottery.statistics.GameType
import statistics.GameStatisticsBuilder
import statistics.home.ConnectionState
import statistics.home.HomeNavigationEvent
import statistics.home.NavigationEvent
import statistics.home.StatisticsGameHomeModel
import statistics.tracking.GameStatisticsMapper
import statistics.tracking.StatisticsHomeTracker

class StatisticsHomeViewModel(
    purseViewModelDelegate: PurseAmountSource,
    private val getUserUseCase: GetUserFlowUseCase,
    private val useCase: GameStatisticsBuilder,
    private val mapper: GameStatisticsMapper,
    private val trackingMapper: StatisticsHomeTracker
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    /**
     * Stays Disconnected until a non-null user emission leads to a finished statistics load.
     */
    private val uiStateFlow: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.Disconnected)

    val state: StateFlow<ConnectionState>
        get() = uiStateFlow

    private val eventsFlow = MutableSharedFlow<HomeNavigationEvent>()

    /**
     * Holds the current connected load so that a newer user emission can cancel it.
     */
    private var statisticsJob: Job? = null

    fun initStatistics() {
        viewModelScope.launch {
            // This collector runs for the life of viewModelScope, so each later user change runs
            // the matching branch again.
            getUserUseCase().collect { user ->
                if (user != null) {
                    initStatisticsConnected()
                } else {
                    initStatisticsDisconnected()
                }
            }
        }
    }

    private fun initStatisticsConnected() {
        // Cancelling first means that when the user flow emits twice in quick succession, only the
        // latest load can publish.
        statisticsJob?.cancel()
        statisticsJob = viewModelScope.launch {
            val gameStatistics: List<StatisticsGameHomeModel> = useCase.getGameStatistics()
            val mappedMap: Map<GameType, GameCardUIModel> =
                mapper.mapGamesToStatistics(gameStatistics)

            // Throws if the job was cancelled during the load or mapping, for example by a logout,
            // so stale Connected data cannot overwrite Disconnected.
            ensureActive()
            uiStateFlow.update { ConnectionState.Connected(mappedMap) }
        }
    }

    private fun initStatisticsDisconnected() {
        // Stops an in-flight connected load from publishing after the user is gone.
        statisticsJob?.cancel()
        viewModelScope.launch {
            uiStateFlow.update { ConnectionState.Disconnected }
        }
    }

    /**
     * With default MutableSharedFlow settings (no replay, no buffer), emit waits for active
     * collectors, and events emitted while nothing collects are lost.
     */
    val events: SharedFlow<HomeNavigationEvent>
        get() = eventsFlow.asSharedFlow()


    private suspend fun emitPurseEvent() = eventsFlow.emit(HomeNavigationEvent.BackEvent)

    private suspend fun emitSecondAction() {
        trackEventB()
        eventsFlow.emit(HomeNavigationEvent.LoginEvent)
    }

    private suspend fun emitGameType(gameType: GameType) {
        trackGameSelected(gameType)
        eventsFlow.emit(HomeNavigationEvent.OpenDetailsEvent(gameType))
    }

    private suspend fun emitThirdEvent() = eventsFlow.emit(HomeNavigationEvent.PurseEvent)

    private suspend fun emitFourthEvent() {
        trackEventC()
        eventsFlow.emit(HomeNavigationEvent.RegisterEvent)
    }

    /**
     * The tracker returns a function, and invoke sends the event; the game type is first turned
     * into a category.
     */
    private fun trackGameSelected(gameType: GameType) = trackingMapper.trackOpenDetail(
        gameType.toCategory()
    ).invoke()

    private fun trackEventB() = trackingMapper.trackOpenLogin().invoke()
    private fun trackEventC() = trackingMapper.trackOpenRegistration().invoke()
    private fun trackEventD() = trackingMapper.trackView().invoke()

    /**
     * Each action gets its own coroutine, so an emit that is waiting on collectors does not block
     * the caller.
     */
    fun onEvent(event: NavigationEvent) {
        viewModelScope.launch {
            when (event) {
                is NavigationEvent.OpenDetailsAction -> emitGameType(event.gameType)
                NavigationEvent.BackAction -> emitPurseEvent()
                NavigationEvent.LoginAction -> emitSecondAction()
                NavigationEvent.PurseAction -> emitThirdEvent()
                NavigationEvent.RegisterAction -> emitFourthEvent()
                // This action only tracks the screen view and emits no navigation event.
                NavigationEvent.DisplayScreenAction -> trackEventD()
            }
        }
    }
}
