/*
 * Loads a receipt by ticket number, turns a valid bet into a detail UI model and publishes it
 * through uiState as loading, success or error. updateReceipt has to run first. It stores the bet
 * in selectedBet and combines three flows: multiples, draw results and favorites. Each of these
 * results is cached in its own MutableStateFlow. toggleFavorite, updateReceiptWithMatching,
 * getDrawResultPreview and the help-layer and recap methods then read those cached values instead
 * of refetching the ticket. Every rebuild goes through receiptDetailModelMapper.toUiModel, passing
 * the grid of the draw whose id equals ticketNumber as the matching grid.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.mainDrawGameType
import app.bet.grid3.DrawResultMapper
import app.bet.mapping.BetMapper
import app.betinfo.GetHelpLayerTextUseCase
import app.betinfo.GetTicketUseCase
import app.dortabex.DortaBexErrorMapper
import app.draw.usecase.GetDrawResultByIdsUseCase
import app.feature.StartDateFeatureUseCase
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.lottery.BetType
import bet.config.BetConfigTypeUseCase
import bet.detail.model.Result2
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import bet.favorite.usecase.ToggleFavoriteUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.AppLogger
import lottery.draw.BaseDrawResult
import lottery.draw.util.DrawUtils
import lottery.drawutil.current
import receipt.ReceiptActionMapper
import receipt.ReceiptDetailMapper
import receiptdetail.ReceiptDetailUiModel
import app.bet.convert.gameType
import app.bet.mapping2.toProductType
import ui.bet.DrawResultPreviewUIModel
import java.io.InvalidObjectException

/**
 * Holds the receipt screen's state across configuration changes; all asynchronous work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
internal class ReceiptDetailsViewModel(
    private val ticketUseCase: GetTicketUseCase,
    private val multiplesUseCase: BetConfigTypeUseCase,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase,
    private val receiptDetailModelMapper: ReceiptDetailMapper,
    private val drawResultPreviewUseCase: GetDrawResultByIdsUseCase,
    private val drawResultPreviewModelMapper: DrawResultMapper,
    private val receiptDetailsErrorModelMapper: DortaBexErrorMapper,
    private val betToCommonMapper: BetMapper,
    private val getBetHelpLayerUseCase: GetHelpLayerTextUseCase,
    private val trackingModelMapper: ReceiptActionMapper,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
) : ViewModel() {

    /**
     * Starts as Loading and is only written by this class; it stays Loading until updateReceipt
     * produces a result.
     */
    private val state: MutableStateFlow<ReceiptDetailsState> = MutableStateFlow(ReceiptDetailsState.Loading)
    val uiState: StateFlow<ReceiptDetailsState> = state.asStateFlow()
    /**
     * Stays null until updateReceipt receives a BetValid; methods that need a bet return early or
     * yield null while it is null.
     */
    val selectedBet: MutableStateFlow<BetResult.BetValid?> = MutableStateFlow(null)
    /**
     * Written together with multiples and favorites on each emission of the combine in
     * handleBetValidResponse.
     */
    val drawResultPreviews: MutableStateFlow<List<BaseDrawResult>?> = MutableStateFlow(null)
    val multiples: MutableStateFlow<List<BetType>?> = MutableStateFlow(null)
    val favorites: MutableStateFlow<List<Boolean>> = MutableStateFlow(emptyList())

    // Id of the draw result currently selected in the receipt.
    val ticketNumber: MutableStateFlow<String?> = MutableStateFlow(null)

    fun isKeno2025Enabled() = isKeno2025EnabledUseCase.isStartDateReached()

    /**
     * Yields null when no valid bet has been loaded yet.
     */
    fun getBetRecapDemat(): KNBetRecapDemat? = selectedBet.value?.let { betToCommonMapper.toRecapDemat(it.bet, false) }

    fun getBetHelpLayerLabel(id: BetHelpLayerType): String? = getBetHelpLayerUseCase.getHelpLayerText(id)

    fun trackBetHelpLayerClick(id: BetHelpLayerType) {
        selectedBet.value?.let { trackingModelMapper.mapHelpLayer(id, it.bet) }
    }

    /**
     * index must lie within the selected bet's grids, or the grids lookup throws.
     */
    fun toggleFavorite(index: Int) {
        viewModelScope.launch {
            val selectedBetValue = selectedBet.value ?: return@launch
            val selectedGrid = selectedBetValue.bet.grids[index]
            // The tracking below receives the negation of this result.
            val wasFavorite = toggleFavoriteUseCase(selectedGrid)
            // Recomputes the flag for every grid rather than flipping one entry; mapNotNull drops
            // grids whose check returns null, so the list can be shorter than grids, as in
            // fetchFavorites.
            val favorites = selectedBetValue
                .bet
                .grids
                .mapNotNull {
                    isFavoriteAvailableForGameTypeUseCase.execute(it)
                        .first()
                }

            this@ReceiptDetailsViewModel.favorites.value = favorites

            // Relies on handleBetValidResponse having cached the multiples at least once before a
            // favorite is toggled.
            val multiples = multiples.value!!
            val selectedDrawResults = drawResultPreviews.value
            // Reuses the draw currently selected through ticketNumber, so the rebuilt model keeps
            // the same matching grid.
            val selectedDraw = selectedDrawResults?.find { it.id == ticketNumber.value }

            val currentUIState = receiptDetailModelMapper.toUiModel(
                betValid = selectedBetValue,
                multiples = multiples,
                isGridFavorite = favorites,
                drawsResults = selectedDrawResults,
                matchingGrid = selectedDraw?.grid,
            )
            val toggleFavoriteTrackingAction = trackingModelMapper.mapAddFavorite(
                isFavorite = !wasFavorite,
                bet = selectedBetValue.bet,
            )

            // The mapper may return no action; when one exists it runs before the new success
            // state is emitted.
            toggleFavoriteTrackingAction?.invoke()

            state.emit(ReceiptDetailsState.ReceiptDetailsSuccess(currentUIState))
        }
    }

    /**
     * A Success holding neither BetValid nor BetInvalid emits nothing, so the state stays as it
     * was.
     */
    fun updateReceipt(ticketNumber: String) {
        viewModelScope.launch {
            when (val ticketDetail = ticketUseCase(ticketNumber)) {
                is Result2.Success -> {
                    val bet = ticketDetail.value
                    if (bet is BetResult.BetValid) {
                        // Set before collecting so the other methods can already read the bet
                        // while the combined flows load.
                        selectedBet.value = bet
                        handleBetValidResponse(bet)
                            .catch {
                                AppLogger.withTag(TAG).error(it, "Erreur à l'ouverture du reçu")
                                val error = receiptDetailsErrorModelMapper.mapDortaBexError(
                                    dortaBexError = DortaBexError(DortaBexErrorType.GENERIC),
                                )
                                error.screenTracking.invoke()
                                state.emit(ReceiptDetailsState.ReceiptDetailsError(error))
                            }
                            .collect {
                                it.screenTracking.invoke()
                                state.emit(ReceiptDetailsState.ReceiptDetailsSuccess(it))
                            }
                    } else if (bet is BetResult.BetInvalid) {
                        val error = receiptDetailsErrorModelMapper.mapInvalidBetState(bet)
                        error.screenTracking.invoke()
                        state.emit(ReceiptDetailsState.ReceiptDetailsError(error))
                    }
                }

                is Result2.Error -> {
                    // A missing error object falls back to the GENERIC type; unlike the branches
                    // above, this branch and Pending fire no screen tracking.
                    val error = ticketDetail.error ?: DortaBexError(DortaBexErrorType.GENERIC)
                    val receiptUIModel = receiptDetailsErrorModelMapper.mapDortaBexError(error)
                    state.emit(ReceiptDetailsState.ReceiptDetailsError(receiptUIModel))
                }

                is Result2.Pending -> {
                    val error = receiptDetailsErrorModelMapper.mapDortaBexError(
                        dortaBexError = DortaBexError(DortaBexErrorType.GENERIC),
                    )
                    state.emit(ReceiptDetailsState.ReceiptDetailsError(error))
                }
            }
        }
    }

    fun updateReceiptWithMatching(drawResultId: String) {
        viewModelScope.launch {
            // Stored before the early return, so a later toggleFavorite still matches this draw.
            ticketNumber.value = drawResultId
            val selectedBetValue = selectedBet.value
            val multiplesValue = multiples.value
            // Does nothing until handleBetValidResponse has cached the multiples.
            if (selectedBetValue == null || multiplesValue == null) return@launch

            val selectedDrawResults = drawResultPreviews.value
            val selectedDraw = selectedDrawResults?.find { it.id == drawResultId }

            val currentUIState = receiptDetailModelMapper.toUiModel(
                betValid = selectedBetValue,
                multiples = multiplesValue,
                isGridFavorite = favorites.value,
                drawsResults = selectedDrawResults,
                matchingGrid = selectedDraw?.grid,
            )

            state.emit(ReceiptDetailsState.ReceiptDetailsSuccess(currentUIState))
        }
    }

    /**
     * Sorts by plannedAt, newest first (planned at 1, 3, 2 gives 3, 2, 1), then keeps only
     * previewable draws. When there is no bet, no cached results or nothing previewable, the flow
     * completes without emitting.
     */
    suspend fun getDrawResultPreview(): Flow<DrawResultPreviewUIModel> = flow {
        val calendarsSelectedByOldest = drawResultPreviews.value
            ?.sortedByDescending { it.plannedAt }
            ?.filter { DrawUtils.isPreviewable(it) }
        val bet = selectedBet.value

        if (bet != null && calendarsSelectedByOldest != null && calendarsSelectedByOldest.isNotEmpty()) {
            val drawResultPreviewModel = drawResultPreviewModelMapper.mapDrawResults(
                gameType = bet.bet.mainDrawGameType,
                drawResults = calendarsSelectedByOldest,
            )
            drawResultPreviewModel.screenTracking.invoke()

            emit(drawResultPreviewModel)
        }
    }

    /**
     * combine emits only after each of the three flows has emitted once. Each flow emits a single
     * value, so this normally yields one model. Draw results and favorites recover from their own
     * errors, while a multiples failure propagates to updateReceipt's catch.
     */
    private suspend fun handleBetValidResponse(betValid: BetResult.BetValid): Flow<ReceiptDetailUiModel> = combine(
        fetchMultiples(betValid.bet),
        fetchDrawResults(betValid.bet),
        fetchFavorites(betValid.bet),
    ) { multiples, results, favorites ->
        drawResultPreviews.value = results
        this@ReceiptDetailsViewModel.multiples.value = multiples
        this@ReceiptDetailsViewModel.favorites.value = favorites

        // The initial selection is the first draw returned by current(); with no results both ids
        // are null and toUiModel gets no matching grid.
        val selectedDrawId = results?.current()?.firstOrNull()?.id
        val selectedDrawResults = results?.find { it.id == selectedDrawId }
        ticketNumber.value = selectedDrawId

        receiptDetailModelMapper.toUiModel(
            betValid = betValid,
            multiples = multiples,
            isGridFavorite = favorites,
            drawsResults = results,
            matchingGrid = selectedDrawResults?.grid,
        )
    }

    /**
     * Any non-Success result or thrown exception becomes a null emission, so draw results never
     * fail the combine.
     */
    fun fetchDrawResults(bet: Bet): Flow<List<BaseDrawResult>?> = flow {
        val gameType = bet.mainDrawGameType
        val drawIds = bet.draws.map { it.id }
        val result = drawResultPreviewUseCase.execute(gameType, drawIds)
        if (result is Result2.Success) {
            emit(result.value)
        } else {
            emit(null)
        }
    }
        .catch {
            AppLogger.withTag(TAG).warn(it, "Erreur de récupération des résultats dans le reçu")
            emit(null)
        }

    suspend fun fetchFavorites(bet: Bet): Flow<List<Boolean>> = flow<List<Boolean>> {
        // Grids whose check returns null are skipped, so the list may be shorter than grids.
        val favorites = mutableListOf<Boolean>()
        bet.grids.forEach {
            val favorite = isFavoriteAvailableForGameTypeUseCase.execute(it).first()
            if (favorite != null) {
                favorites.add(favorite)
            }
        }
        emit(favorites)
    }
        .catch {
            AppLogger.withTag(TAG).warn(it, "Erreur de récupération des grilles favorites dans le reçu")
            // Falls back to one false per grid, so three grids give [false, false, false].
            emit(List(bet.grids.size) { false })
        }

    suspend fun fetchMultiples(bet: Bet): Flow<List<BetType>> = flow {
        // A game type with no product type yields an empty list without calling the config use
        // case.
        val game = bet.gameType.toProductType()
        if (game == null) {
            emit(emptyList())
            return@flow
        }
        // Any non-Success result throws, which fails the whole combined flow in
        // handleBetValidResponse.
        when (val result = multiplesUseCase.getBetConfigTypes(game)) {
            is Result2.Success -> emit(result.value)
            else -> throw InvalidObjectException("Tableau des multiples en erreur")
        }
    }

    companion object {
        private const val TAG = "ReceiptDetailsViewModel"
    }
}
