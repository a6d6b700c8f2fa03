package jwt

import fr.taltanix.tech.api.usr.jwt.model.remote.JWTRemote
import retrofit2.http.Headers
import qw0.o
import qw0.y_2

interface JwtApi {

    /**
     * The Accept header asks for a versioned JWT media type.
     */
    @o
    @Headers(value = ["Accept: application/vnd.fgs.usr.jwt-1+json"])
    suspend fun fetchToken(@y_2 url: String): JWTRemote
}
