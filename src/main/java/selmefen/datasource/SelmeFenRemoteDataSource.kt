/*
 * Fetches the draw wagers of a bet, or the latest entries for a game type, through the same API
 * call on the IO dispatcher and turns each outcome into the shared Result type. Each method builds
 * its URL from EndpointUrls, throws HttpException for a non-success status and lets
 * catchNetworkErrors sort the failure: IOException becomes NetworkError, and HttpException becomes
 * Error with the parsed error body and status code. A successful response is then unwrapped to its
 * body, and a null or empty body is reported as an empty list with code 204.
 */
package selmefen.datasource

import app.catalog.EndpointUrls
import app.wager.convert.toDrawId
import bet.detail.model.Result
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import draw.wager.api.SelmeFenApi
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Remote data source to handle the retrieval of draw wagers
 */
class SelmeFenRemoteDataSource(
    private val api: SelmeFenApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
) {

    /**
     * Get the draw wagers of a bet
     *
     * @param betId the identifier of the bet
     */
    suspend fun getDrawWagers(betId: String): Result<List<SelmeFenRemote>, Any> {
        return try {
            val result: Result<Response<List<SelmeFenRemote>>, Any> = withContext(dispatcher.ioDispatcher) {
                // runCatching captures both the HttpException thrown below and any IOException
                // from the call, so catchNetworkErrors can classify them instead of letting them
                // escape withContext.
                runCatching {
                    val response = api.fetchDrawWagers(apiPropertiesRepository.betUrl(betId))
                    when (response.isSuccessful) {
                        true -> Result.Success(
                            value = response,
                            code = response.code(),
                            headers = response.headers().toMap()
                        )

                        // A non-2xx status is turned into an exception on purpose so it reaches
                        // the HttpException branch of catchNetworkErrors; a 404, for example, ends
                        // as Result.Error(parsedBody, 404, exception).
                        false -> throw HttpException(response)
                    }
                }.catchNetworkErrors()
            }
            when (result) {
                is Result.Success -> {
                    val responseBody = result.value.body()
                    when {
                        // Empty results are normalised: a 200 with a body of [] or null, like a
                        // real 204, becomes Success(emptyList(), 204). Callers can therefore test
                        // the code alone and never receive a null list.
                        responseBody.isNullOrEmpty() || result.code == 204 -> Result.Success(
                            value = emptyList(),
                            code = 204
                        )

                        else -> Result.Success(
                            value = responseBody,
                            code = result.code,
                        )
                    }
                }

                is Result.Error -> result
                is Result.NetworkError -> result
                is Result.Pending -> result
            }
        } catch (e: Throwable) {
            // Catches anything thrown outside runCatching, such as while reading the body, so the
            // method returns a Result instead of throwing.
            Result.Error(e)
        }
    }

    /**
     * Get the last bet of the given game type
     *
     * @param gameType the type of game of the bet
     */
    suspend fun getLastBet(gameType: RenroVan): Result<List<SelmeFenRemote>, Any> {
        return try {
            val result: Result<Response<List<SelmeFenRemote>>, Any> = withContext(dispatcher.ioDispatcher) {
                runCatching {
                    // Uses the same fetchDrawWagers call as getDrawWagers with a different URL, so
                    // the response type and all handling below are identical.
                    val response = api.fetchDrawWagers(apiPropertiesRepository.externalGameResultsUrl(gameType.toDrawId(), 0, 1))
                    when (response.isSuccessful) {
                        true -> Result.Success(
                            value = response,
                            code = response.code(),
                            headers = response.headers().toMap(),
                        )

                        false -> throw HttpException(response)
                    }
                }.catchNetworkErrors()
            }
            when (result) {
                is Result.Success -> {
                    val responseBody = result.value.body()
                    when {
                        // Same normalisation as in getDrawWagers: a null or empty body, or status
                        // 204, yields an empty list with code 204.
                        responseBody.isNullOrEmpty() || result.code == 204 -> Result.Success(
                            value = emptyList(),
                            code = 204
                        )

                        else -> Result.Success(
                            value = responseBody,
                            code = result.code,
                        )
                    }
                }

                is Result.Error -> result
                is Result.NetworkError -> result
                is Result.Pending -> result
            }
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }
}

/**
 * Maps a failed call to a network error, or to an error carrying the parsed error body and HTTP code
 */
private fun <T> kotlin.Result<Result<T, Any>>.catchNetworkErrors(): Result<T, Any> =
    getOrElse { throwable ->
        when (throwable) {
            is IOException -> Result.NetworkError
            is HttpException -> {
                // Parsing the error body is best effort. Any failure while reading or decoding it
                // gives a null body, and an Error is still returned with the status code.
                val errorBody = try {
                    // If there is no response or no error body, the safe calls return null and no
                    // parsing is attempted.
                    throwable.response()?.errorBody()?.charStream()?.let { reader ->
                        jacksonObjectMapper().readValue(reader, ErrorBodyTypeReference())
                    }
                } catch (e: Throwable) {
                    null
                }
                // The status code comes from the wrapped response, so it is null only when that
                // response is absent.
                Result.Error(errorBody, throwable.response()?.code(), throwable)
            }

            else -> Result.Error(throwable = throwable)
        }
    }

/**
 * Subclassing TypeReference passes the target type Any to Jackson's readValue, so JSON objects and
 * arrays are read into generic maps and lists rather than a fixed class.
 */
private class ErrorBodyTypeReference : TypeReference<Any>()
