package selvavel.datasource

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote
import fr.taltanix.tech.api.service.hasard.selvaVel.exception.EmptySelvaVelException
import hasard.remote.HasardApi
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class SelvaVelRemoteDataSource(
    private val api: HasardApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls
) {

    /**
     * Fetches the slices on the IO dispatcher. The list is returned only when it has at least one
     * slice. An empty list becomes an Error with EmptySelvaVelException, and a network
     * IOException becomes Pending rather than Error.
     */
    suspend fun getSelvaVel(): Result2<List<SliceRemote>, Any> {
        val endpoint = apiPropertiesRepository.accountUrl
        val response: Result2<List<SliceRemote>, Any> = withContext(dispatcher.ioDispatcher) {
            runCatching {
                val slices = api.fetchSlices(url = endpoint)
                // A Retrofit response keeps its status code and headers; an unsuccessful one is raised as HttpException
                val raw: Any? = slices
                if (raw is Response<*>) {
                    if (!raw.isSuccessful) {
                        throw HttpException(raw)
                    }
                    Result2.Success(slices, raw.code(), raw.headers().toMap())
                } else {
                    Result2.Success(slices)
                }
            }.getOrElse { throwable ->
                when (throwable) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // The error body is parsed when possible, otherwise left empty
                        val errorBody: Any? = try {
                            throwable.response()?.errorBody()?.charStream()?.let { reader ->
                                jacksonObjectMapper().readValue(reader, object : TypeReference<Any>() {})
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        Result2.Error(errorBody, throwable.response()?.code(), throwable)
                    }
                    else -> Result2.Error(cause = throwable)
                }
            }
        }

        // Success is rebuilt from the value and code alone, so any headers captured above are
        // dropped here.
        return when (response) {
            is Result2.Success -> {
                if (response.value.isNotEmpty()){
                    Result2.Success(value = response.value, code = response.code)
                } else {
                    Result2.Error(EmptySelvaVelException("La liste des variations PEGA Drupal est vide"))
                }
            }
            is Result2.Error -> response
            is Result2.Pending -> Result2.Pending
        }
    }

}
