/*
 * Maps errors and invalid bet results to ReceiptDetailsErrorUIModel screens. Each public method
 * first gets a screen-tracking callback from the ReceiptActionMapper. It then picks a title from
 * the error type or the numeric status. Any case without its own title falls back to the generic
 * error screen.
 */
package app.dortabex

import app.catalog.GameSettingsAccessor
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.receipt.ui.ReceiptDetailsErrorUIModel
import app.resources.MaitreStrings
import receipt.ReceiptActionMapper

class DortaBexErrorMapper(
    private val urlRepository: GameSettingsAccessor,
    private val receiptDetailTrackingModelMapper: ReceiptActionMapper
) {

    /**
     * Shared fallback for both public methods: it sets only the generic title and the tracking
     * callback it is given.
     */
    private fun createGenericScreen(screenTracking: () -> Unit) = ReceiptDetailsErrorUIModel(
        title = MaitreStrings.genericError,
        screenTracking = screenTracking
    )


    /**
     * Only CALL_LIMIT_REACHED has its own title; any other type, such as TICKET_NOT_RECOGNIZED,
     * gets the generic screen.
     */
    fun mapDortaBexError(dortaBexError: DortaBexError): ReceiptDetailsErrorUIModel {
        // Tracking is built before the branch, so every result, the fallback included, carries the
        // same callback.
        val screenTracking = receiptDetailTrackingModelMapper.mapReceiptError(dortaBexError)
        return when (dortaBexError.type) {
            DortaBexErrorType.CALL_LIMIT_REACHED -> ReceiptDetailsErrorUIModel(
                title = MaitreStrings.callLimitReached,
                screenTracking = screenTracking
            )
            else -> createGenericScreen(screenTracking)
        }
    }


    /**
     * Statuses 4, 5 and 6 have their own titles; any other value, such as 0 or 7, gives the
     * generic screen.
     */
    fun mapInvalidBetState(dortaBexStates: BetResult.BetInvalid): ReceiptDetailsErrorUIModel {
        val screenTracking = receiptDetailTrackingModelMapper.mapInvalidBet(dortaBexStates)

        return when (dortaBexStates.status) {
            4 -> ReceiptDetailsErrorUIModel(
                title = MaitreStrings.invalidBetTitleStatus4,
                screenTracking = screenTracking
            )

            5 -> ReceiptDetailsErrorUIModel(
                title = MaitreStrings.invalidBetTitleStatus5,
                screenTracking = screenTracking
            )

            // Only status 6 adds a button and its link, which is read from urlRepository on each
            // call.
            6 -> ReceiptDetailsErrorUIModel(
                title = MaitreStrings.invalidBetTitleStatus6,
                buttonDescription = MaitreStrings.invalidBetTextStatus6,
                redirectionUrl = urlRepository.odds,
                screenTracking = screenTracking
            )
            else -> createGenericScreen(screenTracking)
        }
    }

}
