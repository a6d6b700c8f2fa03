/*
 * Resolves a navigation route to an endpoint URL, fetches that URL's page list on the IO
 * dispatcher, and wraps the outcome in Result2. Network I/O failures become Pending. HTTP errors
 * become Error with the parsed error body and status code. Any other failure, including an empty
 * or non-list success body, ends up as Error through the outer catch. Cancellation is rethrown
 * from the outer level so it reaches the caller.
 */
package pages.remote

import app.catalog.EndpointUrls
import app.mapping2.toWireName
import app.nav.Route
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.service.hasard.pages.model.EmptyPageException
import fr.taltanix.tech.api.service.hasard.pages.model.PagesRemote
import hasard.remote.HasardApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import java.io.IOException

class PagesRemoteDataSource(
    private val api: HasardApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,

) {

    suspend fun getPages(pageType: Route): Result2<List<PagesRemote>, Any> {
        return try {
            // Used as an expression over Route, so the compiler requires every subtype to be
            // handled; adding a route subtype won't compile until it gets a URL here.
            val url = when (pageType) {
                Route.DraroLixRoute -> apiPropertiesRepository.cartUrl
                is Route.GameRoute.ConfirmLegacyRoute -> apiPropertiesRepository.gameUrl(pageType.gameType.toWireName())
                is Route.GameRoute.ConfirmRoute -> apiPropertiesRepository.gameDetailsUrl(pageType.gameType.toWireName())
                is Route.GameRoute.WelriLiaRoute -> apiPropertiesRepository.gameInfoUrl(pageType.gameType.toWireName())
                Route.TalraRixRoute -> apiPropertiesRepository.bannersUrl
                is Route.HomeRoute -> apiPropertiesRepository.segmentUrl(pageType.segmentation.toWireName())
                Route.PostRegistrationRoute -> apiPropertiesRepository.supportUrl
                Route.ResultsRoute -> apiPropertiesRepository.settingsUrl
            }
            val remoteResult = withContext(dispatcher.ioDispatcher) {
                // Network failures become Pending, HTTP errors carry the parsed error body
                try {
                    val response: Any? = api.fetchPages(url)
                    // fetchPages may return either a Retrofit Response or a bare body; only the
                    // Response form yields a status code and headers.
                    if (response is retrofit2.Response<*>) {
                        if (response.isSuccessful) {
                            val code = response.code()
                            val headers = response.headers().toMap()
                            Result2.Success(response.body(), code, headers)
                        } else {
                            // Non-2xx responses are rethrown so the catch below handles them on
                            // the same path as Retrofit's own HttpException.
                            throw retrofit2.HttpException(response)
                        }
                    } else {
                        Result2.Success(response)
                    }
                } catch (t: Throwable) {
                    when (t) {
                        is IOException -> {
                            Result2.Pending
                        }

                        is retrofit2.HttpException -> {
                            // The error body is read into a generic Jackson value (maps, lists or
                            // scalars); a missing body or unparsable JSON gives null instead of
                            // hiding the HTTP error.
                            val errorObject = try {
                                val errorBody = t.response()?.errorBody()
                                val reader = errorBody?.charStream()
                                if (reader != null) {
                                    val mapper = jacksonObjectMapper()
                                    mapper.readValue(reader, object : TypeReference<Any>() {})
                                } else {
                                    null
                                }
                            } catch (e: Throwable) {
                                null
                            }
                            Result2.Error(errorObject, t.response()?.code(), t)
                        }

                        else -> Result2.Error(null, null, t)
                    }
                }
            }
            // The cast only checks that the value is a List, since element types are erased; a
            // null or non-list body throws here and the outer catch turns it into Error.
            if (remoteResult is Result2.Success) {
                @Suppress("UNCHECKED_CAST")
                val successPage = remoteResult.value as List<PagesRemote>
                if (successPage.isEmpty()) {
                    // Thrown rather than returned so the outer Throwable handler converts it into
                    // Result2.Error.
                    throw EmptyPageException("La page $pageType d'url $url est vide")
                }
                // Response headers are dropped; only the list and status code are kept.
                Result2.Success(successPage, remoteResult.code)
            } else {
                // Pending and Error carry no list, so this cast only changes the generic type and
                // cannot fail at runtime.
                @Suppress("UNCHECKED_CAST")
                remoteResult as Result2<List<PagesRemote>, Any>
            }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            // The single-argument Error form carries no parsed body or status code.
            Result2.Error(t)
        }
    }
}
