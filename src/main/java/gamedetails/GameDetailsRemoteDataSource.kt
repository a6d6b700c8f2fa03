/*
 * Loads the full games list from the results URL on the IO dispatcher. It uses the same request
 * and failure mapping as the single-game source but returns the whole list. A non-empty list comes
 * back with its status code, an empty one becomes an Error, and Error or Pending results pass
 * through with their details intact.
 */
package gamedetails

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import hasard.remote.HasardApi
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class GameDetailsRemoteDataSource(
    private val api: HasardApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls
) {

    suspend fun getGamesDetails(): Result2<List<GameRemote>, Any> {
        val url = apiPropertiesRepository.resultsUrl
        return try {
            val result: Result2<List<GameRemote>, Any> = withContext(dispatcher.ioDispatcher) {
                runCatching {
                    val games = api.fetchGames(
                        url = url
                    )
                    // Plain bodies are wrapped as they are; HTTP responses are checked first
                    val response = (games as Any?) as? Response<*>
                        ?: return@withContext Result2.Success(games)
                    // Turns a non-2xx response into an HttpException so the getOrElse branch
                    // treats it like a thrown HTTP failure.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    Result2.Success(games, response.code(), response.headers().toMap())
                }.getOrElse { e ->
                    when (e) {
                        is IOException -> Result2.Pending
                        is HttpException -> {
                            // A malformed error body yields a null payload; the status code and
                            // exception are still kept.
                            val error = try {
                                e.response()?.errorBody()?.charStream()?.let { reader ->
                                    jacksonObjectMapper().readValue(reader, object : TypeReference<Any>() {})
                                }
                            } catch (t: Throwable) {
                                null
                            }
                            Result2.Error(error, e.response()?.code(), e)
                        }
                        else -> Result2.Error(cause = e)
                    }
                }
            }
            when (result) {
                is Result2.Success ->
                    if (result.value.isNotEmpty()) {
                        // Rebuilt from the value and code only, so any headers captured on the
                        // HTTP path are dropped.
                        Result2.Success(result.value, code = result.code)
                    } else {
                        Result2.Error()
                    }
                is Result2.Error, is Result2.Pending -> result
            }
        } catch (e: Throwable) {
            Result2.Error(e)
        }
    }

}
