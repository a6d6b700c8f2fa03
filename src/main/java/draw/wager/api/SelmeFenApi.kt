/*
 * Retrofit endpoint that fetches a list of draw wagers from a full URL the caller supplies at call
 * time.
 */
package draw.wager.api

import app.sheet.marker.MethodAnnotation
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface SelmeFenApi {

    @GET
    @MethodAnnotation
    suspend fun fetchDrawWagers(@Url url: String): Response<List<SelmeFenRemote>>
}
