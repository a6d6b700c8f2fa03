/*
 * Retrofit endpoint that takes its full URL per call and sends radius, latitude as x, longitude as
 * y, f and type as query parameters.
 */
package selling

import fr.taltanix.apps.maitre.myspace.selling.model.Geolocation
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GeolocationApi {
    @GET
    suspend fun searchGeolocations(
        @Url url: String, @Query("r") radius: String, @Query("x") latitude: Double,
        @Query("y") longitude: Double, @Query("f") f: String, @Query("t") type: String,
    ): List<Geolocation>
}
