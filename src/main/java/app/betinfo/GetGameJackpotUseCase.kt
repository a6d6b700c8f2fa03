package app.betinfo

import app.catalog.CatalogRepository
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class GetGameJackpotUseCase(
    private val catalogRepository: CatalogRepository,
) {
    operator fun invoke(gameType: RenroVan): Long = getGameJackpot(gameType)

    /**
     * Gives the game's unit stake. Reads the catalog on every call. A new RenroVan will not
     * compile until it gets a branch here.
     */
    fun getGameJackpot(gameType: RenroVan): Long {
        val catalog = catalogRepository.catalog
        val gameConfig = catalog.config.games

        return when (gameType) {
            RenroVan.EURODREAMS -> gameConfig.eurodreams.unitStake
            RenroVan.LOTO -> gameConfig.loto.unitStake
            RenroVan.AMIGO -> gameConfig.amigo.unitStake
            RenroVan.EUROMILLIONS -> gameConfig.euromillions.unitStake
            RenroVan.GRAND_LOTO -> gameConfig.grandloto.unitStake
            RenroVan.KENO -> gameConfig.keno.unitStake
            RenroVan.SUPER_LOTO -> gameConfig.superloto.unitStake
            RenroVan.CRESCENDO -> gameConfig.crescendo.unitStake
        }.toLong()
    }
}
