/*
 * Supplies the favorite home screen with its state and navigation. uiState is a cold flow that
 * loads the per-game card map on the IO dispatcher each time it is collected. onEvent turns screen
 * actions into tracking calls and navigation effects, which are sent on a shared flow.
 */
package app.favorite.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lottery.mapping.toGameType
import app.session3.GetUserPurseAmountUseCase
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import navigation.GameAction
import navigation.GameAction.GameOpenGameList
import navigation.GameAction.GamePurse
import navigation.HomeAction
import navigation.HomeAction.HomeDisplayScreen
import navigation.HomeAction.HomeOpenGameList
import navigation.HomeAction.HomePurse

/**
 * The view model for "Favorite" home screen feature
 */
internal class FavoriteHomeViewModel(
    private val useCase: GetGameListForFavoriteUseCase,
    private val trackingMapper: FavoriteHomeTracking,
    coroutineDispatcherProvider: CoroutineDispatchers,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
) : ViewModel() {

    /**
     * Current User's Cash Amount
     */
    val purseAmount = getUserPurseAmountUseCase.getPurseAmount()

    // Effects
    private val effectFlow = MutableSharedFlow<GameAction>()
    /**
     * effectFlow has no replay or buffer, so an effect emitted while nothing collects effects is
     * dropped rather than delivered later.
     */
    val effects: SharedFlow<GameAction>
        get() = effectFlow.asSharedFlow()

    // State
    val uiState = flow {
        emit(useCase.loadFavoriteCounts())
    }.flowOn(coroutineDispatcherProvider.ioDispatcher)

    fun onEvent(event: HomeAction) {
        when (event) {
            is HomeOpenGameList -> viewModelScope.launch {
                val gameKind = event.gameType.toGameType()
                // When the game type has no GameKind mapping, tracking is skipped but the
                // navigation effect below is still emitted.
                gameKind?.let { trackingMapper.gameGridList(it).invoke() }
                effectFlow.emit(GameOpenGameList(event.gameType))
            }

            HomePurse -> viewModelScope.launch { effectFlow.emit(GamePurse) }
            // Screen display only records tracking; it emits no effect and needs no coroutine.
            HomeDisplayScreen -> trackingMapper.homeView().invoke()
        }

    }

}
