/*
 * Combines a remote source for ticket lookups with a local store of receipts, and serves the
 * stored bets as a Flow. getAll wraps the local flow so that each emitted list is split by draw
 * date. Bets whose latest draw is more than a week before the current date are passed to saveBets,
 * and only the rest reach the collector. saveReceipt stores a valid result with the current date
 * on the IO dispatcher.
 */
package bet.receipt

import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.Bet
import app.game.model.DortaBexError
import app.game.model.BetResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import bet.detail.model.Result2
import app.time.TimestampedValue
import java.util.Calendar
import java.util.Date

class ReceiptRepository(
    private val currentDateProvider: TimestampedValue,
    private val dispatcherProvider: CoroutineDispatchers,
    private val distantDataSource: ReceiptRemoteSource,
    private val localDataSource: ReceiptLocalSource
) {
    /**
     * Because of flowOn, collecting the returned flow runs the age filtering and any saveBets call
     * on the IO dispatcher.
     */
    suspend fun getAll(): Flow<List<Bet>> {
        val betFromDb = localDataSource.getReceipts()

        return ReceiptFlow(betFromDb, this).flowOn(dispatcherProvider.ioDispatcher)
    }

    suspend fun fetchTicket(ticketNumber: String): Result2<BetResult, DortaBexError> {
        return distantDataSource.fetchTicket(ticketNumber)
    }

    /**
     * The timestamp is read from currentDateProvider inside the IO block, when the save runs.
     */
    suspend fun saveReceipt(receiptSaved: BetResult.BetValid) {
        withContext(dispatcherProvider.ioDispatcher) {
            localDataSource.saveReceiptAt(
                receiptSaved,
                currentDateProvider.date,
            )
        }
    }


    interface ReceiptRemoteSource {
        suspend fun fetchTicket(ticketNumber: String): Result2<BetResult, DortaBexError>
    }

    interface ReceiptLocalSource {
        suspend fun getReceipts(): Flow<List<Bet>>

        suspend fun saveReceiptAt(receipt: BetResult.BetValid, scanDate: Date)

        suspend fun saveBets(list: List<Bet>)
    }

    private class ReceiptFlowCollector(
        private val collector: FlowCollector<List<Bet>>,
        private val repository: ReceiptRepository,
    ) : FlowCollector<List<Bet>> {
        /**
         * The cut-off is the current date minus one week. If the current date is day 20, the
         * cut-off is day 13. A bet whose latest draw falls on day 12 goes to betsToDelete, and one
         * drawn on day 13 or later is kept, because the comparison is strict.
         */
        override suspend fun emit(value: List<Bet>) {
            val calendar = Calendar.getInstance().apply {
                time = repository.currentDateProvider.date
                add(Calendar.WEEK_OF_YEAR, -1)
            }
            val weekAgo = calendar.time

            val betsToDelete = mutableListOf<Bet>()
            val betsToKeep = mutableListOf<Bet>()

            value.forEach { bet ->
                // Latest draw date of the bet; throws if the bet has no draw
                val lastDrawTime = bet.draws.maxOf { it.date.time }
                if (lastDrawTime < weekAgo.time) {
                    betsToDelete.add(bet)
                } else {
                    betsToKeep.add(bet)
                }
            }

            // When no bet is old, saveBets is skipped, so a list of recent bets triggers no local
            // write.
            if (betsToDelete.isNotEmpty()) {
                repository.localDataSource.saveBets(betsToDelete)
            }

            // Downstream sees only the kept bets, and the list is emitted even when it is empty.
            collector.emit(betsToKeep)
        }
    }

    private class ReceiptFlow(
        private val flow: Flow<List<Bet>>,
        private val repository: ReceiptRepository,
    ) : Flow<List<Bet>> {
        /**
         * Each collection starts a new collection of the local flow through a new
         * ReceiptFlowCollector, so the filtering runs again for every list.
         */
        override suspend fun collect(collector: FlowCollector<List<Bet>>) {
            flow.collect(ReceiptFlowCollector(collector, repository))
        }
    }
}
