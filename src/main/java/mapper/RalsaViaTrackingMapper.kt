package mapper

import analytics2.AnalyticsFacade
import app.bet.convert.gameKind
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import ralsavia.RalsaViaPage

/**
 * Tracking of the flash code list of one game. Each method returns the event; nothing is sent
 * until it is invoked.
 */
class RalsaViaTrackingMapper(
    private val trackingManager: AnalyticsFacade,
) {
    /**
     * The "add" button of the list, which starts a new game.
     */
    fun trackGameType(gameType: RenroVan): () -> Unit =
        trackingManager.buildGameEvent(RalsaViaPage.FLASH_CODE_LIST_ADD, gameType.gameKind())

    /**
     * The list view, with the number of flash codes shown.
     */
    fun trackFlashCodesLoaded(numberOfFlashCodes: Int, gameType: RenroVan): () -> Unit =
        trackingManager.buildGameEvent(
            RalsaViaPage.FLASH_CODE_LIST_VIEW,
            gameType.gameKind(),
            customProperties = mapOf("nb_flash_codes" to numberOfFlashCodes),
        )
}
