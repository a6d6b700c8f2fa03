/*
 * Fetches the server's current date on the IO dispatcher and returns it as an OffsetDateTime
 * wrapped in Result2. The inner block turns the raw call into a Result2: an IOException becomes
 * Pending, and an HTTP failure becomes an Error carrying the parsed error body and status code.
 * The outer when then parses the date. The outer catch logs anything thrown while doing so, such
 * as a failed cast or parse, and returns it as an Error.
 */
package aldatra.georestriction

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.aldatra.model.remote.DateNowRemote
import java.io.IOException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import aldatra.remote.AldaTraApi
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class DateNowRemoteDataSource(
    private val api: AldaTraApi,
    private val apiProperties: EndpointUrls,
    private val dispatcher: CoroutineDispatchers
) {

    suspend fun getDateNow(): Result2<OffsetDateTime, Any> = try {
        when (val result = withContext<Result2<Any?, Any>>(dispatcher.ioDispatcher) {
            try {
                val response: Any? = api.fetchDateNow(apiProperties.profileUrl)
                // A plain body is returned as is; a Retrofit response carries its code and headers
                if (response !is Response<*>) {
                    return@withContext Result2.Success(response)
                }
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                Result2.Success(response, response.code(), response.headers().toMap())
            } catch (t: Throwable) {
                // Network I/O failures become Pending rather than Error, so callers see them apart
                // from server-side errors.
                when (t) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // A missing or unreadable error body yields null instead of replacing the
                        // HTTP error with a parsing failure.
                        val errorBody = try {
                            t.response()?.errorBody()?.charStream()?.run {
                                jacksonObjectMapper().readValue<Any>(this)
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        Result2.Error(error = errorBody, code = t.response()?.code(), cause = t)
                    }

                    else -> {
                        Result2.Error(cause = t)
                    }
                }
            }
        }) {
            is Result2.Success -> {
                // Expects a DateNowRemote whose date has an offset written without a colon, such
                // as +0100, as pattern letter Z requires. A colon form such as +01:00 throws and
                // is caught below.
                Result2.Success(OffsetDateTime.parse((result.value as DateNowRemote).date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")))
            }
            is Result2.Error -> Result2.Error(result.error)
            Result2.Pending -> Result2.Pending
        }
    } catch (t: Throwable) {
        Timber.tag(TAG).e(t)
        Result2.Error(t)
    }

    companion object {
        private val TAG = DateNowRemoteDataSource::class.java.simpleName
    }
}
