/*
 * Sends analytics for the pack grid-editing screen through AnalyticsFacade: one screen view when a
 * pack grid is created, plus one click event each for flash, save and delete. Every call derives
 * the game slug from the RenroVan through gameKind().getSlug(), and the class keeps no state
 * between calls.
 */
package app.selsarix

import analytics2.AnalyticsFacade
import analytics2.getSlug
import app.bet.convert.gameKind
import app.recap.RecapPackCalroRixTracking
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class PackTrackingEvents(private val trackingManager: AnalyticsFacade) {

    /**
     * The same slug fills both the lottery list and the jeu parameter, the pack id is repeated in
     * params, props and extra, and abo is always the string 0.
     */
    fun trackPackCreation(packId: String, gameType: RenroVan) = trackingManager.trackScreenView(
        RecapPackCalroRixTracking.CREATION_SCREEN,
        page = "pack_tirage",
        siteSection = "tirage",
        lottery = listOf(gameType.gameKind().getSlug()),
        mapParams = mapOf(
            "pack_id" to packId,
            "jeu" to gameType.gameKind().getSlug()
        ),
        mapProps = mapOf(
            "pack_id" to packId,
            "type_grille" to "pack_tirage",
            "abo" to "0"
        ),
        mapExtra = mapOf("pack_id" to packId)
    )

    fun trackFlash(gameType: RenroVan) = trackingManager.trackEvent(
        key = RecapPackCalroRixTracking.CLICK_FLASH,
        props = listOf(gameType.gameKind().getSlug())
    )

    fun trackSaveGrid(gameType: RenroVan) = trackingManager.trackEvent(
        key = RecapPackCalroRixTracking.CLICK_SAVE_GRID,
        props = listOf(gameType.gameKind().getSlug())
    )

    fun trackDeleteGrid(gameType: RenroVan) = trackingManager.trackEvent(
        key = RecapPackCalroRixTracking.CLICK_DELETE_GRID,
        props = listOf(gameType.gameKind().getSlug())
    )
}
