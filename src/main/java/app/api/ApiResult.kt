package app.api

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Outcome of a Retrofit call: the body of a successful response, or the status code and error
 * body of a failed one.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * code and body are null when no response came back (the call threw); exception then holds why.
     */
    data class Error(
        val code: Int?,
        val body: ResponseBody?,
        val exception: Throwable? = null
    ) : ApiResult<Nothing>()
}

/**
 * Runs the call and wraps its response: a 2xx response becomes Success with its body (null when
 * the response has none), any other response or a thrown exception becomes Error.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> {
    val response = try {
        call()
    } catch (exception: Exception) {
        return ApiResult.Error(code = null, body = null, exception = exception)
    }
    return if (response.isSuccessful) {
        @Suppress("UNCHECKED_CAST")
        ApiResult.Success(response.body() as T)
    } else {
        ApiResult.Error(code = response.code(), body = response.errorBody())
    }
}
