package jwt

import fr.taltanix.tech.api.usr.jwt.model.remote.JWTRemote
import retrofit2.http.Headers
import qw0.o
import retrofit2.http.Url

interface JwtApi {

    /**
     * The Accept header asks for a versioned JWT media type.
     */
    @o
    @Headers(value = ["Accept: application/vnd.fgs.usr.jwt-1+json"])
    suspend fun fetchToken(@Url url: String): JWTRemote
}
