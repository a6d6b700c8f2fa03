/*
 * Chooses which repository flow of favorite-grid results to return for a game kind; the when has
 * no else branch, so a new GameKind value will not compile until it gets a branch here.
 */
package bet.favorite.usecase

import app.bet.grid.BetGridRepository
import app.game.model.GameKind
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import favorite.model.FavoriteGrid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetFavoriteGridsFlowUseCase(private val favoriteRepository: BetGridRepository) {

    /**
     * return observable list of favorite grid
     */
    fun execute(type: GameKind): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> =
        when (type) {
            // The three loto kinds share one source, observeGridHistory.
            GameKind.LOTO,
            GameKind.SUPER_LOTO,
            GameKind.GRAND_LOTO -> favoriteRepository.observeGridHistory()

            GameKind.EDMS -> favoriteRepository.observeGrids()
            GameKind.EUML -> favoriteRepository.observeActiveGrids()
            GameKind.KENO -> favoriteRepository.observeAllGrids()
            // AMIGO and CRESCENDO get a flow holding a single Error with EmptyTrackingData, so
            // collectors see one error and then completion.
            GameKind.AMIGO -> flowOf(Result2.Error(EmptyTrackingData))
            GameKind.CRESCENDO -> flowOf(Result2.Error(EmptyTrackingData))
        }

}
