/*
 * Fetches the geo-restriction flag through SafeCallWrapper on the IO dispatcher, bounded by a
 * timeout read from generalProperties.updatedAt, and reduces the result to a Boolean. Only a
 * Result2.Success yields the remote access value; Pending, Error or any thrown exception all give
 * true.
 */
package aldatra.georestriction

import app.catalog.EndpointUrls
import app.catalog.GameInfoAccessor
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.aldatra.model.remote.GeoRestrictionRemote
import aldatra.remote.AldaTraApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class GeoRestrictionRemoteDataSource(
    private val api: AldaTraApi,
    private val apiProperties: EndpointUrls,
    private val generalProperties: GameInfoAccessor,
    private val dispatcher: CoroutineDispatchers,
) {
    private val safeCallWrapper = SafeCallWrapper(api, apiProperties)

    @Suppress("TooGenericExceptionCaught")
    suspend fun getGeoRestriction(): Boolean {
        return try {
            // If the call runs past the timeout, withTimeout throws TimeoutCancellationException,
            // which the catch below turns into true.
            withTimeout(generalProperties.updatedAt) {
                withContext(dispatcher.ioDispatcher) { safeCallWrapper() }
            }
                .let { if (it is Result2.Success) (it.value as GeoRestrictionRemote).access else true }
        } catch (t: Throwable) {
            Timber.tag(LOG_TAG).e(t)
            true // default value if something is wrong
        }
    }

    companion object {
        private val LOG_TAG = GeoRestrictionRemoteDataSource::class.java.simpleName
    }
}
