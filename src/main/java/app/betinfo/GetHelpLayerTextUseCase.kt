package app.betinfo

import app.catalog.CatalogRepository
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

class GetHelpLayerTextUseCase(
    private val catalogRepository: CatalogRepository,
) {
    /**
     * Reads the catalog on every call. Each help layer maps to exactly one game's config.
     */
    fun getHelpLayerText(betHelpLayerType: BetHelpLayerType): String {
        val gamesProperties = catalogRepository.getCatalog().gamesProperties

        // JOKER_PLUS and LOTO_OPTION come from loto, while CAPPED_GRIDS, subscription and option
        // come from keno. The three euromillions types share one block. A new type will not
        // compile until it is mapped here.
        return when (betHelpLayerType) {
            BetHelpLayerType.CODES_LOTO -> gamesProperties.loto.helpLayers.codes
            BetHelpLayerType.CODES_SUPER_LOTO -> gamesProperties.superLoto.helpLayers.codes
            BetHelpLayerType.CODES_GRAND_LOTO -> gamesProperties.grandLoto.helpLayers.codes
            BetHelpLayerType.MY_MILLION -> gamesProperties.euromillions.helpLayers.myMillion
            BetHelpLayerType.EUML_OPTION -> gamesProperties.euromillions.helpLayers.option
            BetHelpLayerType.EUML_EXCEPTIONAL_DRAW -> gamesProperties.euromillions.helpLayers.exceptionalDraw
            BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW -> gamesProperties.eurodreams.helpLayers.exceptionalDraw
            BetHelpLayerType.CAPPED_GRIDS -> gamesProperties.keno.helpLayers.cappedGrids
            BetHelpLayerType.JOKER_PLUS -> gamesProperties.loto.helpLayers.jokerPlus
            BetHelpLayerType.LOTO_OPTION -> gamesProperties.loto.helpLayers.option
            BetHelpLayerType.KENO_SUBSCRIPTION -> gamesProperties.keno.helpLayers.subscription
            BetHelpLayerType.KENO_OPTION -> gamesProperties.keno.helpLayers.option
        }
    }
}
