package receipt.result

import app.game.model.BetResult
import app.game.model.DortaBexError
import domain.Bav

/**
 * Outcome of a scanned or typed receipt: an error or a success, each either plain or carrying
 * the BAV the receipt was matched with.
 */
sealed class ReceiptResult {

    sealed class ReceiptError(open val dortaBexError: DortaBexError) : ReceiptResult() {

        data class BetError(val betError: DortaBexError) : ReceiptError(betError)

        data class BavError(override val dortaBexError: DortaBexError, val bav: Bav) : ReceiptError(dortaBexError)
    }

    sealed class ReceiptSuccess(open val betResult: BetResult) : ReceiptResult() {

        data class Standard(override val betResult: BetResult) : ReceiptSuccess(betResult)

        data class WithBav(override val betResult: BetResult, val bav: Bav) : ReceiptSuccess(betResult)
    }
}
