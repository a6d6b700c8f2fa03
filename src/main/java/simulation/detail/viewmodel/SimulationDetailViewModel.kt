/*
 * Drives a simulation detail screen by turning one stored bet grid into an estimated-winnings
 * result and a favorite state, published through uiStateFlow as Loading, Success or Error.
 * initSimulationDetail must run first, because it sets the lateinit fields and starts the load on
 * the IO dispatcher. That load combines the winnings flow with the favorite-availability flow and
 * maps the first winnings entry into the UI model. onEvent turns screen steps into tracking calls,
 * a reload, or one-shot navigation routes on events. onFavoriteClick adds or removes the grid as a
 * favorite and rewrites the Success state in place.
 */
package simulation.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.toMainDrawGameType
import app.bet.convert.toLotteryGame as toSnGameType
import app.banner.ErrorUIModel
import app.game.model.GameKind
import app.service.factory.SimulationDetailMapper
import app.service.factory.SimulationDetailTracking
import app.service.factory.SimulationDrawResultMapper
import app.session3.GetUserPurseAmountUseCase
import app.uistate.UiState
import bet.detail.model.Result2
import bet.favorite.usecase.AddGridToFavoriteListUseCase
import bet.favorite.usecase.DeleteFavoriteWithBetGridUseCase
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import bet.grid.storage.ExemptionPolicy
import core.dispatchers.CoroutineDispatchers
import app.errors.ErrorDefaults
import estimation.GetEstimatedWinningsUseCase
import app.banner.ProfitHeaderUIModel
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationDetailsParameters
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import lottery.draw.BaseDrawResult
import signupflow.FlowRoute
import signupflow.FlowStep
import simulation.SimulationUIModel
import ui.bet.DrawResultPreviewLightUIModel
import winnings.model.EstimatedWinnings

