/*
 * Posts a pre-selected ball selection for a lottery game and wraps the reply in Result2. The
 * request is built from fixed companion constants, the user agent and a single board holding the
 * selections from buildSelections. It is sent to the URL that gameStatusUrl gives for the game
 * name. The network call runs on the IO dispatcher inside runCatching, where non-2xx responses
 * become Error with parsed body and code, and IOExceptions become Pending. The outer try turns
 * failures while building the request or URL into Error, and both layers rethrow
 * CancellationException so coroutine cancellation still propagates.
 */
package app.drawselection.datasource

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import domain.game.LotteryGame
import draw.selection.service.DrawSelectionApi
import fr.taltanix.tech.api.draw.selection.model.remote.Board
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionRequestRemote
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionResponseRemote
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import brisator.buildSelections
import brisator.getGameName

class DrawSelectionRemoteDataSource(
    private val userAgent: String,
    private val api: DrawSelectionApi,
    private val apiRepository: EndpointUrls,
    private val dispatcher: CoroutineDispatchers
) {

    suspend fun getDrawSelectionByGame(
        gameType: LotteryGame,
        mainPreSelectedBalls: List<String>,
        specialPreSelectedBalls: List<String>,
        betType: String
    ): Result2<DrawSelectionResponseRemote, Any?> {
        // The try also covers request building, so an exception from buildSelections or
        // gameStatusUrl is returned as Result2.Error instead of escaping.
        return try {
            val drawSelection = DrawSelectionRequestRemote(
                USER_ID,
                betType,
                USER_GROUP_NUMBER,
                userAgent,
                DRIVER_ID,
                NATIVE_APP_FAMILY,
                listOf(
                    Board(
                        DRAW_NUMBER,
                        gameType.buildSelections(
                            mainPreSelectedBalls = mainPreSelectedBalls,
                            specialPreSelectedBalls = specialPreSelectedBalls
                        )
                    )
                )
            )
            val url = apiRepository.gameStatusUrl(
                gameType.getGameName()
            )

            val result: Result2<DrawSelectionResponseRemote, Any?> = withContext(dispatcher.ioDispatcher) {
                // runCatching also catches CancellationException, which the handler below rethrows
                // so that cancelling the caller is not reported as an Error.
                runCatching {
                    val response = api.postSelection(url, drawSelection)
                    // Only raw Retrofit responses carry a status code and headers
                    if ((response as Any?) !is Response<*>) {
                        return@withContext Result2.Success(response)
                    }
                    val httpResponse = response as Response<*>
                    if (!httpResponse.isSuccessful) {
                        throw HttpException(httpResponse)
                    }
                    Result2.Success(response, httpResponse.code(), httpResponse.headers().toMap())
                }.getOrElse { error ->
                    when (error) {
                        is CancellationException -> throw error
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
                            Result2.Error(errorBody, error.response()?.code(), error)
                        }
                        else -> Result2.Error(null, null, error)
                    }
                }
            }

            // Success is rebuilt from the body alone, so the status code and headers gathered
            // above are not passed on to callers.
            when (result) {
                is Result2.Error, is Result2.Pending -> result
                is Result2.Success -> Result2.Success(result.value)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result2.Error(e)
        }
    }

    /**
     * These are fixed request fields, and every request sends the same values whatever the game or
     * bet type.
     */
    companion object {
        private const val USER_ID = "Personal"
        private const val USER_GROUP_NUMBER = 1
        private const val DRIVER_ID = "5"
        private const val NATIVE_APP_FAMILY = "Online"
        private const val DRAW_NUMBER = 1
    }
}
