package app.betinfo

import app.catalog.CatalogRepository
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class GetGameJackpotUseCase(
    private val catalogRepository: CatalogRepository,
) {
    /**
     * Reads the catalog on every call. A new RenroVan will not compile until it gets a branch
     * here.
     */
    fun getGameJackpot(gameType: RenroVan): Long {
        val catalog = catalogRepository.getCatalog()
        val gameConfig = catalog.config.games

        return when (gameType) {
            RenroVan.EURODREAMS -> gameConfig.eurodreams.jackpot
            RenroVan.LOTO -> gameConfig.loto.jackpot
            RenroVan.AMIGO -> gameConfig.amigo.jackpot
            RenroVan.EUROMILLIONS -> gameConfig.euromillions.jackpot
            RenroVan.GRAND_LOTO -> gameConfig.grandLoto.jackpot
            RenroVan.KENO -> gameConfig.keno.jackpot
            RenroVan.SUPER_LOTO -> gameConfig.superLoto.jackpot
            RenroVan.CRESCENDO -> gameConfig.crescendo.jackpot
        }.toLong()
    }
}
