/*
 * Fetches a list of draw info from the given URL on the IO dispatcher and folds every outcome into
 * a Result2. A successful Retrofit response becomes Success carrying body, status code and
 * headers. A non-success status is rethrown as HttpException so it shares the error-body parsing
 * below. A network IOException becomes Pending, and any other throwable becomes Error.
 */
package app.drawhistory

import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import drawinfo.remote.DrawInfoApi
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class DrawAnnounceRemoteDataSource(
    private val api: DrawInfoApi,
    private val dispatchers: CoroutineDispatchers
) {
    suspend fun getDrawAnnounces(url: String): Result2<List<DrawInfoRemote>, Any> {
        val result = withContext(dispatchers.ioDispatcher) {
            try {
                // If the API hands back something other than a Retrofit Response, that object
                // itself is taken as the value without a status check.
                when (val response = api.fetchDrawInfoList(url = url)) {
                    is Response<*> -> {
                        when (response.isSuccessful) {
                            true -> {
                                val code = response.code()
                                val rawHeader = response.headers().toMap()
                                // A null body fails this cast to a non-null list, and the final
                                // catch then turns it into an Error.
                                Result2.Success(value = response.body() as List<DrawInfoRemote>, code = code, header = rawHeader)
                            }
                            false -> throw HttpException(response)
                        }
                    }

                    else -> {
                        Result2.Success(value = response)
                    }
                }
            } catch (ex: IOException) {
                // An I/O failure maps to Pending, not Error.
                Result2.Pending
            } catch (ex: HttpException) {
                // Jackson reads the error body into an untyped value of maps, lists or scalars; a
                // missing body or any read or parse failure leaves it null, so the Error is still
                // built.
                val error = try {
                    val errorBody = ex.response()?.errorBody()?.charStream()
                    errorBody?.let {
                        val mapper = jacksonObjectMapper()
                        mapper.readValue(it, object : TypeReference<Any>() {})
                    }
                } catch (ignored: Throwable) {
                    null
                }
                Result2.Error(cause = ex, code = ex.response()?.code(), error = error)
            } catch (e: Throwable) {
                // Catches everything else, including the failed body cast above, keeping only the
                // cause.
                Result2.Error(cause = e)
            }
        }
        // Only the value is passed on: response code, headers and error details are dropped
        return when (result) {
            is Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(value = result.value)
            is Result2.Error -> Result2.Error()
        }
    }
}
