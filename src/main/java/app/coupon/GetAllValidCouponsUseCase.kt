/*
 * Fetches the repository's ticket flow and wraps it so each emitted list omits tickets in the
 * EXPIRED state. Collecting the wrapper collects the source through a collector that filters every
 * list before forwarding it downstream.
 */
package app.coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ticket.TicketRepository
import domain.Bav
import voucher.TransactionState

class GetAllValidCouponsUseCase(
  private val repository: TicketRepository
) {
  suspend fun execute(): Flow<List<Bav>> {
    val tickets = repository.fetchTickets()
    return ValidCouponsFlow(tickets)
  }

  // Custom flow that filters expired tickets
  private class ValidCouponsFlow(
    private val source: Flow<List<Bav>>
  ) : Flow<List<Bav>> {

    override suspend fun collect(collector: FlowCollector<List<Bav>>) {
      source.collect(ExpiredFilteringCollector(collector))
    }

    private class ExpiredFilteringCollector(
      private val collector: FlowCollector<List<Bav>>
    ) : FlowCollector<List<Bav>> {

      override suspend fun emit(value: List<Bav>) {
        // A list where every ticket is expired is still forwarded, as an empty list, not skipped.
        collector.emit(value.filter { ticket -> ticket.transactionState != TransactionState.EXPIRED })
      }
    }
  }
}
