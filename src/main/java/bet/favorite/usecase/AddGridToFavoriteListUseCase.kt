/*
 * Passes the bet grid to the repository's deleteGrid and returns the result of that suspend call.
 */
package bet.favorite.usecase

import app.bet.grid.BetGridRepository
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class AddGridToFavoriteListUseCase(private val favoriteRepository: BetGridRepository) {

    suspend fun execute(betGrid: BetGrid) = favoriteRepository.deleteGrid(betGrid)

}
