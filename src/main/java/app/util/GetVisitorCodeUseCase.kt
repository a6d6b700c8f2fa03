/*
 * Builds a JSON string from the device's Android id and an expiry set one year after the
 * repository's current time.
 */
package app.util

import app.util2.DeviceIdProvider
import fr.taltanix.domain.core.model.VisitorCode
import kotlinx.serialization.json.Json
import timber.log.Timber

class GetVisitorCodeUseCase(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val settingsSecureUtils: DeviceIdProvider,
    private val json: Json,
) {

    /**
     * Create a json visitor code
     */
    fun execute(): String {
        val visitorId = settingsSecureUtils.getAndroidId()
        // Expiry is stored in epoch milliseconds, so the offset of the current date does not
        // change the value.
        val expiryTime = getCurrentDateUseCase.execute().plusYears(1).toInstant().toEpochMilli()
        // Any serialization exception is logged and swallowed, and callers then get an empty JSON
        // object instead of an error.
        return runCatching {
            json.encodeToString(VisitorCode.serializer(), VisitorCode(visitorId, expiryTime))
        }.onFailure {
            Timber.tag("GetVisitorCodeUseCase").i("Failed to serialize VisitorCode")
        }.getOrDefault("{}")
    }

}
