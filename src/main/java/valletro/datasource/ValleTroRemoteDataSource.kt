/*
 * Posts a request on the IO dispatcher to a URL derived from the game type and returns the decoded
 * list as a Result2. The inner runCatching turns non-successful responses into HttpException. Its
 * getOrElse maps IOException to Pending, HttpException to Error with a loosely decoded error body,
 * and anything else to Error. An outer runCatching catches whatever escapes the dispatcher switch.
 */
package valletro.datasource

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import draw.gametype.toApiName
import drawinfo.remote.DrawInfoApi
import kotlinx.coroutines.withContext
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroRequestRemote
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroResponseRemote
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ValleTroRemoteDataSource constructor(
    private val api: DrawInfoApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
) {

    suspend fun getValleTro(
        gameType: MainDrawGameType,
        body: ValleTroRequestRemote,
    ): Result2<List<ValleTroResponseRemote>, Any?> {
        // Failures caught at this outer level are placed in the error field rather than in cause,
        // unlike the failures handled by the inner branches.
        return runCatching {
            withContext(dispatcher.ioDispatcher) {
                runCatching {
                    val gameTypeApiName = gameType.toApiName()
                    // The URL is built from the game type's API name, so the request target varies
                    // with the game type.
                    val url = apiPropertiesRepository.gameSettingsUrl(gameTypeApiName)
                    val response = api.postValleTro(url, body)
                    when (response) {
                        is Response<*> -> if (response.isSuccessful) {
                            // Only the List type is checked at runtime, not its elements; a null
                            // or non-list body throws here and ends up as Error with that
                            // exception as cause.
                            @Suppress("UNCHECKED_CAST")
                            Result2.Success(response.body() as List<ValleTroResponseRemote>, response.code(), response.headers().toMap())
                        } else {
                            throw HttpException(response)
                        }
                        else -> Result2.Success(value = response)
                    }
                }.getOrElse { throwable ->
                    when (throwable) {
                        is IOException -> Result2.Pending
                        is HttpException -> {
                            val result = runCatching {
                                throwable.response()?.errorBody()?.charStream()?.let {
                                    // Decoding into Any? keeps whatever JSON shape the server
                                    // sends, and a body that fails to parse leaves the error
                                    // payload null.
                                    jacksonObjectMapper().readValue(it, object : TypeReference<Any?>() {})
                                }
                            }.getOrNull()

                            Result2.Error(result, throwable.response()?.code(), throwable)
                        }
                        else -> Result2.Error(cause = throwable)
                    }
                }
            }
        }.getOrElse { throwable ->
            Result2.Error(error = throwable)
        }
    }
}
