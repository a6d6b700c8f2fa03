/*
 * Loads pack details for an id and returns them as a Result2 holding PackDetails. The request URL
 * comes from EndpointUrls, and the call runs on the IO dispatcher. Inside withContext the raw
 * outcome is classified: a network IOException becomes Pending, an unsuccessful Response is
 * rethrown and becomes Error carrying the parsed error body and HTTP code, and any other throwable
 * becomes Error. The classified value is then remapped: a Success goes through PackMapper, Pending
 * passes through, and an Error is replaced by an empty Result2.Error.
 */
package draw.offer.datasource

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import config.ConfigApi
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import offer.mapper.PackMapper
import app.pack.PackDetails
import fr.taltanix.tech.api.draw.offer.model.remote.PacktypeRemote
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class PacktypeRemoteDataSource(
    private val api: ConfigApi,
    private val mapper: PackMapper,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
) {
    suspend fun getPacktypeById(id: String): Result2<PackDetails, Any> =
        withContext(dispatcher.ioDispatcher) {
            try {
                val result = api.fetchPacktype(apiPropertiesRepository.detailUrl(id))
                // Only a Response result gets its status checked; any other return value is
                // treated as a Success directly.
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
                // An I/O failure, such as no connectivity, is reported as Pending rather than as
                // Error.
                Result2.Pending
            } catch (ex: HttpException) {
                Result2.Error(
                    error = try {
                        // If either the error body or its JSON parse fails, error is null but code
                        // and cause are still kept.
                        runCatching { ex.response()?.errorBody()?.charStream() }
                            .getOrNull()
                            ?.let {
                                jacksonObjectMapper().readValue<Any>(
                                    it,
                                    PacktypeErrorTypeReference()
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
            when (it) {
                is Result2.Pending -> Result2.Pending

                is Result2.Success -> Result2.Success(
                    value = mapper.mapPack(it.value as PacktypeRemote),
                )

                is Result2.Error -> Result2.Error<Any>()
            }
        }

    /**
     * Gives Jackson a concrete TypeReference so the error body is read as an untyped JSON tree of
     * maps and lists.
     */
    private class PacktypeErrorTypeReference : TypeReference<Any>()
}
