/*
 * Returns the result of the repository's suspend getGameCounts call unchanged.
 */
package bet.favorite.usecase

import app.bet.grid.BetGridRepository

class GetFavoriteCountsUseCase(private val favoriteRepository: BetGridRepository) {

    suspend fun execute() = favoriteRepository.getGameCounts()

}
