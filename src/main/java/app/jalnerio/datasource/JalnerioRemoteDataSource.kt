/*
 * Fetches the draw-info data for one game name and reduces every outcome to a Result2. The network
 * call runs on the I/O dispatcher, where the inner try/catch turns it into Success, Pending (I/O
 * failure) or Error (HTTP or other failure). Back in the caller's context, a Success is checked
 * for results, and an Error or Pending is logged and returned.
 */
package app.jalnerio.datasource

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import core.dispatchers.CoroutineDispatchers
import logging.AppLogger
import drawinfo.remote.DrawInfoApi
import fr.taltanix.tech.api.draw.info.jalnerio.exception.JalnerioException
import fr.taltanix.tech.api.draw.info.jalnerio.exception.JalnerioNetworkException
import fr.taltanix.tech.api.draw.info.jalnerio.model.JalnerioRemote
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class JalnerioRemoteDataSource(
    private val api: DrawInfoApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls
) {
    /**
     * The result is Success only when the payload has at least one result. An I/O failure gives
     * Pending, and everything else gives Error.
     */
    suspend fun getJalnerio(gameName: String): Result2<JalnerioRemote, Any> {
        return try {

            val response = withContext(dispatcher.ioDispatcher) {

                try {
                    // The URL is built from gameName by gameNameUrl, so a failure there is also
                    // caught by the catch below.
                    val response = api.fetchJalnerio(apiPropertiesRepository.gameNameUrl(gameName))

                    // The API may return either a Retrofit Response wrapper or the bare model.
                    // Only the wrapper gives a status code and headers to carry into the Success.
                    return@withContext if (response is Response<*>) {
                        // A non-2xx status is thrown on purpose, so the HttpException branch below
                        // builds the Error with the parsed body and code. A missing body on a 2xx
                        // makes the cast fail, and that case ends as the generic Error.
                        if (!response.isSuccessful) throw HttpException(response)
                        Result2.Success(
                            code = response.code(), header = response.headers().toMap(),
                            value = response.body() as JalnerioRemote
                        )
                    } else {
                        Result2.Success(
                            value = response as JalnerioRemote
                        )
                    }
                } catch (ex: Throwable) {
                    when (ex) {
                        is IOException -> Result2.Pending
                        is HttpException -> {
                            // Parsing the error body is best effort: an absent body, or one that
                            // is not valid JSON, leaves error as null while the code and cause are
                            // still reported.
                            val errorResponse = try {
                                val errorBody = ex.response()?.errorBody()
                                errorBody?.charStream()?.let { jacksonObjectMapper().readValue<Any>(it) }
                            } catch (ex: Throwable) {
                                null
                            }

                            Result2.Error(
                                error = errorResponse,
                                code = ex.response()?.code(),
                                cause = ex
                            )
                        }
                        else -> Result2.Error(cause = ex)
                    }
                }
            }
            // For example, a 200 whose results list is empty becomes Result2.Error() with no cause
            // or code, so callers can rely on Success holding data.
            when (response) {
                is Result2.Success -> {
                    if (response.value.results.isNotEmpty()) {
                        Result2.Success(
                            header = response.header,
                            code = response.code,
                            value = response.value
                        )
                    } else  Result2.Error()

                }

                is Result2.Error -> {
                    AppLogger.tag("JalnerioRemoteDataSource").e(JalnerioException("Une erreur est survenue au chargement des jalnerio $gameName"))
                    // Errors and Pending are logged and then returned as they are. The explicit
                    // return leaves getJalnerio directly.
                    return response
                }

                is Result2.Pending -> {
                    AppLogger.tag("JalnerioRemoteDataSource").e(
                        JalnerioNetworkException()
                    )
                    return response
                }
            }

        } catch (e: Throwable) {
            // This outer catch turns any throwable that escapes the inner handling into
            // Result2.Error.
            Result2.Error(e)
        }
    }

    companion object
}
