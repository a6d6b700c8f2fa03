package pageapi

import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRequestModel
import fr.taltanix.data.api.pega.container.model.PEGAContainerRemote
import fr.taltanix.data.api.pega.container.model.PEGAContainerRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The PEGA services: the container that ranks the variations of a page, and the capture of the
 * player's responses to them.
 */
interface PageApi {

    @POST
    suspend fun fetchContainer(
        @Url url: String,
        @Body body: PEGAContainerRequestModel,
    ): PEGAContainerRemote

    /**
     * Wrapped in Response, as the service answers with no body worth reading.
     */
    @POST
    suspend fun captureResponse(
        @Url url: String,
        @Body body: PEGACaptureResponseRequestModel,
    ): Response<Unit>
}
