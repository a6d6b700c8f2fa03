/*
 * Finds the help-layer text for a bet option by mapping each help layer type to one field of one
 * game's help-layer properties in the catalog.
 */
package app.betinfo

import app.catalog.CatalogRepository
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

class GetHelpLayerTextUseCase(
    private val catalogRepository: CatalogRepository,
) {
    /**
     * Reads the catalog on every call. Each help layer maps to exactly one game's config; null when
     * that game's config has no text for it.
     */
    fun getHelpLayerText(betHelpLayerType: BetHelpLayerType): String? {
        val gamesProperties = catalogRepository.catalog.gamesProperties

        // The when is exhaustive and has no else, so a new BetHelpLayerType will not compile until
        // it gets a branch here.
        return when (betHelpLayerType) {
            // Each Loto variant reads its own raffle text: loto, superLoto and grandLoto are
            // separate entries.
            BetHelpLayerType.CODES_LOTO -> gamesProperties.loto.helpLayer.raffle
            BetHelpLayerType.CODES_SUPER_LOTO -> gamesProperties.superLoto.helpLayer.raffle
            BetHelpLayerType.CODES_GRAND_LOTO -> gamesProperties.grandLoto.helpLayer.raffle
            // Euromillions backs three layers: MY_MILLION, its option and its exceptional draw,
            // which reads drawDay, as the Eurodreams draw does.
            BetHelpLayerType.MY_MILLION -> gamesProperties.euromillions.helpLayer.myMillion
            BetHelpLayerType.EUML_OPTION -> gamesProperties.euromillions.helpLayer.option
            BetHelpLayerType.EUML_EXCEPTIONAL_DRAW -> gamesProperties.euromillions.helpLayer.drawDay
            BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW -> gamesProperties.eurodreams.helpLayer.drawDay
            // Keno also backs three layers: capped grids, subscription and option, each read from
            // its own field.
            BetHelpLayerType.CAPPED_GRIDS -> gamesProperties.keno.helpLayer.cappedGrids
            BetHelpLayerType.JOKER_PLUS -> gamesProperties.loto.helpLayer.jokerPlus
            BetHelpLayerType.LOTO_OPTION -> gamesProperties.loto.helpLayer.option
            BetHelpLayerType.KENO_SUBSCRIPTION -> gamesProperties.keno.helpLayer.subscription
            BetHelpLayerType.KENO_OPTION -> gamesProperties.keno.helpLayer.option
        }
    }
}
