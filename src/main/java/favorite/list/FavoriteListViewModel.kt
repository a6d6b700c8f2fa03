/*
 * Holds the saved favorite grids for one game kind, lets the user tick or delete them, and turns
 * screen actions into navigation events. initGame must run first: it sets gameType and starts
 * collecting favorites, each success replacing the state list with unselected entries. uiState is
 * derived from that list on the default dispatcher, giving the button label, whether the button is
 * active, and a limit flag. Actions from onEvent are emitted on events, mostly after a tracking
 * call.
 */
package favorite.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.toRenroVan
import app.feature.StartDateFeatureUseCase
import app.game.model.GameKind
import app.session3.GetUserPurseAmountUseCase
import bet.detail.model.Result2
import bet.favorite.usecase.GetFavoriteByGameTypeUseCase
import bet.favorite.usecase.GetFavoriteGridsFlowUseCase
import core.dispatchers.CoroutineDispatchers
import favorite.R
import favorite.grid.FavoriteTracker
import favorite.grid.GridListMapper
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.BetAction
import navigation.FavoriteAction
import ui.model.FavoriteListUIModel
import ui.model.SelectableGridModel

internal class FavoriteListViewModel(
    private val getFavoriteUseCase: GetFavoriteGridsFlowUseCase,
    private val deleteFavoriteWithIdUseCase: GetFavoriteByGameTypeUseCase,
    private val mapper: GridListMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
    private val trackingMapper: FavoriteTracker,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
) : ViewModel()  {

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    * State
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */
    val purseAmount = getUserPurseAmountUseCase.getPurseAmount()
    /**
     * Set only by initGame; uiState mapping, deleteGrid and onEvent tracking throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var gameType: GameKind
    /**
     * Grids already played, added to the current selection when checking the per-game threshold.
     */
    private var playedGrid: Int = 0

    /**
     * No replay or buffer, so an action emitted while nothing collects events is dropped rather
     * than queued.
     */
    private val internalEvent = MutableSharedFlow<BetAction>()
    private val internalState = MutableStateFlow<List<SelectableGridModel>>(emptyList())

    val events: SharedFlow<BetAction> get() = internalEvent.asSharedFlow()
    val uiState = internalState
        .map { list ->
            val selected = list.count { it.isSelected }
            // Example: 0 ticked gives the singular label with the button off, 1 gives the singular
            // label with it on, 3 gives the plural label with it on.
            val uiText = when (selected){
                0 -> R.string.favorite_list_play_grid to false
                1 -> R.string.favorite_list_play_grid to true
                else -> R.string.favorite_list_play_grids to true
            }
            // isMaxSelected counts ticked plus played grids, e.g. KENO with 4 ticked and
            // playedGrid 2 gives 6, which meets the threshold of 6.
            FavoriteListUIModel(
                list = mapper.toGridViewModels(gameType, list).toMutableList(),
                buttonText = uiText.first,
                isButtonActive = uiText.second,
                isMaxSelected = isSelectionValid(gameType, selected + playedGrid)
            )
        }.flowOn(coroutineContextProvider.defaultDispatcher)

    /**
     * Keeps the order of the state list.
     */
    private fun collectSelectedGrids(): List<BetGrid> = internalState.value.filter { it.isSelected }.map {it.betGrid}

    /**
     * Guards the first list-view tracking call in initGame; onEvent's DisplayScreen only re-sends
     * it once this is true.
     */
    private var trackingSent: Boolean = false

    fun initGame(type: GameKind, playedGrid: Int) {
        this.gameType = type
        this.playedGrid = playedGrid
        viewModelScope.launch {
            getFavoriteUseCase.execute(type).collect {
                when(it) {
                    is Result2.Pending -> {}
                    is Result2.Error -> {}
                    is Result2.Success -> {
                        // Every Success rebuilds the list with isSelected false, so ticks made
                        // before a new emission are lost; Pending and Error leave the list
                        // untouched.
                        internalState.value = it.value.map { fav ->
                            SelectableGridModel(fav.id, type, fav.betGrid,false)
                        }
                        if (!trackingSent) {
                            trackingMapper.trackFavoriteListView(gameType, internalState.value).invoke()
                            trackingSent = true
                        }
                    }
                }
            }
        }
    }

    fun isKeno2025Enabled(): Boolean {
        return isKeno2025EnabledUseCase.isStartDateReached()
    }

    /**
     * Returns true once the count reaches the game's threshold; CRESCENDO throws, which fails the
     * uiState mapping for that kind.
     */
    fun isSelectionValid(type: GameKind, selected: Int): Boolean {
        return when (type) {
            GameKind.LOTO -> selected >= 10
            GameKind.EDMS -> selected >= 10
            GameKind.KENO -> selected >= 6
            GameKind.EUML -> selected >= 10
            GameKind.AMIGO -> selected >= 1
            GameKind.GRAND_LOTO, GameKind.SUPER_LOTO -> selected >= 10
            GameKind.CRESCENDO -> throw Exception("WIP")
        }
    }

    fun deleteGrid(index: Int) {
        // An index outside the list throws here; the grid is captured before launching, so the
        // later removal targets that element by equality.
        val grid = internalState.value[index]
        // The delete is tracked before the use case runs, whatever its outcome.
        trackingMapper.trackFavoriteListDelete(gameType).invoke()
        viewModelScope.launch {
            deleteFavoriteWithIdUseCase.execute(grid.id, grid.type.toRenroVan())
            internalState.value = internalState.value.toMutableList().apply {
                remove(grid)
            }
        }
    }

    fun onEvent(event: FavoriteAction) {
        when(event) {
            FavoriteAction.DisplayScreen ->
                if (trackingSent) trackingMapper.trackFavoriteListView(gameType, internalState.value).invoke()
            FavoriteAction.Purse -> viewModelScope.launch { internalEvent.emit(BetAction.Purse) }
            FavoriteAction.Play -> viewModelScope.launch {
                trackingMapper.trackFavoriteListPlay(gameType, collectSelectedGrids().size).invoke()
                internalEvent.emit(BetAction.LaunchBet(collectSelectedGrids()))
            }
            FavoriteAction.Create -> viewModelScope.launch {
                trackingMapper.trackFavoriteListCreate(gameType).invoke()
                internalEvent.emit(BetAction.Create)
            }
        }
    }

    fun setGridChecked(position: Int, checked: Boolean) {
        // A new list is assigned so the StateFlow sees a change; ticking a grid to its current
        // value yields an equal list and emits nothing.
        internalState.value = internalState.value.toMutableList().apply {
            set(position, internalState.value[position].copy(isSelected = checked))
        }
    }

    companion object {
        const val GRID_LIMIT = 8
    }
}
