/*
 * Sends a bet creation request on the IO dispatcher and reduces the HTTP outcome to a Result2
 * whose success value is the response body. Inside the dispatcher switch, a non-successful status
 * is thrown as HttpException, so a single getOrElse handles it together with transport failures:
 * IOException becomes Pending, and HttpException becomes Error with any decoded error body. The
 * outer when then checks the body of a successful response and rewraps errors in
 * BetTelveFenException. Cancellation is rethrown at each catch so callers can still cancel the
 * call.
 */
package telvefen.datasource

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import wh0.TelveFenService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import fr.taltanix.tech.api.telvefen.model.BetTelveFenException
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenErrorResponseRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenRequestRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenResponseRemote
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class TelveFenRemoteDataSource(
    private val api: TelveFenService,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
) {

    /**
     * The success and error value types are the same remote response, because a rejected bet still
     * returns its decoded body as the error payload.
     */
    suspend fun createBet(
        accountingRegion: String,
        requestId: String,
        dateUTC: Long,
        body: TelveFenRequestRemote,
    ): Result2<TelveFenResponseRemote, TelveFenResponseRemote> {
        // Any exception from the call or the mapping below, except cancellation, is wrapped in
        // BetTelveFenException, so every error result carries that cause type.
        return try {
            when (
                val g: Result2<Response<TelveFenResponseRemote>, TelveFenErrorResponseRemote> = withContext(dispatcher.ioDispatcher) {
                    runCatching {
                        val url = apiPropertiesRepository.versionUrl
                        // Headers are built on each call from the arguments; for requestId "abc"
                        // and dateUTC 42 the request id header reads "abc,42".
                        val headers = hashMapOf(
                            "X-Originator-Id" to "$accountingRegion.5",
                            "X-Request-Id" to "$requestId,$dateUTC",
                            "X-Entry-Method" to "MOBILE",
                            "Content-Type" to "application/json",
                            "Accept" to "application/json",
                        )

                        val response = api.postRequest(url, body, headers)
                        // Throwing here sends non-2xx responses down the same getOrElse path as
                        // transport failures instead of returning them as success.
                        if (response.isSuccessful) {
                            Result2.Success(response, response.code(), response.headers().toMap())
                        } else {
                            throw HttpException(response)
                        }
                    }.getOrElse { throwable ->
                        when (throwable) {
                            is CancellationException -> throw throwable
                            is IOException -> Result2.Pending
                            is HttpException -> {
                                // If the error body is absent or does not decode as
                                // TelveFenErrorResponseRemote, the error payload is null but the
                                // code and cause are kept.
                                val error = runCatching {
                                    throwable.response()?.errorBody()?.charStream()
                                        ?.let { errors ->
                                            jacksonObjectMapper()
                                                .readValue(errors, object : TypeReference<TelveFenErrorResponseRemote>() {})
                                        }
                                }.getOrElse { null }

                                // The status code comes from the wrapped response and is null only
                                // if that response is absent; the original HttpException is kept
                                // as cause.
                                Result2.Error(error, throwable.response()?.code(), throwable)
                            }
                            else -> Result2.Error(cause = throwable)
                        }
                    }
                }) {
                is Result2.Success -> {
                    // A successful status can still carry an empty body, so the body is read here
                    // before the bet status is inspected.
                    val body = g.value.body()
                    // A missing body or a rejected status is reported as a failed bet
                    if (body != null && body.status != "REJECTED") {
                        Result2.Success(value = body, code = g.code)
                    } else {
                        // No code is passed here, so a bet rejected under a 2xx status returns an
                        // error without its status code.
                        Result2.Error(
                            error = body,
                            cause = BetTelveFenException(body = body),
                        )
                    }
                }
                is Result2.Error -> Result2.Error(
                    code = g.code,
                    cause = BetTelveFenException(
                        cause = g.cause,
                        bodyError = g.error,
                    ),
                )
                is Result2.Pending -> g
            }
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation working, since catching Throwable would
            // otherwise swallow it.
            if (throwable is CancellationException) throw throwable
            Result2.Error(cause = BetTelveFenException(cause = throwable))
        }
    }

    companion object
}
