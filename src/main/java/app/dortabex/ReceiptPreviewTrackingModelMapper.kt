package app.dortabex

import app.bet.convert.hasMultipleDraws
import app.tracking.bet.BetAudienceTracker
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.receipt.scan.BraleVoPage
import app.tracking5.TrackingEvent
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Each builder picks a page for the screen event and, where one exists, a counterpart page for the
 * touch event. Its branch conditions mirror those of ReceiptPreviewUiMapper and must change
 * together with them.
 */
class ReceiptPreviewTrackingModelMapper(private val betTrackingMapper: BetAudienceTracker) {

    /**
     * Create the tracking model for an invalid bet.
     * Returns a ReceiptPreviewTrackingModel with screenTracking, and touchTracking only for a regularized bet.
     *
     * @param betInvalid The invalid bet information.
     * @return ReceiptPreviewTrackingModel with screenTracking and touchTracking fields.
     */
    fun createInvalidBetTracking(
        betInvalid: BetResult.BetInvalid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptPreviewTrackingModel {
        // This is the same status table as getReceiptStateStatus: 4 and 7 are both expired, and
        // unknown codes go to the generic error page.
        val receiptPageName = when (betInvalid.status) {
            4 -> BraleVoPage.RECEIPT_SCAN_EXPIRED_VIEW
            5 -> BraleVoPage.RECEIPT_SCAN_CANCELLED_VIEW
            6 -> BraleVoPage.RECEIPT_SCAN_REGULARIZED_VIEW
            7 -> BraleVoPage.RECEIPT_SCAN_EXPIRED_VIEW
            else -> BraleVoPage.RECEIPT_SCAN_ERROR_GENERIC_VIEW
        }
        // Only a regularized receipt gets a touch callback. Every other invalid state leaves
        // touchTracking null.
        val screenPage = when (receiptPageName) {
            BraleVoPage.RECEIPT_SCAN_REGULARIZED_VIEW -> BraleVoPage.RECEIPT_SCAN_REGULARIZED
            else -> null
        }

        return ReceiptPreviewTrackingModel(
            screenTracking = betTrackingMapper.trackAudience(
                receiptPageName,
                trackingCustomProperties
            ),
            touchTracking = screenPage?.let {
                betTrackingMapper.trackScreen(it)
            }
        )
    }

    /**
     * Create the tracking model for a valid bet.
     * Returns a ReceiptPreviewTrackingModel with both screenTracking and touchTracking properties.
     *
     * @param betValid The valid bet information.
     * @return ReceiptPreviewTrackingModel with screenTracking and touchTracking fields.
     */
    fun createValidBetTracking(
        betValid: BetResult.BetValid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptPreviewTrackingModel {
        // Paid is checked before the amount, with the same precedence as createStandardSolriTraModel
        // and getValidBetStatus.
        val receiptPageName = when {
            betValid.profit.status == 2 -> BraleVoPage.RECEIPT_SCAN_PROFIT_PAID_VIEW
            betValid.profit.amount == 0L -> BraleVoPage.RECEIPT_SCAN_LOOSE_VIEW
            else -> BraleVoPage.RECEIPT_SCAN_PROFIT_VIEW
        }

        // Each _VIEW page chosen above maps to its counterpart page for the touch event.
        val pageName = when (receiptPageName) {
            BraleVoPage.RECEIPT_SCAN_PROFIT_PAID_VIEW -> BraleVoPage.RECEIPT_SCAN_PROFIT_PAID
            BraleVoPage.RECEIPT_SCAN_PROFIT_VIEW -> BraleVoPage.RECEIPT_SCAN_PROFIT
            BraleVoPage.RECEIPT_SCAN_LOOSE_VIEW -> BraleVoPage.RECEIPT_SCAN_LOOSE
            else -> BraleVoPage.RECEIPT_SCAN_PROFIT
        }

        // The screen event carries SCANNED_CODE and the custom properties. The touch event carries
        // only the page and the bet.
        return ReceiptPreviewTrackingModel(
            screenTracking = betTrackingMapper.trackBet(
                audienceTracking = receiptPageName,
                bet = betValid.bet,
                batchEvent = TrackingEvent.SCANNED_CODE,
                customProperties = trackingCustomProperties
            ),
            touchTracking = betTrackingMapper.trackBetView(pageName, betValid.bet)
        )
    }

    /**
     * Create the tracking model for a DrawIncoming bet.
     * Returns a ReceiptPreviewTrackingModel with both screenTracking and touchTracking properties.
     *
     * @param bet The bet information.
     * @return ReceiptPreviewTrackingModel with screenTracking and touchTracking fields.
     */
    fun createDrawIncomingTracking(
        bet: Bet,
        trackingCustomProperties: Map<String, String>
    ): ReceiptPreviewTrackingModel {
        // This is used for status 1. The pages are fixed and no profit field is read.
        return ReceiptPreviewTrackingModel(
            screenTracking = betTrackingMapper.trackBet(
                audienceTracking = BraleVoPage.RECEIPT_SCAN_DRAW_INCOMING_VIEW,
                bet = bet,
                batchEvent = TrackingEvent.SCANNED_CODE,
                customProperties = trackingCustomProperties
            ),
            touchTracking = betTrackingMapper.trackBetView(
                audienceTracking = BraleVoPage.RECEIPT_SCAN_DRAW_INCOMING,
                bet = bet
            )
        )
    }

    /**
     * Create the tracking model for a receipt error.
     * Returns a ReceiptPreviewTrackingModel with screenTracking property only.
     *
     * @param dortaBexError The receipt error information.
     * @param trackingCustomProperties Additional tracking properties.
     * @return ReceiptPreviewTrackingModel with screenTracking field only.
     */
    fun createReceiptErrorTracking(
        dortaBexError: DortaBexError,
        trackingCustomProperties: Map<String, String>
    ): ReceiptPreviewTrackingModel {
        // Error types other than these two fall back to the generic error page. Receipt errors
        // never get a touch callback.
        val receiptPageName = when (dortaBexError.type) {
            DortaBexErrorType.CALL_LIMIT_REACHED -> BraleVoPage.RECEIPT_SCAN_ERROR_CALL_LIMIT_REACHED_VIEW
            DortaBexErrorType.TICKET_NOT_RECOGNIZED -> BraleVoPage.RECEIPT_SCAN_ERROR_INCOMPATIBLE_GAME_VIEW
            else -> BraleVoPage.RECEIPT_SCAN_ERROR_GENERIC_VIEW
        }

        return ReceiptPreviewTrackingModel(
            screenTracking = betTrackingMapper.trackAudience(
                receiptPageName,
                trackingCustomProperties
            )
        )
    }

    /**
     * Create the tracking model for a valid bet outcome.
     * Returns a ReceiptPreviewTrackingModel with both screenTracking and touchTracking properties.
     *
     * @param betValid The valid bet information.
     * @return ReceiptPreviewTrackingModel with screenTracking and touchTracking fields.
     */
    fun createValidBetOutcomeTracking(
        betValid: BetResult.BetValid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptPreviewTrackingModel {
        // This follows the same order as getValidBetStatus for status 2: multi-draw with zero
        // amount first, then single-draw regardless of amount, then multi-draw with a win.
        val receiptPageName = when {
            betValid.bet.subscription.hasMultipleDraws() && betValid.profit.amount == 0L -> BraleVoPage.RECEIPT_SCAN_LOOSE_VIEW
            !betValid.bet.subscription.hasMultipleDraws() -> BraleVoPage.RECEIPT_SCAN_PROFIT_INCOMING_VIEW
            else -> BraleVoPage.RECEIPT_SCAN_PROFIT_VIEW
        }

        // Loss and profit-incoming map to their counterparts, and everything else is tracked as a
        // profit.
        val pageName = when (receiptPageName) {
            BraleVoPage.RECEIPT_SCAN_LOOSE_VIEW -> BraleVoPage.RECEIPT_SCAN_LOOSE
            BraleVoPage.RECEIPT_SCAN_PROFIT_INCOMING_VIEW -> BraleVoPage.RECEIPT_SCAN_PROFIT_INCOMING
            else -> BraleVoPage.RECEIPT_SCAN_PROFIT
        }

        return ReceiptPreviewTrackingModel(
            screenTracking = betTrackingMapper.trackBet(
                audienceTracking = receiptPageName,
                bet = betValid.bet,
                batchEvent = TrackingEvent.SCANNED_CODE,
                customProperties = trackingCustomProperties
            ),
            touchTracking = betTrackingMapper.trackBetView(pageName, betValid.bet)
        )
    }
}
