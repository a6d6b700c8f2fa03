/*
 * Loads pack details by id from the remote source and turns any thrown Throwable into a
 * Result2.Error, so callers receive it as a result value.
 */
package app.offer.repository

import bet.detail.model.Result2
import bet.receipt.BetDetailSource
import draw.offer.datasource.PacktypeRemoteDataSource
import app.pack.PackDetails

class PacktypeRepository(
    private val remoteDataSource: PacktypeRemoteDataSource,
) : BetDetailSource {

    override suspend fun getBetDetail(id: String): Result2<PackDetails, Any> {
        return try {
            remoteDataSource.getPacktypeById(id)
        } catch (err: Throwable) {
            Result2.Error(err)
        }
    }
}
