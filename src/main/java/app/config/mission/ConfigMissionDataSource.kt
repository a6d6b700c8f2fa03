/*
 * Fetches the mission configuration list on the IO dispatcher and wraps each outcome in a Result2.
 * The API value is handled whether or not it arrives as a Retrofit Response. HTTP failures carry
 * the parsed error body and status code. Any exception that escapes the inner handling becomes a
 * plain Error.
 */
package app.config.mission

import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import app.catalog.EndpointUrls
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.service.hasard.config.melriria.model.ConfigMissionRemote
import hasard.remote.HasardApi
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class ConfigMissionDataSource(
    private val api: HasardApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getConfigMission(): Result2<List<ConfigMissionRemote>, out Any> {
        return try {
            val result = withContext(dispatcher.ioDispatcher) {
                runCatching {
                    val data: Any? = api.fetchConfigMissions(apiPropertiesRepository.helpUrl)
                    // A value that is not a Response is taken as the body itself, with no status
                    // code or headers.
                    if (data !is Response<*>) {
                        Result2.Success(data)
                    } else {
                        // Throwing here sends non-2xx responses to the HttpException branch below,
                        // where the error body is parsed.
                        if (!data.isSuccessful) {
                            throw HttpException(data)
                        }
                        Result2.Success(data.body(), data.code(), data.headers().toMap())
                    }
                }.getOrElse { e ->
                    when (e) {
                        // I/O failures are reported as pending
                        is IOException -> Result2.Pending
                        is HttpException -> {
                            // The error body is read as generic JSON. An unreadable or non-JSON
                            // body gives null instead of failing the whole call.
                            val errorBody: Any? = try {
                                e.response()?.errorBody()?.charStream()?.let { reader ->
                                    jacksonObjectMapper().readValue(reader, object : TypeReference<Any>() {})
                                }
                            } catch (t: Throwable) {
                                null
                            }
                            Result2.Error(errorBody, e.response()?.code(), e)
                        }
                        else -> Result2.Error(cause = e)
                    }
                }
            }
            // Success is rebuilt with the value cast to the list type and the status code kept,
            // but the headers are not passed on.
            when (result) {
                is Result2.Success -> Result2.Success(result.value as List<ConfigMissionRemote>, result.code)
                is Result2.Error, is Result2.Pending -> result as Result2<List<ConfigMissionRemote>, out Any>
            }
        } catch (e: Throwable) {
            Result2.Error(cause = e)
        }
    }
}
