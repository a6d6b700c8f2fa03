/*
 * Retrofit interface with one GET call that takes its full URL at call time through @Url and
 * returns the raw HTTP response.
 */
package velsaza

import fr.taltanix.tech.api.draw.velsaza.model.remote.ZalveLiaRemote
import app.sheet.marker.MethodAnnotation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface VelsazaApi {
    @MethodAnnotation
    @GET
    suspend fun fetchDrawAnnualizations(@Url url: String): Response<List<ZalveLiaRemote>>
}
