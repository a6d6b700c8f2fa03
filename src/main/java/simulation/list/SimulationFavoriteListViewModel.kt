package simulation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.banner.BannerTextUIModel
import app.game.model.GameKind
import app.service.factory.SimulationDrawResultMapper
import app.session3.GetUserPurseAmountUseCase
import app.valletro.repository.ValleTroProvider
import bet.detail.model.Result2
import bet.favorite.usecase.GetFavoriteGridsFlowUseCase
import bet.grid.storage.ExemptionPolicy
import favorite.ui.FavoriteUiModel
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lottery.draw.BaseDrawResult
import obdetix.DrawResultDefaults
import statistics.simulation.mapper.FavorisSimulationUiMapper
import statistics.simulation.mapper.SimulationFavorisTracker
import ui.bet.DrawResultPreviewLightUIModel
import winnings.ui.ValleTroUiModel

/**
 * The player's favourite grids of one game, simulated on one draw: the estimated winnings of each
 * grid under the draw's date, a sign-up banner for a visitor, and the draw result in a sheet.
 */
class SimulationFavoriteListViewModel(
    private val getFavoriteGridsFlowUseCase: GetFavoriteGridsFlowUseCase,
    private val valleTroProvider: ValleTroProvider,
    private val mapper: FavorisSimulationUiMapper,
    private val drawResultPreviewModelMapper: SimulationDrawResultMapper,
    private val trackingMapper: SimulationFavorisTracker,
    private val isSignUpInducingEnabledUseCase: ExemptionPolicy,
    private val signUpBannerModelMapper: DrawResultDefaults,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

    private lateinit var gameType: GameKind
    private lateinit var creationParameters: SimulationCreationParameters

    private val userPurseAmount: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()

    /**
     * Without replay, an event emitted while nothing collects is dropped.
     */
    private val _events: MutableSharedFlow<SignUpEvent> = MutableSharedFlow()
    val events: SharedFlow<SignUpEvent> = _events.asSharedFlow()

    /**
     * Each DisplayScreen event asks for the list again; the last request is replayed to a new
     * collector, and nothing loads before the first one.
     */
    private val loadRequests: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)

    private val signUpBanner: MutableStateFlow<BannerTextUIModel?> = MutableStateFlow(null)

    /** The draw the grids were simulated on, known once the first grid's estimate has come. */
    private val drawResult: MutableStateFlow<BaseDrawResult?> = MutableStateFlow(null)

    /**
     * Built on first use, after setCreationParameters, and kept in the view model so the list
     * survives recomposition and configuration changes.
     */
    private val favoriteGridItems: Flow<PagingData<FavoriteUiModel>> by lazy {
        loadFavoriteGridItems().cachedIn(viewModelScope)
    }

    fun setCreationParameters(gameType: GameKind, simulationCreationParameters: SimulationCreationParameters) {
        this.gameType = gameType
        this.creationParameters = simulationCreationParameters
    }

    internal fun getFavoriteGrids(): Flow<PagingData<FavoriteUiModel>> = favoriteGridItems

    /**
     * The sign-up banner shown under the list's sections, or null when the player need not sign up.
     */
    fun getSignUpBanner(): StateFlow<BannerTextUIModel?> = signUpBanner.asStateFlow()

    fun getUserPurseAmount(): Flow<String> = userPurseAmount

    /**
     * Null until the first grid's estimate has been loaded.
     */
    fun getDrawResultPreview(): DrawResultPreviewLightUIModel? =
        drawResult.value?.let {
            drawResultPreviewModelMapper.toUiModel(
                gameType = creationParameters.gameType,
                drawResult = it,
                isFromFavoriteSimulation = true
            )
        }

    fun onEvent(event: SimulationListEvent) {
        // Events are ignored until setCreationParameters has set the game and the draw.
        if (::gameType.isInitialized.not()) return

        when (event) {
            SimulationListEvent.DisplayScreen -> {
                signUpBanner.value = if (isSignUpInducingEnabledUseCase.isExemptionRequired()) {
                    signUpBannerModelMapper.createDefault()
                } else {
                    null
                }
                loadRequests.tryEmit(Unit)
            }

            SimulationListEvent.DisplayResult -> {
                trackingMapper.trackDisplayResult(gameType = gameType).invoke()
            }

            SimulationListEvent.SignUp -> {
                trackingMapper.trackSignUp(gameType = gameType).invoke()
                viewModelScope.launch {
                    _events.emit(SignUpEvent.SignUp)
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadFavoriteGridItems(): Flow<PagingData<FavoriteUiModel>> =
        loadRequests
            .flatMapLatest { getFavoriteGridsFlowUseCase.execute(type = gameType) }
            .flatMapLatest { result ->
                when (result) {
                    is Result2.Success -> {
                        val grids = result.value.map { it.betGrid }
                        trackingMapper.trackView(gameType = gameType, betGrids = grids).invoke()
                        if (grids.isEmpty()) {
                            flowOf(PagingData.empty())
                        } else {
                            valleTroProvider.provide(
                                drawDate = creationParameters.date,
                                drawId = creationParameters.intradayDrawNumber,
                                grids = grids,
                                gameType = creationParameters.gameType
                            ).map { pagingData -> pagingData.toFavoriteUiModels(grids) }
                        }
                    }

                    is Result2.Error -> flowOf(
                        PagingData.empty(
                            sourceLoadStates = LoadStates(
                                refresh = LoadState.Error(result.cause ?: Exception("Favoris indisponibles")),
                                prepend = LoadState.NotLoading(endOfPaginationReached = true),
                                append = LoadState.NotLoading(endOfPaginationReached = true)
                            )
                        )
                    )

                    Result2.Pending -> emptyFlow()
                }
            }

    /**
     * The estimates come page after page in the order of the grids, so the n-th grid row of one
     * generation is the estimate of the n-th grid; the counter starts again with each generation.
     */
    private fun PagingData<ValleTroUiModel>.toFavoriteUiModels(grids: List<BetGrid>): PagingData<FavoriteUiModel> {
        var gridIndex = 0
        return map { item ->
            when (item) {
                is ValleTroUiModel.InfoUiModel -> mapper.toDateState(gameType, item)
                is ValleTroUiModel.GridUiModel -> {
                    val index = gridIndex++
                    if (drawResult.value == null) {
                        drawResult.value = item.valleTro.drawResult
                    }
                    mapper.toBetState(
                        gameType = gameType,
                        matchingGrid = item.valleTro.drawResult.grid,
                        index = index,
                        grid = grids[index],
                        valleTro = item.valleTro
                    )
                }
                ValleTroUiModel.PlaceholderUiModel -> mapper.getEmptyState()
            }
        }
    }
}