class SimulationDetailViewModel(
    private val mapper: SimulationDetailMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val drawResultPreviewModelMapper: SimulationDrawResultMapper,
    private val trackingMapper: SimulationDetailTracking,
    private val getValleTroUseCase: GetEstimatedWinningsUseCase,
    private val addGridToFavoriteListUseCase: AddGridToFavoriteListUseCase,
    private val deleteFavoriteWithBetGridUseCase: DeleteFavoriteWithBetGridUseCase,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase,
    private val isSignUpInducingEnabledUseCase: ExemptionPolicy,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
) : ViewModel() {

    /**
     * Set only by initSimulationDetail; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameType: GameKind
    private lateinit var simulationDetailsParameters: SimulationDetailsParameters
    val userPurseAmount: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()

    /**
     * Starts as Loading and stays so until the combined load emits Success or the winnings fetch
     * fails with Error.
     */
    private val uiState: MutableStateFlow<UiState<*>> = MutableStateFlow(UiState.Loading)
    val uiStateFlow: StateFlow<UiState<*>> = uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for current collectors, and a route emitted while
     * nothing collects is lost.
     */
    private val _events: MutableSharedFlow<FlowRoute> = MutableSharedFlow()
    val events: SharedFlow<FlowRoute> = _events.asSharedFlow()

    /**
     * Null until the first successful load stores that simulation's draw result.
     */
    val headerState: MutableStateFlow<BaseDrawResult?> = MutableStateFlow(null)
    private val winningsState: MutableStateFlow<EstimatedWinnings?> = MutableStateFlow(null)

    /**
     * Returns null until headerState is filled; otherwise it maps the stored draw result with the
     * game type converted to its main draw type.
     */
    fun createProfitHeaderModel(): DrawResultPreviewLightUIModel? =
        headerState.value?.let { sim -> drawResultPreviewModelMapper.toUiModel(gameType.toMainDrawGameType(), sim) }

    /**
     * The flow is cold, so simulationDetailsParameters is read only when combine collects it,
     * after initSimulationDetail has assigned it.
     */
    private suspend fun loadValleTro(): Flow<List<EstimatedWinnings>> = flow {
        val parameters: SimulationDetailsParameters = simulationDetailsParameters
        val drawTime: OffsetDateTime = parameters.creation.date
        val drawId: String? = parameters.creation.intradayDrawNumber
        // The use case receives a list, so the single grid is wrapped as a one-element list.
        val grid: List<BetGrid> = listOf(element = parameters.grid)
        val simulationType: MainDrawGameType = parameters.creation.gameType
        // Only Success emits; any other result throws, and the catch in initSimulationDetail turns
        // that into the Error state.
        when (val result = getValleTroUseCase.getValleTro(
            drawTime = drawTime,
            drawId = drawId,
            grids = grid,
            simulationType = simulationType
        )) {
            is Result2.Success -> emit(result.value)
            else -> throw Exception("Simulation indisponible")
        }
    }

    fun initSimulationDetail(
        gameType: GameKind,
        simulationDetailsParameters: SimulationDetailsParameters
    ) {
        this.gameType = gameType
        this.simulationDetailsParameters = simulationDetailsParameters
        viewModelScope.launch(context = coroutineContextProvider.ioDispatcher) {
            // combine emits only after both flows have emitted, so once the winnings flow fails
            // and completes empty, collect never runs and Error remains the state.
            combine(
                loadValleTro()
                    .catch { ex: Throwable ->
                        uiState.emit(
                            UiState.Error(
                                ErrorUIModel(
                                    title = ErrorDefaults.TITLE,
                                    buttonDescription = ErrorDefaults.BUTTON_DESCRIPTION
                                )
                            )
                        )
                        // The failure is logged after the Error state is published.
                        AppLogger.tag("SimulationDetailVM")
                            .error(ex, "Erreur de récupération de la simulation")
                    },

                isFavoriteAvailableForGameTypeUseCase.execute(
                    betGrid = simulationDetailsParameters.grid),
                transform = { winningList: List<EstimatedWinnings>, isFavoriteAvailable: Boolean ->
                    winningList to isFavoriteAvailable
                })
                .collect { (winningList: List<EstimatedWinnings>, isFavoriteAvailable: Boolean) ->
                    val simulation = winningList.first()
                    // The first list entry is kept both as the winnings and, through its draw
                    // result, as the header source for createProfitHeaderModel.
                    winningsState.value = simulation
                    headerState.value = simulation.drawResult
                    // The availability flag from the favorite use case is passed through as
                    // isFavorite.
                    val resultState = mapper.createResultState(
                        gameType = gameType,
                        grid = simulationDetailsParameters.grid,
                        result = simulation,
                        isFavorite = isFavoriteAvailable,
                        displaySignUpInduce = isSignUpInducingEnabledUseCase.isExemptionRequired())
                    uiState.emit(UiState.Success(uiModel = resultState))
                }
        }
    }

    internal fun onEvent(event: FlowStep) {
        // Steps sent before initSimulationDetail are dropped, since every branch needs gameType.
        if (::gameType.isInitialized.not()) return

        when (event) {
            FlowStep.DisplayScreenStep -> {
                trackingMapper.trackView(gameType = gameType).invoke()
            }

            FlowStep.RetryStep -> {
                // Retry repeats the full load with the stored parameters; it does not reset the
                // state to Loading first.
                initSimulationDetail(gameType, simulationDetailsParameters)
            }

            FlowStep.PurseStep -> {
                viewModelScope.launch {
                    _events.emit(FlowRoute.PurseRoute)
                }
            }

            FlowStep.SignUpStep -> {
                // The sign-up view is tracked before the route is emitted.
                trackingMapper.trackSignUp(gameType = gameType).invoke()
                viewModelScope.launch {
                    _events.emit(FlowRoute.SignUpRoute)
                }
            }
        }
    }

    fun onFavoriteClick() {
        viewModelScope.launch {
            // This assumes the state already holds Success; in Loading or Error the cast throws
            // inside the coroutine.
            val success = uiState.value as UiState.Success<SimulationUIModel<ProfitHeaderUIModel>>
            val gridsModel = success.uiModel.grids
            // True only when every grid has a favorite marker equal to false; one true or null
            // marker makes it false. For example, markers [false, null] give false, so the grid is
            // deleted.
            val atLeastOneGridFavorite: Boolean = gridsModel.grids.all { grid ->
                grid.favorite?.isFavorite == false
            }

            // When true the grid is tracked and added, otherwise it is deleted.
            if (atLeastOneGridFavorite) {
                trackingMapper.trackAddFavorite(gameType.toSnGameType()).invoke()
                addGridToFavoriteListUseCase.execute(betGrid = simulationDetailsParameters.grid)
            } else {
                deleteFavoriteWithBetGridUseCase.execute(betGrid = simulationDetailsParameters.grid)
            }
            // Compare-and-set update of the UI state
            uiState.update {
                // The new state is built from the snapshot taken at the start, not from the
                // current value. Every non-null marker is set to the computed flag, and null
                // markers stay null.
                val newGrids = gridsModel.copy(
                    grids = gridsModel.grids.map { grid ->
                        grid.copy(favorite = grid.favorite?.copy(isFavorite = atLeastOneGridFavorite))
                    }
                )
                UiState.Success(success.uiModel.copy(grids = newGrids))
            }
        }
    }
}
