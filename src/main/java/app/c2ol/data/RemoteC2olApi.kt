/*
 * Retrofit interface with one suspend GET that loads a C2OLRemote from a URL the caller passes in
 * full.
 */
package app.c2ol.data

import app.sheet.marker.MethodAnnotation
import fr.taltanix.tech.api.usr.c2ol.model.C2OLRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface RemoteC2olApi {
    @GET
    @MethodAnnotation
    suspend fun fetchC2ol(@Url url: String): C2OLRemote
}
