/*
 * Returns the Long from countGamesForType for a pack game's category against the catalog's games
 * config. GetTotalBetOfPackGamePerDraw adds this amount to the unit stake.
 */
package bet.pack

import app.catalog.CatalogRepository
import app.bet.convert.countGamesForType
import app.bet.convert.toDrawGame
import app.betting.model.PackGame

class GetPackGameOptionPerDraw(private val catalogRepository: CatalogRepository) {
    operator fun invoke(packGame: PackGame): Long {
        return packGame.toDrawGame().countGamesForType(catalogRepository.catalog.config.games)
    }
}
