/*
 * Fetches the history of one transaction from its repository on the IO dispatcher.
 */
package bet.detail.usecase

import app.bet.history.TransactionHistoryModel
import transactions.TransactionHistoryRepository
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext

internal class GetTransactionHistoryUseCase(
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val dispatcher: CoroutineDispatchers,
) {
    suspend fun getTransactionHistory(transactionId: String): Result2<TransactionHistoryModel, Any> =
        withContext(dispatcher.ioDispatcher) {
            // The repository's Result2 is returned as it is, with nothing remapped, so callers get
            // the same success, error or pending case the repository built.
            transactionHistoryRepository.getTransactionHistory(transactionId)
        }
}
