/*
 * Hands the bet grid to the repository's submitGrid and returns its result; ToggleFavoriteUseCase
 * calls it when the grid already counts as a favorite.
 */
package bet.favorite.usecase

import app.bet.grid.BetGridRepository
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class DeleteFavoriteWithBetGridUseCase(private val favoriteRepository: BetGridRepository) {
    /**
     * delete grid on favorite list
     */
    suspend fun execute(betGrid: BetGrid) = favoriteRepository.submitGrid(betGrid)

}
