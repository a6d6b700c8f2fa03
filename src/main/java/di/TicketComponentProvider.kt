package di

/**
 * Hands out the TicketComponent for ticket, receipt and RalsaVia screens.
 */
interface TicketComponentProvider {
    fun ticketComponent(): TicketComponent
}
