package transactions

import app.bet.history.TransactionHistoryModel
import bet.detail.model.Result2

/**
 * Gives the transaction history of one transaction, looked up by its name.
 */
interface TransactionHistoryRepository {
    suspend fun getTransactionHistory(falconName: String): Result2<TransactionHistoryModel, Any>
}
