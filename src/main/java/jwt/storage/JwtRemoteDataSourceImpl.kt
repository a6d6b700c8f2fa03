/*
 * Fetches a JWT from the configured token URL and turns the outcome into a Result2. getJWT runs
 * the request through safeApiCall on the I/O dispatcher. That helper maps network failures to
 * Pending and HTTP failures to Error with a parsed body. getJWT then accepts only a SUCCESS status
 * with a non-blank token, and any exception thrown on the way, including a rejected token, ends as
 * Result2.Error.
 */
package jwt.storage

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.usr.jwt.model.remote.JWTRemote
import fr.taltanix.tech.api.usr.jwt.model.remote.Status
import java.io.IOException
import java.io.InvalidObjectException
import jwt.JwtApi
import jwt.datasource.JwtRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class JwtRemoteDataSourceImpl(
    private val api: JwtApi,
    private val apiProperties: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers,
) : JwtRemoteDataSource {

    override suspend fun getJWT(): Result2<String, Any> =
        runCatching {
            // With Any as the error type, Jackson reads a failed call's error body into generic
            // structures such as maps, not into a specific class.
            val response = safeApiCall<JWTRemote, Any>(dispatcherProvider.ioDispatcher) {
                api.fetchToken(apiProperties.tokenUrl)
            }

            when (response) {
                is Result2.Pending -> Result2.Pending
                is Result2.Success -> {
                    val accessToken = response.value.accessToken
                    // A SUCCESS status with a blank token is still rejected; the exception is
                    // caught by the outer runCatching and returned as Result2.Error wrapping it.
                    if (response.value.status != Status.SUCCESS || accessToken.isBlank()) {
                        throw InvalidObjectException("token JWT invalide $accessToken")
                    }
                    Result2.Success(accessToken)
                }
                is Result2.Error -> response
            }
        }.getOrElse { Result2.Error(it) }

    // Runs the call on the given dispatcher; I/O failures become Pending, HTTP failures carry the parsed error body and status code.
    private suspend inline fun <T, reified E> safeApiCall(
        dispatcher: CoroutineDispatcher,
        crossinline call: suspend () -> T,
    ): Result2<T, E> =
        withContext(dispatcher) {
            runCatching {
                val response = call()
                // Here T is JWTRemote, not a Retrofit Response, so this branch returns the body
                // directly without code or headers; Retrofit then reports a non-2xx status by
                // throwing HttpException.
                if (response !is Response<*>) {
                    return@withContext Result2.Success(response)
                }
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                Result2.Success(response, response.code(), response.headers().toMap())
            }.getOrElse { e ->
                when (e) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        val errorBody: E? = try {
                            e.response()?.errorBody()?.charStream()?.let {
                                jacksonObjectMapper().readValue<E>(it)
                            }
                        } catch (t: Throwable) {
                            null
                        }
                        Result2.Error(errorBody, e.response()?.code(), e)
                    }
                    else -> Result2.Error(null, null, e)
                }
            }
        }
}
