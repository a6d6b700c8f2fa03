/*
 * Local receipt source backed by TicketDao. It maps ticket entities to Bet objects through
 * BetMapper. getReceipts wraps the DAO Flow so that each emission is sorted newest-scan-first and
 * mapped to bets. saveBets maps bets back to entities and passes them to the DAO's delete call.
 * saveReceiptAt stores a single valid bet with its scan date.
 */
package app.ticket

import app.bet.BetMapper
import app.lottery.domain.GridEntity
import app.lottery.domain.TicketWithDraws
import bet.receipt.ReceiptRepository
import app.game.model.BetResult
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.Bet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.Date

class TicketRoomDataSource(
    private val dao: TicketDao,
    private val mapper: BetMapper,
    private val dispatcherProvider: CoroutineDispatchers,
) : ReceiptRepository.ReceiptLocalSource {

    /**
     * Only obtaining the DAO Flow happens on the IO dispatcher. Sorting and mapping run in
     * whatever context collects the returned Flow.
     */
    override suspend fun getReceipts(): Flow<List<Bet>> = withContext(dispatcherProvider.ioDispatcher) {
        val receipts = dao.getAll()
        return@withContext object : Flow<List<Bet>> {
            override suspend fun collect(collector: FlowCollector<List<Bet>>) {
                receipts.collect(object : FlowCollector<Map<TicketWithDraws, List<GridEntity>>> {
                    override suspend fun emit(value: Map<TicketWithDraws, List<GridEntity>>) {
                        // Arguments are swapped in compareValues, so a scan date of 12:00 comes
                        // before 09:00. toMap keeps this order because it builds an
                        // insertion-ordered map.
                        val sortedDescendingDate: Map<TicketWithDraws, List<GridEntity>> = value.toList().sortedWith { p1, p2 ->
                            compareValues(p2.first.ticket.scanDate, p1.first.ticket.scanDate)//Sort by descending order
                        }.toMap()
                        // Entries for which the mapper returns null are dropped, so the list can
                        // be shorter than the map.
                        val bets = sortedDescendingDate.mapNotNull { mapper.toBet(it.toPair()) }
                        collector.emit(bets)
                    }
                })
            }
        }
    }

    override suspend fun saveBets(receipts: List<Bet>) {
        // Every bet gets the current Date. If two bets map to equal keys, associate keeps only the
        // later one.
        val receiptMap = receipts.associate { mapper.toEntity(it, Date()) }
        val tickets = receiptMap.keys.map(TicketWithDraws::ticket)
        val grids = receiptMap.values.flatten()
        val draws = receiptMap.keys.map(TicketWithDraws::draws).flatten()
        // All tickets, grids and draws are deleted in a single DAO call.
        dao.deleteTickets(tickets, grids, draws)
    }

    override suspend fun saveReceiptAt(receipt: BetResult.BetValid, scanDate: Date) {
        // The given scanDate is used instead of the current time, and the DAO write is moved to
        // the IO dispatcher.
        val (ticket, grid) = mapper.toEntity(receipt.bet, scanDate)
        withContext(dispatcherProvider.ioDispatcher) {
            dao.saveTicketWithDraw(ticket, grid)
        }
    }
}
