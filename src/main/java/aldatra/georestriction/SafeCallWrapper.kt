/*
 * Calls fetchGeoRestriction at the configured server URL and turns every outcome into a Result2
 * instead of letting it throw. A successful Response is wrapped with its status code and headers,
 * and any non-Response value is wrapped as it is. An unsuccessful Response is rethrown as
 * HttpException so that it reaches the same catch as network failures. There an IOException
 * becomes Pending, an HttpException becomes Error with the parsed body and code, and anything else
 * becomes Error carrying only the throwable.
 */
package aldatra.georestriction

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import aldatra.remote.AldaTraApi
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

internal class SafeCallWrapper(
    private val api: AldaTraApi,
    private val apiProperties: EndpointUrls,
) {
    suspend operator fun invoke() =
        try {
            when (val result: Any? = api.fetchGeoRestriction(apiProperties.serverUrl)) {
                is Response<*> -> {
                    if (!result.isSuccessful) {
                        throw HttpException(result)
                    } else {
                        Result2.Success(
                            result,
                            result.code(),
                            result.headers().toMap(),
                        )
                    }
                }

                else -> Result2.Success(result)
            }
        } catch (@Suppress("TooGenericExceptionCaught") throwable: Throwable) {
            when (throwable) {
                is IOException -> Result2.Pending
                is HttpException ->
                    Result2.Error(
                        parseErrorBody(throwable),
                        throwable.response()?.code(),
                        throwable,
                    )

                else -> Result2.Error(null, null, throwable)
            }
        }

    private fun parseErrorBody(exception: HttpException): Any? =
        try {
            exception.response()?.errorBody()?.charStream()?.let {
                jacksonObjectMapper().readValue(it, object : TypeReference<Unit>() {})
            }
        } catch (@Suppress("TooGenericExceptionCaught") throwable: Throwable) {
            // Any failure while reading or parsing the error body gives null, so the HTTP error
            // itself is still reported.
            null
        }
}
