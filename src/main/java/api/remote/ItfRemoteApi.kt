/*
 * Declares the Retrofit calls for the remote service. Every method is a suspending GET whose whole
 * URL is passed in by the caller through @Url, so the interface fixes no paths of its own.
 * Responses are converted into the listed remote model types.
 */
package api.remote

import fr.taltanix.tech.api.itf.model.remote.GamificationIFRemote
import fr.taltanix.tech.api.itf.model.remote.IFUserRemote
import fr.taltanix.tech.api.itf.model.remote.JackpotGamePlayerRemote
import fr.taltanix.tech.api.itf.model.remote.SessionAuthorizeRemote
import fr.taltanix.tech.api.itf.model.remote.SessionStateRemote
import fr.taltanix.tech.api.itf.obtevik.model.ObteVikRemote
import fr.taltanix.tech.api.itf.transaction.model.CollectionIFRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ItfRemoteApi {

    @GET
    suspend fun getSessionState(@Url url: String): SessionStateRemote

    @GET
    suspend fun getSessionAuthorize(@Url url: String): SessionAuthorizeRemote

    @GET
    suspend fun getJackpotGamePlayer(@Url url: String): JackpotGamePlayerRemote

    @GET
    suspend fun getCollectionIf(@Url url: String): CollectionIFRemote

    /**
     * Returns the raw Response with no body type, so the caller reads only the HTTP status and
     * headers.
     */
    @GET
    suspend fun sendVoidRequest(@Url url: String): Response<Void>

    /**
     * Adds a fixed vendor media type as the Content-type header on this call only.
     */
    @GET
    @Headers("Content-type: application/vnd.lotsys.itf.jackpot-1+json")
    suspend fun getSuperJackpots(@Url url: String): List<ObteVikRemote>

    /**
     * The return types of this call and the next are nullable, so callers must handle a null
     * model.
     */
    @GET
    suspend fun getIfUser(@Url url: String): IFUserRemote?

    @GET
    suspend fun getGamification(@Url url: String): GamificationIFRemote?
}
