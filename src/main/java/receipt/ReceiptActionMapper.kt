/*
 * Turns receipt-screen events and states into analytics callbacks by picking a
 * ReceiptDetailAnalytics key for each case and passing it to the injected BetAudienceTracker. Each
 * method returns the function the tracker produces instead of tracking directly, so callers decide
 * when, or whether, tracking runs. ReceiptDetailMapper attaches these functions to footer buttons
 * and to the screen model. Screen-level keys go through trackScreen, and bet-related ones go
 * through trackBetView or trackBet with the bet attached.
 */
package receipt

import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.tracking.bet.BetAudienceTracker
import bet.ui.model.DrawResultKind
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import receiptdetail.ReceiptDetailAnalytics

class ReceiptActionMapper(private val betTrackingMapper: BetAudienceTracker) {

    fun mapReceiptError(dortaBexError: DortaBexError): () -> Unit {
        // Only CALL_LIMIT_REACHED has its own key; every other error type falls back to the
        // generic error view.
        val key = when (dortaBexError.type) {
            DortaBexErrorType.CALL_LIMIT_REACHED -> ReceiptDetailAnalytics.RECEIPT_DETAIL_ERROR_CALL_LIMIT_REACHED_VIEW
            else -> ReceiptDetailAnalytics.RECEIPT_DETAIL_ERROR_GENERIC_VIEW
        }
        return betTrackingMapper.trackScreen(audienceTracking = key)
    }

    fun mapAddFavorite(isFavorite: Boolean, bet: Bet): (() -> Unit)? {
        // Returns null when the bet is already a favorite, so no add-favorite tracking is produced
        // for it; callers must handle the nullable result.
        return if (isFavorite) {
            null
        } else {
            betTrackingMapper.trackBetView(audienceTracking = ReceiptDetailAnalytics.RECEIPT_DETAIL_ADD_FAVORITE, bet = bet)
        }
    }

    fun mapFooter(footerType: DrawResultKind, bet: Bet): () -> Unit {
        // This when has no else branch, so adding a DrawResultKind constant breaks compilation
        // until it is mapped here.
        val key = when(footerType) {
            DrawResultKind.REPLAY -> ReceiptDetailAnalytics.RECEIPT_DETAIL_REPLAY
            DrawResultKind.DRAW_RESULT -> ReceiptDetailAnalytics.RECEIPT_DETAIL_RESULTS
        }
        return betTrackingMapper.trackBetView(audienceTracking = key, bet = bet)
    }

    fun mapHelpLayer(helpLayerID: BetHelpLayerType, bet: Bet): () -> Unit {
        // Both exceptional-draw help layers, Euml and Edms, share one analytics key.
        val key = when (helpLayerID) {
            BetHelpLayerType.MY_MILLION -> ReceiptDetailAnalytics.RECEIPT_DETAIL_HELP_MY_MILLION
            BetHelpLayerType.CAPPED_GRIDS -> ReceiptDetailAnalytics.RECEIPT_DETAIL_HELP_CAPPED_GRIDS
            BetHelpLayerType.CODES_LOTO -> ReceiptDetailAnalytics.RECEIPT_DETAIL_HELP_CODES_LOTO
            BetHelpLayerType.CODES_SUPER_LOTO -> ReceiptDetailAnalytics.RECEIPT_DETAIL_HELP_CODES_SUPER_LOTO
            BetHelpLayerType.CODES_GRAND_LOTO -> ReceiptDetailAnalytics.RECEIPT_DETAIL_HELP_CODES_GRAND_LOTO
            BetHelpLayerType.EUML_EXCEPTIONAL_DRAW,
            BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW -> ReceiptDetailAnalytics.RECEIPT_DETAIL_HELP_EXCEPTIONAL_DRAW
            BetHelpLayerType.JOKER_PLUS,
            BetHelpLayerType.EUML_OPTION,
            BetHelpLayerType.LOTO_OPTION,
            BetHelpLayerType.KENO_SUBSCRIPTION,
            BetHelpLayerType.KENO_OPTION -> TODO()
        }
        return betTrackingMapper.trackBetView(audienceTracking = key, bet = bet)
    }

    fun mapInvalidBet(betInvalid: BetResult.BetInvalid): () -> Unit {
        // Status 5 selects the cancelled view key and 6 the regularized one; any other status
        // value falls back to the generic error view.
        val key = when (betInvalid.status) {
            5 -> ReceiptDetailAnalytics.RECEIPT_DETAIL_CANCELLED_VIEW
            6 -> ReceiptDetailAnalytics.RECEIPT_DETAIL_REGULARIZED_VIEW
            else -> ReceiptDetailAnalytics.RECEIPT_DETAIL_ERROR_GENERIC_VIEW
        }

        return betTrackingMapper.trackScreen(audienceTracking = key)
    }

    fun mapBetDetail(bet: Bet): () -> Unit {
        return betTrackingMapper.trackBet(audienceTracking = ReceiptDetailAnalytics.RECEIPT_DETAIL_VIEW, bet = bet)
    }
}
