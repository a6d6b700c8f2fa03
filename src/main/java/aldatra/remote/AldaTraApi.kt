/*
 * Declares a Retrofit interface with two suspending GET calls that take a full URL on each call
 * and decode the geo-restriction and current-date responses.
 */
package aldatra.remote

import fr.taltanix.tech.api.aldatra.model.remote.DateNowRemote
import fr.taltanix.tech.api.aldatra.model.remote.GeoRestrictionRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface AldaTraApi {
    @GET
    suspend fun fetchGeoRestriction(@Url url: String): GeoRestrictionRemote

    @GET
    suspend fun fetchDateNow(@Url url: String): DateNowRemote
}
