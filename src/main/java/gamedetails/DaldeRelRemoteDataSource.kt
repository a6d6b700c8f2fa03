/*
 * Fetches one game's details by filling the game and offer codes into the config URL template and
 * calling the games endpoint on the IO dispatcher. Transport failures become Pending, and HTTP
 * failures become an Error holding the parsed body and status. The list is then cut down to its
 * first game. Any error, or an empty list, ends as an Error with no details.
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

class DaldeRelRemoteDataSource(
    private val api: HasardApi,
    private val apiPropertiesRepository: EndpointUrls,
    private val dispatcher: CoroutineDispatchers

) {

    suspend fun getDaldeRelDetails(exsCode: String, ecoCode: String): Result2<GameRemote, Any> {
        // Placeholders are replaced as literal text, so a template "…/${game_code}/${offer_code}"
        // with codes "A" and "B" becomes "…/A/B"; a template without them is used as is.
        val url = apiPropertiesRepository.configUrl
            .replace(oldValue = "\${game_code}", newValue = exsCode)
            .replace(oldValue = "\${offer_code}", newValue = ecoCode)
        return try {
            val result: Result2<List<GameRemote>, Any> = withContext(dispatcher.ioDispatcher) {
                runCatching {
                    val games = api.fetchGames(
                        url = url
                    )
                    // Plain bodies are wrapped as they are; HTTP responses are checked first
                    val response = (games as Any?) as? Response<*>
                        ?: return@withContext Result2.Success(games)
                    // A non-2xx response is thrown as an HttpException so that getOrElse below
                    // maps it the same way as a thrown one.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    Result2.Success(games, response.code(), response.headers().toMap())
                }.getOrElse { e ->
                    when (e) {
                        is IOException -> Result2.Pending
                        is HttpException -> {
                            val error = try {
                                // The error body is read as generic JSON; if parsing fails, the
                                // error payload is null rather than the call failing.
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
            // Only the first game is kept and any others are dropped. The error body, code and
            // cause gathered above do not survive into the returned Error.
            when (result) {
                is Result2.Success ->
                    result.value.firstOrNull()
                        ?.let { game -> Result2.Success(game) }
                        ?: Result2.Error()

                is Result2.Error -> {
                    Result2.Error()
                }
                is Result2.Pending -> {
                    Result2.Pending
                }
            }
        } catch (e: Throwable) {
            // Catches anything thrown outside runCatching, such as during the dispatcher switch.
            Result2.Error(e)
        }
    }
}
