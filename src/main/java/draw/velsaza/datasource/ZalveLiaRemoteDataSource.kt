package draw.velsaza.datasource

import app.zalvelia.mapper.ZalveLiaMapper
import bet.detail.model.Result2
import bet.summary.model.BetSummary
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import velsaza.VelsazaApi
import fr.taltanix.tech.api.draw.velsaza.model.remote.ZalveLiaRemote
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.HttpException
import java.io.IOException

/**
 * Remote data source for fetching draw velsaza subscriptions.
 *
 * @property api                      Retrofit service interface.
 * @property mapper                   Mapper converting remote DTOs to domain models.
 * @property dispatcher               Provides the dispatcher the network call runs on.
 */
class ZalveLiaRemoteDataSource(
    private val api : VelsazaApi,
    private val mapper : ZalveLiaMapper,
    private val dispatcher : CoroutineDispatchers
) {

    /**
     * Fetches and unwraps velsaza data from the given URL.
     *
     * @param url of Velsaza to seek
     * @return A [Result2] representing success with a list of mapped [BetSummary], or a failure state.
     */
    suspend fun getSubscriptionsUnlimitedByGame(
        url : String
    ): Result2<List<BetSummary>, Any?> {
        val result: Result2<Response<List<ZalveLiaRemote>>, Any?> = withContext(dispatcher.ioDispatcher) {
            try {
                val response = api.fetchDrawAnnualizations(url)
                // Only a Response goes through isSuccessful, code() and headers(). Any other value is wrapped
                // as a plain success.
                if ((response as Any?) is Response<*>) {
                    if (!response.isSuccessful) {
                        // Throwing here sends a failed response into the HttpException branch
                        // below, so both failure paths build the error the same way.
                        throw HttpException(response)
                    } else {
                        Result2.Success(response, response.code(), response.headers().toMap())
                    }
                } else {
                    Result2.Success(response)
                }
            } catch (throwable: IOException) {
                // An IOException yields Pending, not Error.
                Result2.Pending
            } catch (throwable: HttpException) {
                // Any failure while parsing the error body gives a null error, so the
                // HttpException is still reported.
                val error: Any? = try {
                    throwable.response()?.errorBody()?.string()?.let {
                        jacksonObjectMapper().readValue(
                            it,
                            object : TypeReference<Any>() {}
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
                Result2.Error(error, throwable.response()?.code(), throwable)
            } catch (throwable: Throwable) {
                Result2.Error(null, null, throwable)
            }
        }
        // Only successes are mapped. Pending and Error pass through unchanged.
        return when (result) {
            is Result2.Success -> {
                val value = result.value.body()
                // A null list, an empty list and code 204 all become the same empty success with
                // code 204.
                if (value.isNullOrEmpty() || result.code == 204) {
                    Result2.Success(emptyList<BetSummary>(), code = 204)
                } else {
                    Result2.Success(value.map { mapper.toModel(it) })
                }
            }

            is Result2.Error -> result
            is Result2.Pending -> result
        }
    }
}
