package app.ralsavia.detail2

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bet.convert.gameKind
import app.bet.convert.helpLayerKey
import app.tracking5.TrackingEvent
import ralsavia.RalsaViaPage
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Each method sends a single page view for a RalsaViaPage, tagged with the game kind derived from
 * the RenroVan.
 */
class RalsaViaDetailTracker(
    private val trackingManager: AnalyticsFacade,
) {
    fun trackDelete(gameType: RenroVan) =
        trackingManager.trackScreen(screen = RalsaViaPage.FLASH_CODE_DETAIL_DELETE, game = gameType.gameKind())

    fun trackFavorite(gameType: RenroVan) =
        trackingManager.trackScreen(screen = RalsaViaPage.FLASH_CODE_DETAIL_FAVORITE, game = gameType.gameKind())

    /**
     * Help is the only action that also sends an extra event, the key of the opened help layer.
     */
    fun trackHelp(gameType: RenroVan, betHelpLayerType: BetHelpLayerType) = trackingManager.trackScreen(
        screen = RalsaViaPage.FLASH_CODE_DETAIL_HELP,
        game = gameType.gameKind(),
        additionalData = listOf(betHelpLayerType.helpLayerKey())
    )

    fun trackBraleVo(gameType: RenroVan) =
        trackingManager.trackScreen(screen = RalsaViaPage.FLASH_CODE_DETAIL_RECEIPT_SCAN, game = gameType.gameKind())

    fun trackSalesPoint(gameType: RenroVan) =
        trackingManager.trackScreen(screen = RalsaViaPage.FLASH_CODE_DETAIL_SALES_POINT, game = gameType.gameKind())

    /**
     * Takes a LotteryGame rather than a RenroVan and sends the Batch event too. The flag
     * chooses between the confirmation page and the plain view page.
     */
    fun trackView(gameType: LotteryGame, isConfirmation: Boolean) = trackingManager.trackScreen(
        screen = if (isConfirmation) {
            RalsaViaPage.FLASH_CODE_DETAIL_VIEW_CONFIRMATION
        } else {
            RalsaViaPage.FLASH_CODE_DETAIL_VIEW
        },
        game = gameType,
        trackingEvent = TrackingEvent.FLASH_CODE_DETAIL
    )
}
