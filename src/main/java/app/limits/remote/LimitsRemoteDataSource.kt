/*
 * Fetches a player's spending or play limits over the limit service and wraps every outcome in
 * Result2 instead of letting exceptions escape. Both methods build a URL from EndpointUrls, switch
 * to the I/O dispatcher, call the service and then sort the result. A successful Retrofit Response
 * becomes Success with body, status code and headers, while any other return value is wrapped as
 * it is. Connection failures become Pending, HTTP failures become Error carrying the parsed error
 * body and status, and any other throwable becomes Error with no body or code.
 */
package app.limits.remote

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.usr.limits.model.remote.LimitRemote
import java.io.IOException
import kotlinx.coroutines.withContext
import limits.LimitService
import retrofit2.HttpException
import retrofit2.Response

class LimitsRemoteDataSource(
    private val api: LimitService,
    private val apiProperties: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers
) {

    /**
     * A TypeReference of Any lets Jackson read the error body into generic maps, lists or scalars
     * without needing a fixed error class.
     */
    private class GetLimitErrorBodyType : TypeReference<Any>()

    /**
     * Fetches one limit of the given type for the player, with the URL built by playerTypeUrl from
     * the player id as text and the type.
     */
    suspend fun getLimit(playerId: Int, type: String): Result2<LimitRemote, Any?> {
        return withContext(dispatcherProvider.ioDispatcher) {
            try {
                val response = api.fetchLimit(
                    apiProperties.playerTypeUrl(
                        playerId.toString(),
                        type,
                    )
                )
                // Only a Retrofit Response carries a status and headers, so any other return value
                // skips them and is wrapped directly.
                if (response is Response<*>) {
                    // Throwing here sends non-2xx responses into the catch below, so they share
                    // the HttpException handling with failures raised inside the service call.
                    if (!response.isSuccessful) throw HttpException(response)
                    Result2.Success(
                        response.body() as LimitRemote,
                        response.code(),
                        response.headers().toMap()
                    )
                } else {
                    Result2.Success(
                        response
                    )
                }
            } catch (exception: Throwable) {
                when (exception) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // runCatching turns a missing or non-JSON error body into null instead of
                        // failing, so a 500 reply with an HTML page yields Error(null, 500,
                        // exception).
                        val orderErrorBodyObject =
                            runCatching {
                                exception.response()?.errorBody()?.charStream()?.let {
                                    jacksonObjectMapper().readValue(
                                        it,
                                        GetLimitErrorBodyType()
                                    )
                                }
                            }.getOrNull()
                        Result2.Error(
                            orderErrorBodyObject,
                            exception.response()?.code(),
                            exception
                        )
                    }

                    else -> Result2.Error(null, null, exception)
                }
            }
        }
    }

    private class GetLimitsErrorBodyType : TypeReference<Any>()

    /**
     * Mirrors getLimit but asks playerUrl for the player's whole limit list.
     */
    suspend fun getLimits(playerId: Int): Result2<List<LimitRemote>, Any?> {
        return withContext(dispatcherProvider.ioDispatcher) {
            try {
                val response = api.fetchLimits(
                    apiProperties.playerUrl(
                        playerId.toString()
                    )
                )
                if (response is Response<*>) {
                    if (!response.isSuccessful) throw HttpException(response)
                    // Type erasure leaves the element type unchecked, so a wrong element type
                    // would only fail later, when a list item is used as a LimitRemote.
                    @Suppress("UNCHECKED_CAST")
                    Result2.Success(
                        response.body() as List<LimitRemote>,
                        response.code(),
                        response.headers().toMap()
                    )
                } else {
                    Result2.Success(
                        response
                    )
                }
            } catch (exception: Throwable) {
                when (exception) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        val orderErrorBodyObject =
                            runCatching {
                                exception.response()?.errorBody()?.charStream()?.let {
                                    jacksonObjectMapper().readValue(
                                        it,
                                        GetLimitsErrorBodyType()
                                    )
                                }
                            }.getOrNull()
                        Result2.Error(
                            orderErrorBodyObject,
                            exception.response()?.code(),
                            exception
                        )
                    }

                    else -> Result2.Error(null, null, exception)
                }
            }
        }
    }
}
