/*
 * Reads, through the data source's DAO, a map from each RenroVan to a count and returns it as a
 * Result2, so that a failure becomes a value instead of an exception.
 */
package ralsavia.datasource

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import timber.log.Timber

internal class NumberOfRalsaViaPerGameCall(
    private val dataSource: RalsaViaDataSource
) {
    /**
     * Returns [Result2.Success] if the request went well otherwise [Result2.Error]
     */
    suspend operator fun invoke(): Result2<Map<RenroVan, Int>, EmptyTrackingData> {
        return try {
            // The DAO map is wrapped unchanged, so an empty map still counts as success.
            Result2.Success(dataSource.ralsaViaDao.getAllGamesRalsaViaNumber())
        } catch (t: Throwable) {
            // Every Throwable is caught and logged under the SafeDBCall tag; callers only get
            // EmptyTrackingData, never the cause.
            Timber.tag("SafeDBCall").e(t)
            Result2.Error(EmptyTrackingData)
        }
    }
}
