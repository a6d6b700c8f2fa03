/*
 * Fetches Super Jackpot data from EndpointUrls.homeUrl on the IO dispatcher and turns the outcome
 * into a Result2. An IOException becomes Pending, and an HTTP failure becomes Error with the
 * parsed error body, status code and exception. Any other throwable becomes Error with no body or
 * code. A final step logs Error and Pending, then rebuilds Success from its value alone.
 */
package obtevik.datasource

import api.remote.ItfRemoteApi
import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.itf.obtevik.model.ObteVikException
import fr.taltanix.tech.api.itf.obtevik.model.ObteVikNetworkException
import fr.taltanix.tech.api.itf.obtevik.model.ObteVikRemote
import java.io.IOException
import kotlinx.coroutines.withContext
import logging.AppLogger
import retrofit2.HttpException
import retrofit2.Response

/**
 * Source de données distante pour les informations de Super Jackpot.
 */
class ObteVikRemoteDataSource(
    private val api: ItfRemoteApi,
    private val dispatcherProvider: CoroutineDispatchers,
    private val apiProperties: EndpointUrls,
) {
    companion object {
        /**
         * Tag attached to every log line written by getObteVik.
         */
        private const val TAG = "ObteVikRemoteDataSource"
    }

    /**
     * Récupère les informations de Super Jackpot.
     *
     * Les erreurs réseau et les autres erreurs sont journalisées puis renvoyées dans le résultat.
     *
     * @return Le résultat contenant une liste d'objets [ObteVikRemote].
     */
    suspend fun getObteVik(): Result2<List<ObteVikRemote>, Any> {
        return withContext(dispatcherProvider.ioDispatcher) {

            // runCatching catches every Throwable from the call, including the HttpException
            // thrown on purpose below, and hands it to getOrElse.
            runCatching {
                // The result is viewed as Any? below, so it can be tested at run time against
                // Retrofit's Response.
                val response = api.getSuperJackpots(apiProperties.homeUrl)
                // Only a Retrofit Response carries a status code and headers
                val rawResponse: Any? = response
                if (rawResponse !is Response<*>) {
                    // A plain body is returned at once without code or headers. It skips getOrElse
                    // but still passes through the final let.
                    return@withContext Result2.Success(response)
                }
                if (!rawResponse.isSuccessful) {
                    // A non-2xx Response is turned into an HttpException so it takes the same
                    // error path as one thrown by Retrofit.
                    throw HttpException(rawResponse)
                }
                // The code and headers set here do not reach the caller, because the final let
                // keeps only value.
                Result2.Success(response, rawResponse.code(), rawResponse.headers().toMap())
            }.getOrElse { error ->
                when (error) {
                    is IOException -> Result2.Pending
                    is HttpException -> {

                        // The error body is read as generic JSON (maps, lists, scalars). A missing
                        // body gives null.
                        val errorBody = try {
                            error.response()
                                ?.errorBody()
                                ?.charStream()
                                ?.let {
                                    jacksonObjectMapper().readValue(
                                        it, object : TypeReference<Any>() {}
                                    )
                                }
                        } catch (e: Throwable) {
                            // Any failure while reading or parsing, such as a non-JSON body,
                            // yields null so the HTTP error is still reported.
                            null
                        }
                        // The status code is taken from the exception's own response, and the
                        // exception is kept so callers can inspect it.
                        Result2.Error(
                            errorBody,
                            error.response()?.code(),
                            error,
                        )
                    }

                    else -> Result2.Error(null, null, error)
                }
            }
        }.let {
            // Logging runs after withContext returns, so it happens on the caller's dispatcher.
            // The logged exceptions carry fixed messages, not the original error.
            when (it) {
                is Result2.Error -> {
                    AppLogger.logger.tag(TAG).e(
                        ObteVikException("Une erreur est survenue lors de la récupération du Super Jackpot")
                    )
                    // The same Error instance is returned unchanged after logging.
                    it
                }

                // Pending is matched by equality, not by type, and marks the IOException case.
                Result2.Pending -> {
                    AppLogger.logger.tag(TAG).e(
                        ObteVikNetworkException("Une erreur réseau est survenue lors de la récupération du Super Jackpot")
                    )
                    it
                }

                is Result2.Success -> Result2.Success(it.value)
            }
        }


    }
}
