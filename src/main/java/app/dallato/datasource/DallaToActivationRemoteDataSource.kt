/*
 * Activates a promotion by fetching its promotion URL on the IO dispatcher, then reduces the
 * outcome to a payload-free Result2. A successful HTTP response becomes Success. A non-2xx
 * response is thrown as HttpException and turned into Error with its parsed error body and status
 * code, and an IOException becomes Pending. The outer when then drops all of that detail, so
 * callers only see Pending, Success(Unit) or an argument-less Error.
 */
package app.dallato.datasource

import api.url.UrlFetchService
import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class DallaToActivationRemoteDataSource(
    private val api: UrlFetchService,
    private val apiPropertiesRepository: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers
) {

    suspend fun activateDallaTo(
        promotionId: String
    ) =
        when (val result: Result2<Response<Unit>, Any?> = withContext(dispatcherProvider.ioDispatcher) {
            runCatching {
                val response = api.fetch(
                    apiPropertiesRepository.promotionUrl(promotionId)
                )
                // Only raw Retrofit responses carry a status code and headers
                if (response !is Response<*>) {
                    return@withContext Result2.Success(response)
                }
                // Throwing here sends non-2xx responses into the same getOrElse branch as an
                // HttpException raised inside the fetch call itself.
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                Result2.Success(response, response.code(), response.headers().toMap())
            }.getOrElse { error ->
                when (error) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // An unreadable error body is reported as null
                        val errorBody: Any? = try {
                            error.response()?.errorBody()?.charStream()?.let { reader ->
                                jacksonObjectMapper().readValue(reader, object : TypeReference<Any>() {})
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        // A null response yields a null status code rather than failing.
                        Result2.Error(errorBody, error.response()?.code(), error)
                    }
                    else -> Result2.Error(null, null, error)
                }
            }
        }) {
            is Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Error -> Result2.Error()
        }
}
