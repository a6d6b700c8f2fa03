/*
 * Holds the current slices and their ids, turns them into page content, converts click actions
 * into open actions, and runs a ticking current date for countdowns. scope must be assigned before
 * onEvent or setCountdownActive(true) is called, since both launch coroutines in it. Clicks are
 * emitted on events as OpenAction values of the kind RedirectionNavigator.handleRedirection
 * accepts. currentDateFlow stays null until the date job first emits.
 */
package app.slices

import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerSliceModel
import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.betting.model.GameType
import app.content.model.PageContent
import countdown.mapper.CountdownMapper
import countdown.mapper.TimeCellMapper
import app.ext2.hasEnabledItem
import app.home.action.ClickAction
import app.home.action.OpenAction
import app.home.ext.SliceValidator
import app.home.mapper.LegalMentionsTextMapper
import app.home.mapper.SliceModelMapper
import app.util.GetCurrentDateFlowUseCase
import app.variation.model.Destination
import app.variations.UpdateSlicesUseCase
import fr.taltanix.domain.slices.model.Slice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.OffsetDateTime

class SlicesViewModelDelegateImpl(
    override val sliceModelMapper: SliceModelMapper,
    override val legalMentionsMapper: LegalMentionsTextMapper,
    override val updateSlicesUseCase: UpdateSlicesUseCase,
    private val getCurrentDateFlowUseCase: GetCurrentDateFlowUseCase,
    private val countDownTimerModelMapper: CountdownMapper,
    private val eventCountdownTimerMapper: TimeCellMapper,
    override val mediaSourceFactory: MediaSource.Factory
) : SlicesViewModelDelegate {

    /**
     * lateinit, so reading it before assignment throws instead of launching anything.
     */
    override lateinit var scope: CoroutineScope
    /**
     * Non-null while the date collection runs; this guard keeps a second start from launching a
     * duplicate collector.
     */
    private var currentDateJob: Job? = null
    override var slices: List<Slice> = emptyList()
    override var sliceIds: List<String> = emptyList()
    private val currentDateState = MutableStateFlow<OffsetDateTime?>(null)
    override val currentDateFlow: StateFlow<OffsetDateTime?> = currentDateState.asStateFlow()
    /**
     * With the default replay of zero, an event emitted while nobody collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val mutableEvents = MutableSharedFlow<OpenAction>()

    override val events: SharedFlow<OpenAction> = mutableEvents.asSharedFlow()


    override fun computeCountdown(start: OffsetDateTime, end: OffsetDateTime): TextUIModel? =
        countDownTimerModelMapper.formatBetween(start, end)

    override fun updateSlices(slices: List<BannerSliceModel>) {
        // Starts the date job when hasEnabledItem reports an enabled slice item, and stops it
        // otherwise.
        setCountdownActive(slices.hasEnabledItem())
    }

    override suspend fun loadPageContent(
        pageType: Destination,
        allowBannerEventFullWidth: Boolean
    ): PageContent? {
        // Both checks must pass: an empty list, or one rejected by SliceValidator, returns null
        // without calling the use case.
        if (slices.isNotEmpty() && SliceValidator.isValid(slices)) {
            return updateSlicesUseCase.invoke(
                slices, sliceIds, pageType
            )
        }
        return null
    }

    override fun setCountdownActive(hasCountdown: Boolean) {
        if (hasCountdown) {
            startCurrentDateJob()
        } else {
            stopCurrentDateJob()
        }
    }

    private fun startCurrentDateJob() {
        // A repeated start while a job exists is a no-op, so consecutive true values never stack
        // collectors.
        if (currentDateJob != null) {
            return
        }

        currentDateJob = scope.launch {
            getCurrentDateFlowUseCase.execute().collect { currentDate ->
                currentDateState.update { currentDate }
            }
        }
    }

    private fun stopCurrentDateJob() {
        // Clearing the field lets a later start launch a fresh job; the last emitted date stays in
        // currentDateState.
        currentDateJob?.cancel()
        currentDateJob = null
    }

    override fun onEvent(
        event: ClickAction,
    ) {
        // Each event runs in its own coroutine, so onEvent returns at once even when emit
        // suspends.
        scope.launch {
            // BannerClick, BannerObteVikClick and TileClick all become OpenCrossSellItem;
            // DisplayBanner is ignored.
            when (event) {
                is ClickAction.BannerClick -> emitRoute(event.route)
                is ClickAction.BannerObteVikClick -> emitRoute(event.route)

                is ClickAction.BannerQuickFlashClick -> emitGameType(event.gameType)

                is ClickAction.TileClick -> emitRouteEvent(event.route)
                is ClickAction.TileLongClick -> emitBetGame(
                    gameType = event.gameType,
                    gameCode = event.gameCode,
                    offerCode = event.offerCode
                )
                is ClickAction.DisplayBanner -> Unit
            }
        }
    }

    private suspend fun emitRoute(route: String) {
        mutableEvents.emit(
            OpenAction.OpenCrossSellItem(
                route = route,
            )
        )
    }


    private suspend fun emitRouteEvent(route: String) {
        mutableEvents.emit(
            OpenAction.OpenCrossSellItem(
                route = route,
            )
        )
    }

    private suspend fun emitGameType(gameType: GameType) {
        mutableEvents.emit(
            OpenAction.OpenQuickFlash(
                gameType = gameType,
            )
        )
    }

    private suspend fun emitBetGame(
        gameType: GameType,
        gameCode: String,
        offerCode: String
    ) {
        // TileLongClick is the only click that reaches the game routing screen, keeping its game
        // and offer codes.
        mutableEvents.emit(
            OpenAction.OpenDaldeRel(
                gameType = gameType,
                gameCode = gameCode,
                offerCode = offerCode
            )
        )
    }


    /**
     * Only hasRemainingTime and timeCells change; copy keeps every other field of the model.
     */
    override fun updateCountdown(
        currentDate: OffsetDateTime,
        uiModel: TimeCellsUIModel,
    ): TimeCellsUIModel {

        // When now equals or passes the end date, before is false and the cells are built from 0,
        // so the countdown shows zero instead of a negative time.
        val before = currentDate.isBefore(uiModel.endDate)
        val diff = when {
            before -> eventCountdownTimerMapper.diffMillis(currentDate, uiModel.endDate)
            else -> 0L
        }

        return uiModel.copy(
            hasRemainingTime = before,
            timeCells = eventCountdownTimerMapper.toTimeCells(diff)

        )
    }

}
