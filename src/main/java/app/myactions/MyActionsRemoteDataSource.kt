/*
 * Posts a code to a lookup URL on the IO dispatcher and reduces the outcome to success, pending or
 * error. Network I/O failures become Pending. HTTP failures are read for a JSON error body and a
 * status code. Any other throwable becomes an error with no details.
 */
package app.myactions

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import ij0.postservice.UrlPostService
import retrofit2.HttpException
import java.io.IOException

class MyActionsRemoteDataSource(
    private val api: UrlPostService,
    private val apiPropertiesRepository: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers,
) {

    /**
     * Runs the POST off the caller's thread. The response body is ignored, and only whether the
     * call throws matters.
     */
    suspend fun validateMyAction(code: String): Result2<Unit, Any> {
        val result: Result2<Unit, Any> = withContext(dispatcherProvider.ioDispatcher) {
            try {
                api.post(apiPropertiesRepository.codeLookupUrl(code))
                Result2.Success(Unit)
            } catch (error: Throwable) {
                // An IOException, such as a dropped connection, is treated as Pending rather than
                // as a failure.
                when(error) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // Try to parse the error body
                        val errorBody = error.response()?.let { response ->
                            response.errorBody()?.charStream()?.let { reader ->
                                try {
                                    val objectMapper = jacksonObjectMapper()
                                    // Any parse failure, including a non-JSON body, is swallowed,
                                    // so the status code and exception are still reported.
                                    objectMapper.readValue(reader, ObjectTypeReference())
                                } catch (e: Throwable) {
                                    null
                                }
                            }
                        }
                        Result2.Error(errorBody, error.response()?.code(), error)
                    }
                    else -> Result2.Error(null, null, error)
                }
            }
        }
        // Only the kind of outcome is passed on; error details are dropped
        return when (result) {
            is Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Error -> Result2.Error()
        }
    }
}
