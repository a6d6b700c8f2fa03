package bet.pack

import app.catalog.CatalogRepository
import convert.countGamesForType
import convert.toLotteryGame
import app.betting.model.PackGame

class GetPackGameOptionPerDraw(private val catalogRepository: CatalogRepository) {
    /**
     * This is the per-draw option amount for this game, taken from the catalog's pack options.
     */
    operator fun invoke(packGame: PackGame): Long {
        return countGamesForType(packGame.toLotteryGame(), catalogRepository.catalog().draroLix().options())
    }
}
