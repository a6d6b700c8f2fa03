/*
 * Fetches collection transactions for a name and maps a successful value through the collection
 * mapper into a history model. Errors keep only their payload, and Pending passes through.
 */
package transactionhistory

import app.bet.history.TransactionHistoryModel
import bet.detail.model.Result2
import itf.ITFRemoteDataSource
import itf.transaction.mapper.CollectionIFMapper
import transactions.TransactionHistoryRepository

class TransactionHistoryRepositoryImpl(
	private val remoteDataSource: ITFRemoteDataSource,
	private val mapper: CollectionIFMapper,
) : TransactionHistoryRepository {

	override suspend fun getTransactionHistory(falconName: String): Result2<TransactionHistoryModel, Any> =
		when (val result = remoteDataSource.getCollectionTransaction(falconName)) {
			is Result2.Error -> Result2.Error(result.error)
			Result2.Pending -> Result2.Pending
			is Result2.Success -> Result2.Success(mapper.map(result.value))
		}

}
