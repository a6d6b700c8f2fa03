/*
 * Turns a DortaBexError into a ReceiptDetailsUIModel.ErrorUIModel preview. Each private helper
 * switches on the error type on its own to choose one part of the screen. The parts are a string
 * resource for the title, a message resolved through the Context, an icon and a BraleVoOutcome.
 * buildViewModel puts these together with the screen tracking from the preview tracking mapper.
 */
package app.dortabex

import android.content.Context
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.receipt.scan.BraleVoOutcome
import app.receipt.ui.ReceiptDetailsUIModel
import app.resources.IconResources
import app.resources.MaitreStrings

class DortaBexPreviewMapper(
    private val context: Context,
    private val previewTrackingModelMapper: ReceiptPreviewTrackingModelMapper
) {

    /**
     * Despite its name, this returns an icon resource: the call-limit icon for CALL_LIMIT_REACHED
     * and the error icon for all other types.
     */
    private fun getErrorTitleRes(errorType: DortaBexErrorType) =
            when (errorType) {
                DortaBexErrorType.CALL_LIMIT_REACHED -> IconResources.callLimitIcon
                else -> IconResources.errorIcon
            }

    /**
     * The text is resolved here through the Context, so the result is a String, not a resource id.
     */
    private fun getErrorMessage(errorType: DortaBexErrorType) =
            when (errorType) {
                DortaBexErrorType.CALL_LIMIT_REACHED -> context.getString(MaitreStrings.callLimitReached)
                DortaBexErrorType.TICKET_NOT_RECOGNIZED -> context.getString(MaitreStrings.ticketNotRecognized)
                // Only this case formats its string, using the gameName carried by the error type
                // as the argument.
                DortaBexErrorType.DATAMATRIX_SCAN_GAME_UNAVAILABLE -> context.getString(MaitreStrings.scanGameUnavailable, errorType.gameName)
                DortaBexErrorType.QR_CODE_TEMPORARILY_UNAVAILABLE -> context.getString(MaitreStrings.qrCodeTemporarilyUnavailable)
                else -> context.getString(MaitreStrings.genericError)
            }

    /**
     * Despite its name, this returns the title string resource, not an icon.
     */
    private fun getErrorIconRes(errorType: DortaBexErrorType) =
            when (errorType) {
                DortaBexErrorType.CALL_LIMIT_REACHED -> MaitreStrings.callLimitErrorTitle
                else -> MaitreStrings.errorTitle
            }

    /**
     * Only two types get a specific outcome; QR_CODE_TEMPORARILY_UNAVAILABLE and
     * DATAMATRIX_SCAN_GAME_UNAVAILABLE fall to GENERIC_ERROR, though each has its own message.
     */
    private fun getErrorType(dortaBexError: DortaBexError) =
            when (dortaBexError.type) {
                DortaBexErrorType.CALL_LIMIT_REACHED -> BraleVoOutcome.CALL_LIMIT_ERROR
                DortaBexErrorType.TICKET_NOT_RECOGNIZED -> BraleVoOutcome.INCOMPATIBLE_GAME_ERROR
                else -> BraleVoOutcome.GENERIC_ERROR
            }

    /**
     * The arguments are passed by position, so their order must match ErrorUIModel. Only
     * screenTracking is taken from the tracking result.
     */
    fun buildViewModel(
            dortaBexError: DortaBexError,
            trackingCustomProperties: Map<String, String> = emptyMap()
    ): ReceiptDetailsUIModel = ReceiptDetailsUIModel.ErrorUIModel(
            getErrorIconRes(dortaBexError.type),
            getErrorMessage(dortaBexError.type),
            getErrorTitleRes(dortaBexError.type),
            previewTrackingModelMapper.createReceiptErrorTracking(dortaBexError, trackingCustomProperties).screenTracking,
            getErrorType(dortaBexError)
    )

}
