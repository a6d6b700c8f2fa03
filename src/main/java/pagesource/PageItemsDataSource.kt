/*
 * Calls the two PEGA endpoints through PageApi, taking each URL from EndpointUrls at call time,
 * and turns every outcome into a Result2 instead of letting it throw. The page name and placements
 * sent for a page both come from its Destination.
 */
package pagesource

import app.catalog.EndpointUrls
import app.page.labels.pageTitle
import app.page.labels.tileLayout
import app.variation.model.Destination
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.data.api.pega.captureResponse.exception.PEGACaptureResponseException
import fr.taltanix.data.api.pega.captureResponse.exception.PEGACaptureResponseNetworkException
import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRequestModel
import fr.taltanix.data.api.pega.container.exception.PEGAContainerException
import fr.taltanix.data.api.pega.container.exception.PEGAContainerNetworkException
import fr.taltanix.data.api.pega.container.model.PEGAContainerRemote
import fr.taltanix.data.api.pega.container.model.PEGAContainerRequestModel
import java.io.IOException
import kotlinx.coroutines.withContext
import pageapi.PageApi

/**
 * Calls the PEGA services on the IO dispatcher. A network failure becomes an Error carrying the
 * service's network exception; any other failure an Error carrying its cause.
 */
class PageItemsDataSource(
    private val api: PageApi,
    private val apiPropertiesRepository: EndpointUrls,
    private val dispatcher: CoroutineDispatchers,
) {

    /**
     * The ranked variations for the page; a response with no container is an Error.
     */
    suspend fun fetchPageItems(destination: Destination): Result2<PEGAContainerRemote, Any> =
        withContext(dispatcher.ioDispatcher) {
            // The call and the checks run inside the try, so a failure anywhere below becomes an
            // Error.
            try {
                val container = api.fetchContainer(
                    url = apiPropertiesRepository.pegaContainerUrl,
                    body = PEGAContainerRequestModel(
                        pageName = destination.pageTitle(),
                        placements = destination.tileLayout(),
                    ),
                )
                // A reply that parses but lists no container is treated as a failure and names the
                // page in its message.
                if (container.containerList.isEmpty()) {
                    Result2.Error(cause = PEGAContainerException("Aucun conteneur PEGA pour la page ${destination.pageTitle()}"))
                } else {
                    Result2.Success(container)
                }
            } catch (e: IOException) {
                // This catch must come before the Throwable one, since an IOException is also a
                // Throwable; the original exception is not kept.
                Result2.Error(cause = PEGAContainerNetworkException())
            } catch (e: Throwable) {
                // Every failure other than an IOException is returned with the exception itself as
                // the cause.
                Result2.Error(cause = e)
            }
        }

    /**
     * Sends the responses; a non-2xx status is an Error.
     */
    suspend fun captureResponse(request: PEGACaptureResponseRequestModel): Result2<Unit, Any> =
        withContext(dispatcher.ioDispatcher) {
            try {
                // The status is read from the Response rather than thrown, so a non-2xx reply
                // reaches the check below.
                val response = api.captureResponse(url = apiPropertiesRepository.pegaCaptureResponseUrl, body = request)
                // isSuccessful holds for status codes 200 to 299.
                if (response.isSuccessful) {
                    Result2.Success(Unit, response.code())
                } else {
                    // The status is carried both as the code and in the message, e.g. a 503 reply
                    // gives code 503 and a message ending in "(503)".
                    Result2.Error(
                        code = response.code(),
                        cause = PEGACaptureResponseException("Échec de l'envoi des réponses PEGA (${response.code()})"),
                    )
                }
            } catch (e: IOException) {
                // As above, the IOException case is caught first and the original exception is not
                // kept.
                Result2.Error(cause = PEGACaptureResponseNetworkException())
            } catch (e: Throwable) {
                // Any other failure keeps the exception itself as the cause.
                Result2.Error(cause = e)
            }
        }
}
