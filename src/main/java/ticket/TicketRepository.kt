package ticket

import outcome.BetResultOutcome
import ticket.model.Ticket
import ticket.model.TicketDetails

interface TicketRepository {
    /**
     * Only this call wraps its result in an outcome. The other two return plain non-null values.
     */
    suspend fun fetchTickets(): BetResultOutcome<List<Ticket>>
    suspend fun fetchTicket(ticketNumber: String): Ticket
    suspend fun fetchTicketDetails(ticketNumber: String): TicketDetails
}
