package wh0

import fr.taltanix.tech.api.telvefen.model.remote.TelveFenRequestRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenResponseRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The bet placement service: posts one bet request with its originator and request headers.
 */
interface TelveFenService {

    @POST
    suspend fun postRequest(
        @Url url: String,
        @Body body: TelveFenRequestRemote,
        @HeaderMap headers: Map<String, String>,
    ): Response<TelveFenResponseRemote>
}
