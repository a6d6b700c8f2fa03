package app.coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ticket.TicketRepository
import ticket.model.Ticket
import voucher.TransactionState

class GetAllValidCouponsUseCase(
  private val repository: TicketRepository
) {
  suspend fun execute(): Flow<List<Ticket>> {
    val tickets = repository.fetchTickets()
    return ValidCouponsFlow(tickets)
  }

  // Custom flow that filters expired tickets
  private class ValidCouponsFlow(
    private val source: Flow<List<Ticket>>
  ) : Flow<List<Ticket>> {

    /**
     * The flow is cold, so each collect collects the source again through a fresh filtering
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Ticket>>) {
      source.collect(ExpiredFilteringCollector(collector))
    }

    private class ExpiredFilteringCollector(
      private val collector: FlowCollector<List<Ticket>>
    ) : FlowCollector<List<Ticket>> {

      override suspend fun emit(value: List<Ticket>) {
        // Every source emission is forwarded, so a list whose tickets all expired still arrives as
        // an empty list.
        collector.emit(value.filter { ticket -> ticket.status != TransactionState.EXPIRED })
      }
    }
  }
}
