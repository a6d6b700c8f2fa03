package bralevo

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import analytics2.getSlug
import app.analytics.piano.buildPageNames
import app.analytics.piano.toPathSegments
import app.receipt.scan.BraleVoOutcome
import app.receipt.scan.BraleVoPage
import domain.Bav
import draw.type.mapping.toStatsType

class BraleVoBetTracker(
    private val trackingManager: AnalyticsFacade,
    private val bavCustomPropertiesMapper: CouponPropertiesMapper,
) {
    /**
     * Builds a map of properties for a BAV bet.
     * @param bav The BAV ticket.
     * @return A map of properties.
     */
    private fun buildBavProperties(bav: Bav) =
        bavCustomPropertiesMapper.buildCouponProperties(
            amount = bav.amount,
            gameType = bav.gameType.toStatsType(),
            id = bav.externalId
        )

    /**
     * The when has no else branch, so every BraleVoOutcome needs its own BAV page. A newly
     * added outcome will not compile until it is mapped here.
     */
    private fun BraleVoOutcome.toBavType() = when (this) {
        BraleVoOutcome.DRAW_INCOMMING -> BraleVoPage.RECEIPT_SCAN_DRAW_INCOMING_BAV
        BraleVoOutcome.PROFIT_INCOMMING -> BraleVoPage.RECEIPT_SCAN_PROFIT_INCOMING_BAV
        BraleVoOutcome.PROFIT -> BraleVoPage.RECEIPT_SCAN_PROFIT_BAV
        BraleVoOutcome.LOOSE -> BraleVoPage.RECEIPT_SCAN_LOOSE_BAV
        BraleVoOutcome.PROFIT_PAID -> BraleVoPage.RECEIPT_SCAN_PROFIT_PAID_BAV
        BraleVoOutcome.REGULARIZED -> BraleVoPage.RECEIPT_SCAN_REGULARIZED_BAV
        BraleVoOutcome.CANCELLED -> BraleVoPage.RECEIPT_SCAN_CANCELLED_BAV
        BraleVoOutcome.EXPIRED -> BraleVoPage.RECEIPT_SCAN_EXPIRED_BAV
        BraleVoOutcome.INCOMPATIBLE_GAME_ERROR -> BraleVoPage.RECEIPT_SCAN_ERROR_INCOMPATIBLE_GAME_BAV
        BraleVoOutcome.CALL_LIMIT_ERROR -> BraleVoPage.RECEIPT_SCAN_ERROR_CALL_LIMIT_REACHED_BAV
        BraleVoOutcome.GENERIC_ERROR -> BraleVoPage.RECEIPT_SCAN_ERROR_GENERIC_BAV
    }

    /**
     * Returns the action for learning more about coupons
     * @param bet The BAV ticket type.
     * @return An action for learning more about coupons
     */
    fun getLearnMoreAction(bet: BraleVoOutcome, receiptGameType: LotteryGame?): () -> Unit {
        // Without a receipt game, the path comes from the page segments alone. With one, the page
        // names include the game slug. Both paths end with the "en_savoir_plus_coupons" segment.
        return if (receiptGameType == null) {
            bet.toBavType().toPathSegments().toMutableList().apply {
                add("en_savoir_plus_coupons")
            }.toTypedArray()
        } else {
            bet.toBavType().buildPageNames(receiptGameType.getSlug()).toMutableList().apply {
                add("en_savoir_plus_coupons")
            }.toTypedArray()
        }.let {
            // The facade's result is returned as the action and is not invoked here.
            trackingManager.trackAudiences(it)
        }
    }

    /**
     * Returns the action for selecting a BAV ticket.
     * @param bav The BAV ticket to track.
     * @param bet The BAV ticket type.
     * @return An action to trigger the BAV ticket selection tracking.
     */
    fun getBavBetAction(bav: Bav, bet: BraleVoOutcome, receiptGameType: LotteryGame?): () -> Unit {
        val screenType = bet.toBavType()
        // Properties are computed when the action is created, so they hold the ticket values from
        // that moment.
        val properties = buildBavProperties(bav)
        // The game-aware variant is used only when the receipt game is known.
        return if (receiptGameType == null) {
            trackingManager.trackPage(screenType, properties = properties)
        } else {
            trackingManager.buildGameEvent(screenType, receiptGameType, customProperties = properties)
        }
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
