/*
 * Retrofit call that POSTs to a caller-given full URL and suspends until a JWTRemote is parsed.
 */
package jwt

import fr.taltanix.tech.api.usr.jwt.model.remote.JWTRemote
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface JwtApi {

    @POST
    @Headers(value = ["Accept: application/vnd.fgs.usr.jwt-1+json"])
    suspend fun fetchToken(@Url url: String): JWTRemote
}
