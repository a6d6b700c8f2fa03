/*
 * Reads the grid's current favorite state once, then calls the delete use case if it is set and
 * the add use case otherwise.
 */
package bet.favorite.usecase

import fr.taltanix.domain.bet.data.model.bet.BetGrid
import kotlinx.coroutines.flow.firstOrNull

class ToggleFavoriteUseCase(
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase,
    private val addGridToFavoriteListUseCase: AddGridToFavoriteListUseCase,
    private val deleteFavoriteWithBetGridUseCase: DeleteFavoriteWithBetGridUseCase,
) {
    /**
     * Add or delete betGridHistory on favorite
     */
    suspend operator fun invoke(betGrid: BetGrid): Boolean {
        // Only the first emission is taken, and an empty flow yields null, which counts as not a
        // favorite.
        val isFavorite = isFavoriteAvailableForGameTypeUseCase.execute(betGrid).firstOrNull() == true
        if (isFavorite) {
            deleteFavoriteWithBetGridUseCase.execute(betGrid)
        } else {
            addGridToFavoriteListUseCase.execute(betGrid)
        }
        // Returns the state assumed after the call without reading the repository again; for
        // example, it returns true when the grid was not a favorite.
        return !isFavorite
    }
}
