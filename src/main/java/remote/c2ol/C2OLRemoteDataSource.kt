/*
 * Fetches the C2OL rules document and maps the outcome into Result2. safeApiCall runs the call and
 * returns non-Response values as Success. It turns non-2xx Responses into HttpException and then
 * classifies failures: IOException becomes Pending, and HttpException becomes Error with a parsed
 * body and status code. Anything else becomes Error with only the exception.
 */
package remote.c2ol

import app.c2ol.data.RemoteC2olApi
import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.usr.c2ol.model.C2OLRemote
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class C2OLRemoteDataSource(
    private val api: RemoteC2olApi,
    private val apiProperties: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers
) {
    suspend fun getMyDatas(): Result2<C2OLRemote, Any> {
        val result = withContext(dispatcherProvider.ioDispatcher) {
            safeApiCall<C2OLRemote, Any> {
                api.fetchC2ol(
                    url = apiProperties.rulesUrl
                )
            }
        }
        // On success only the payload is kept; status code and headers are dropped
        return when (result) {
            Result2.Pending, is Result2.Error -> result
            is Result2.Success -> Result2.Success(result.value)
        }
    }

    private suspend inline fun <reified T, reified E> safeApiCall(
        crossinline call: suspend () -> T
    ): Result2<T, E> {
        val outcome = runCatching {
            val response = call()
            if (response !is Response<*>) {
                // Because runCatching is inline, this return leaves safeApiCall directly and skips
                // the error handling below.
                return Result2.Success(response)
            }
            if (!response.isSuccessful) {
                // Thrown so the non-2xx case shares the HttpException branch with failures raised
                // by the call itself.
                throw HttpException(response)
            }
            Result2.Success(response, response.code(), response.headers().toMap())
        }
        return outcome.getOrElse { e ->
            when (e) {
                is IOException -> Result2.Pending
                is HttpException -> {
                    // The error body is parsed on a best-effort basis
                    val errorBody = try {
                        e.response()?.errorBody()?.charStream()?.let { reader ->
                            jacksonObjectMapper().readValue(reader, object : TypeReference<E>() {})
                        }
                    } catch (t: Throwable) {
                        // A parse failure only loses the body; the Error still carries the status
                        // code and the exception.
                        null
                    }
                    Result2.Error(errorBody, e.response()?.code(), e)
                }
                else -> Result2.Error(null, null, e)
            }
        }
    }
}
