/*
 * Sends analytics for the pack recap screen through AnalyticsFacade: a screen view when the pack
 * is created, click events keyed by game name for favorite, edit and re-flash, and help-layer
 * taps. trackPackCreation adds an options flag computed by RecapGridsFlagMapper from the grids of
 * every game, and tags the view with the started-bet-pack action. trackHelpLayerClick calls the
 * facade at once and returns its result as a () -> Unit, or an empty lambda for other layers.
 */
package app.selsarix

import analytics2.AnalyticsFacade
import analytics2.getSlug
import app.bet.convert.gameKind
import app.recap.RecapPackTracking
import app.tracking5.TrackingEvent
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class RecapTrackingEvents(
    private val trackingManager: AnalyticsFacade,
    private val recapGameTrackingMapper: RecapGridsFlagMapper
) {

    /**
     * Here jeu holds the fixed pack_tirage value and no lottery list is sent, unlike the
     * single-game creation event, while options_jeu carries the flag computed from all grids.
     */
    fun trackPackCreation(packId: String, gridsPerGames: List<List<BetGrid>>) = trackingManager.trackScreenView(
        RecapPackTracking.CREATION_SCREEN,
        page = "pack_tirage",
        siteSection = "tirage",
        mapParams = mapOf(
            "pack_id" to packId,
            "jeu" to "pack_tirage"
        ),
        mapProps = mapOf(
            "pack_id" to packId,
            "options_jeu" to recapGameTrackingMapper.computeFlagValue(gridsPerGames),
            "type_grille" to "pack_tirage",
            "abo" to "0"
        ),
        mapExtra = mapOf("pack_id" to packId),
        revOneEventAction = TrackingEvent.STARTED_BET_PACK
    )

    fun trackFavoriteClick(gameName: String) = trackingManager.trackEvent(
        key = RecapPackTracking.CLICK_FAVORITE,
        props = listOf(gameName)
    )

    fun trackEditionClick(gameName: String) = trackingManager.trackEvent(
        key = RecapPackTracking.CLICK_EDITION,
        props = listOf(gameName)
    )

    fun trackReFlashClick(gameName: String) = trackingManager.trackEvent(
        key = RecapPackTracking.CLICK_RE_FLASH,
        props = listOf(gameName)
    )

    /**
     * Both exceptional-draw helpers share one event key and differ only in the game slug sent in
     * props; MY_MILLION and CODES_LOTO go through trackAudience instead of trackEvent.
     */
    fun trackHelpLayerClick(betHelpLayerType: BetHelpLayerType): () -> Unit {
        return when (betHelpLayerType) {
            BetHelpLayerType.MY_MILLION -> trackingManager.trackAudience(RecapPackTracking.CLICK_MY_MILLION_HELPER)
            BetHelpLayerType.CODES_LOTO -> trackingManager.trackAudience(RecapPackTracking.CLICK_CODE_LOTO_HELPER)
            BetHelpLayerType.EUML_EXCEPTIONAL_DRAW -> trackingManager.trackEvent(
                key = RecapPackTracking.CLICK_EXCEPTIONAL_DRAW_HELPER,
                props = listOf(RenroVan.EUROMILLIONS.gameKind().getSlug())
            )
            BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW -> trackingManager.trackEvent(
                key = RecapPackTracking.CLICK_EXCEPTIONAL_DRAW_HELPER,
                props = listOf(RenroVan.EURODREAMS.gameKind().getSlug())
            )
            // no tracking for the other help layers
            else -> {
                {}
            }
        }
    }
}
