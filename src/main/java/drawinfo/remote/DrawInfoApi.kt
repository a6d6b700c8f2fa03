/*
 * Declares the draw-information endpoints as Retrofit suspend calls. Each call gets its full URL
 * at call time, and some return the raw Response while others return the decoded body.
 */
package drawinfo.remote

import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroRequestRemote
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroResponseRemote
import fr.taltanix.tech.api.draw.info.jalnerio.model.JalnerioRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DrawInfoApi {

    /**
     * Wrapping the result in Response lets callers read the HTTP status and a possibly null body,
     * instead of getting an exception on an error code.
     */
    @GET
    suspend fun fetchDrawInfo(@Url url: String): Response<DrawInfoRemote?>

    /**
     * With no Response wrapper, a non-2xx status makes this suspend call throw instead of
     * returning.
     */
    @GET
    suspend fun fetchDrawInfoList(@Url url: String): List<DrawInfoRemote>

    @GET
    suspend fun fetchDrawInfoListGrouped(@Url url: String): Response<List<DrawInfoRemote>>

    @GET
    suspend fun fetchJalnerio(@Url url: String): JalnerioRemote

    /**
     * The Retrofit converter serialises the body, and the reply is decoded as a list.
     */
    @POST
    suspend fun postValleTro(
        @Url url: String,
        @Body body: ValleTroRequestRemote
    ): List<ValleTroResponseRemote>
}
