/*
 * Fetches a draw's bet configuration from the given URL on the IO dispatcher and returns it as a
 * Result2 holding a DrawOffer. The work is done in two steps. First, inside withContext, the call
 * outcome is sorted: an IOException becomes Pending, an unsuccessful HTTP response becomes Error
 * with the parsed error body and status code, and any other throwable becomes Error. Then a
 * Success is mapped through BetConfigMapper, and any Error is replaced by an argument-less
 * Result2.Error.
 */
package draw.offer.datasource

import app.lottery.DrawOffer
import app.lottery.LotteryGame
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import config.ConfigApi
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import offer.mapper.BetConfigMapper
import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class DrawOfferRemoteDataSource(
    private val api: ConfigApi,
    private val mapper: BetConfigMapper,
    private val dispatcher: CoroutineDispatchers,
) {
    suspend fun getDrawOffer(
        type: LotteryGame,
        url: String,
    ): Result2<DrawOffer, Any> =
        withContext(dispatcher.ioDispatcher) {
            try {
                val result = api.fetchBetConfig(url)
                // A Retrofit Response with a non-2xx status is rethrown so that the HttpException
                // branch below builds the error; a successful one keeps its status code and
                // headers.
                if (result is Response<*>) {
                    if (!result.isSuccessful) {
                        throw HttpException(result)
                    } else {
                        Result2.Success(
                            value = result,
                            code = result.code(),
                            header = result.headers().toMap()
                        )
                    }
                } else {
                    Result2.Success(value = result)
                }
            } catch (ex: IOException) {
                Result2.Pending
            } catch (ex: HttpException) {
                Result2.Error(
                    error = try {
                        // Reading the error body is guarded twice: runCatching yields null if the
                        // stream can't be obtained, and the outer try turns a Jackson parse
                        // failure into a null error, so an Error is still returned.
                        runCatching { ex.response()?.errorBody()?.charStream() }
                            .getOrNull()
                            ?.let {
                                jacksonObjectMapper().readValue<Any>(
                                    it,
                                    DrawOfferErrorTypeReference()
                                )
                            }
                    } catch (e: Throwable) {
                        null
                    },
                    code = ex.response()?.code(),
                    cause = ex
                )
            } catch (ex: Throwable) {
                Result2.Error(cause = ex)
            }
        }.let {
            // A Success value is cast to BetConfigRemote and mapped with the requested
            // LotteryGame, which is the only use of the type parameter.
            when (it) {
                is Result2.Pending -> Result2.Pending

                is Result2.Success -> Result2.Success(
                    value = mapper.mapConfig(type, it.value as BetConfigRemote),
                )

                is Result2.Error -> Result2.Error<Any>()
            }
        }

    private class DrawOfferErrorTypeReference : TypeReference<Any>()
}
