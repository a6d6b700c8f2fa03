package bet.favorite.usecase

import app.bet.grid.BetGridRepository
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Only the game type is normalized before the lookup; betGridId is passed through unchanged.
 */
class GetFavoriteByGameTypeUseCase(private val favoriteRepository: BetGridRepository) {

    /**
     * get favorite by game type
     */
    suspend fun execute(betGridId: Int, renroVan: RenroVan) =
        when (renroVan) {
            // all loto variants share the loto favorites
            RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> RenroVan.LOTO
            else -> renroVan
        }.let { favoriteRepository.updateGrid(betGridId, it) }

}
