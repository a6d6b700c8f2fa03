package draw.offer.datasource

import app.lottery.BetType
import app.lottery.LotteryGame
import bet.detail.model.Result2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import config.ConfigApi
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote
import kotlinx.coroutines.withContext
import offer.mapper.BetTypeMapper
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Class that defines how to retrieve [BetConfigRemote] objects from the backend.
 *
 * @see ConfigApi
 * @see CoroutineDispatchers
 */
class ConfigRemoteDataSource(
    private val configApi: ConfigApi,
    private val mapper: BetTypeMapper,
    private val dispatcher: CoroutineDispatchers,
) {

    suspend fun getConfig(type: LotteryGame, url: String): Result2<List<BetType>, Any> {
        val result: Result2<BetConfigRemote, Any> = withContext(dispatcher.ioDispatcher) {
            runCatching {
                val config = configApi.fetchBetConfig(url = url)
                // Only a Retrofit response carries a status code and headers to check.
                val response: Any? = config
                // A result that is not a Retrofit Response is returned as success at once, with no
                // status code or headers.
                if (response !is Response<*>) {
                    return@withContext Result2.Success(value = config)
                }
                if (!response.isSuccessful) {
                    // Non-2xx responses are rethrown so they reach the HttpException branch below.
                    throw HttpException(response)
                }
                Result2.Success(config, response.code(), response.headers().toMap())
            }.getOrElse { throwable ->
                when (throwable) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // The error body is read as generic JSON; a missing or unparsable body
                        // gives null instead of throwing.
                        val errorBody = runCatching {
                            throwable.response()?.errorBody()?.charStream()?.let {
                                jacksonObjectMapper().readValue<Any>(it)
                            }
                        }.getOrNull()
                        Result2.Error(errorBody, throwable.response()?.code(), throwable)
                    }
                    else -> Result2.Error(null, null, throwable)
                }
            }
        }

        // Only the success value is mapped to bet types; the Error is passed on as is, with the
        // body, code and cause collected above.
        return when (result) {
            is Result2.Success -> Result2.Success(value = mapper.mapBetTypes(type, result.value))
            is Result2.Pending -> Result2.Pending
            is Result2.Error -> result
        }
    }
}
