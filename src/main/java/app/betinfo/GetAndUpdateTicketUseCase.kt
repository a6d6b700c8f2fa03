/*
 * Looks up a ticket and saves it as a receipt only when the lookup succeeds with a BetValid state;
 * the same result is returned to the caller either way.
 */
package app.betinfo

import bet.detail.model.Result2
import bet.receipt.ReceiptRepository
import app.game.model.DortaBexError
import app.game.model.BetResult as DortaBexStates

class GetAndUpdateTicketUseCase(
    private val getTicketUseCase: GetTicketUseCase,
    private val receiptRepository: ReceiptRepository,
) {
    suspend fun execute(ticketNumber: String): Result2<DortaBexStates, DortaBexError> {
        val result = getTicketUseCase(ticketNumber)
        if (result is Result2.Success && result.value is DortaBexStates.BetValid) {
            receiptRepository.saveReceipt(result.value as DortaBexStates.BetValid)
        }
        return result
    }
}
