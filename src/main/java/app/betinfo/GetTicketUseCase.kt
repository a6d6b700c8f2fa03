/*
 * Fetches a ticket by number, passing it straight to the receipt repository and returning its
 * fetchTicket result unchanged.
 */
package app.betinfo

import bet.detail.model.Result2
import bet.receipt.ReceiptRepository
import app.game.model.DortaBexError
import app.game.model.BetResult as DortaBexStates

class GetTicketUseCase(
    private val receiptRepository: ReceiptRepository,
) {
    suspend operator fun invoke(ticketNumber: String): Result2<DortaBexStates, DortaBexError> =
        receiptRepository.fetchTicket(ticketNumber)
}
