/*
 * Fetches notifications from the login URL on the IO dispatcher and reduces the outcome to a
 * Result2: the mapped value on success, Pending on an IOException, or an empty Error otherwise.
 * The inner block first builds a detailed Result2 with status code, headers and any parsed error
 * body, then the trailing let keeps only what callers receive.
 */
package notifications3

import app.catalog.EndpointUrls
import app.mynotifications.MyNotificationsRemoteMapper
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import java.io.IOException
import kotlinx.coroutines.withContext
import mynotifications.MyNotificationsService
import fr.taltanix.tech.api.melriria.mynotifications.model.MyNotificationsRemote
import retrofit2.HttpException
import retrofit2.Response

class MyNotificationsRemoteDataSource(
    private val api: MyNotificationsService,
    private val apiProperties: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers,
    private val mapper: MyNotificationsRemoteMapper
) {

    suspend fun getMyNotifications() = withContext(dispatcherProvider.ioDispatcher) {
        try {
            api.fetchNotifications(apiProperties.loginUrl)
                .let {
                    // The call may give back a Response wrapper or a bare body; an unsuccessful
                    // Response is rethrown as HttpException so the catch below handles it.
                    if (it is Response<*>) {
                        if (it.isSuccessful) {
                            Result2.Success(it, it.code(), it.headers().toMap())
                        } else throw HttpException(it)
                    } else Result2.Success(it)
                }
        } catch (ex: IOException) {
            // Network I/O failures are reported as Pending rather than Error.
            Result2.Pending
        } catch (ex: HttpException) {
            val code = ex.response()?.code()
            // runCatching turns a missing or unparsable error body into null instead of throwing.
            val errorResponse = runCatching {
                ex.response()?.errorBody()?.charStream()?.let {
                    jacksonObjectMapper().readValue(it, object : TypeReference<Any>() {})
                }
            }.getOrNull()
            Result2.Error(errorResponse, code, ex)
        } catch (ex: Throwable) {
            Result2.Error(error = ex)
        }

    }.let {
        // Success values are cast to MyNotificationsRemote and mapped; the code, headers and error
        // details gathered above are dropped.
        when (it) {
            is Result2.Success -> Result2.Success(mapper.map(it.value as MyNotificationsRemote))
            is Result2.Error -> Result2.Error()
            Result2.Pending -> Result2.Pending
        }
    }
}
