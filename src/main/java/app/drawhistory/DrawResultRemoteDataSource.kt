/*
 * Fetches draw information from a remote API and turns each outcome into a Result2 that callers
 * can branch on. Every public method builds its URL through EndpointUrls and runs the request on
 * the I/O dispatcher. Each then goes through the same two stages: a try/catch that maps the HTTP
 * or network outcome to Success, Pending or Error, and a run block that unwraps the Response body.
 * The methods differ in the endpoint they call, how much error detail survives the second stage,
 * and whether the list is sorted.
 */
package app.drawhistory

import app.catalog.EndpointUrls
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import draw.gametype.toApiName
import java.io.IOException
import kotlinx.coroutines.withContext
import bet.detail.model.Result2
import drawinfo.remote.DrawInfoApi
import retrofit2.HttpException
import retrofit2.Response

/**
 * api performs the request, dispatcher supplies the I/O context, and apiPropertiesRepository turns
 * a game name plus paging or ids into the URL passed to api.
 */
class DrawResultRemoteDataSource(
    private val api: DrawInfoApi,
    private val dispatcher: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls
) {

    /**
     * Loads one draw by id for a single game type. On success the result carries the body and
     * status code but no headers. On any failure the second stage returns a bare Error, so the
     * parsed error body and status found by the first stage are dropped.
     */
    suspend fun getDrawResultDetail(
        gameType: DrawGameType,
        id: String
    ): Result2<DrawInfoRemote, Any> = withContext(dispatcher.ioDispatcher) {
        try {
            // The URL combines the game's API name with the draw id; the call itself runs inside
            // the I/O context opened by withContext.
            val response = api.fetchDrawInfo(
                apiPropertiesRepository.gameItemUrl(gameType.toApiName(), id)
            )
            // When the API returns a Retrofit Response, a non-2xx status is rethrown as
            // HttpException. It then lands in the catch below and gets the same error-body parsing
            // as an HttpException thrown by the call itself.
            if (response is Response<*>) {
                if (response.isSuccessful.not()) {
                    throw HttpException(response)
                } else {
                    // The whole Response is kept as the value, with its code and a header map,
                    // because the body is only extracted in the run stage below.
                    Result2.Success(response, response.code(), response.headers().toMap())
                }
            } else {
                Result2.Success(response)
            }
        } catch (error: Throwable) {
            // Network I/O failures become Pending, which is distinct from Error, so callers can
            // tell them apart from HTTP errors; any other throwable becomes an Error with only its
            // cause set.
            when (error) {
                is IOException -> Result2.Pending
                is HttpException -> {
                    // An unreadable error body is ignored
                    val responseBody: Any? = try {
                        // The error body is read as generic JSON into Any, so its shape is
                        // unchecked. A missing response or error body yields null.
                        error.response()?.errorBody()?.charStream()?.let {
                            jacksonObjectMapper().readValue(
                                it,
                                object : TypeReference<Any>() {}
                            )
                        }
                    } catch (ignored: Throwable) {
                        // A body that is not valid JSON also yields null, so the HTTP error is
                        // still reported rather than replaced by a parse error.
                        null
                    }
                    // For example, a 404 with a JSON body becomes Error(error = the parsed JSON,
                    // code = 404, cause = the HttpException).
                    Result2.Error(
                        error = responseBody,
                        code = error.response()?.code(),
                        cause = error
                    )
                }
                else -> Result2.Error(
                    cause = error
                )
            }
        }
    }.run {
        // Second stage: the body is taken out of the Response. A successful response whose body is
        // null, such as an empty 204, becomes Error rather than Success.
        when (this) {
            is Result2.Success -> {
                (value as Response<DrawInfoRemote?>).body()?.let {
                    Result2.Success(it, code)
                } ?: Result2.Error()
            }
            is Result2.Pending -> Result2.Pending
            else -> Result2.Error()
        }
    }

    /**
     * Loads a page of draws for several game types in one request. On success the result keeps the
     * status code and headers. On Error it keeps only the parsed error body, dropping the code and
     * cause.
     */
    suspend fun getDrawResults(
        gameTypes: List<DrawGameType>,
        page: Int,
        size: Int
    ): Result2<List<DrawInfoRemote>, Any> = withContext(dispatcher.ioDispatcher) {
        try {
            // The game types are joined as their API names separated by commas with no spaces, so
            // two types give two names with one comma between them.
            val responses = api.fetchDrawInfoListGrouped(
                apiPropertiesRepository.gameListUrl(
                    gameName = gameTypes.joinToString(",") { it.toApiName() },
                    page = page,
                    size = size
                )
            )
            if (responses is Response<*>) {
                if (responses.isSuccessful.not()) {
                    throw HttpException(responses)
                } else {
                    Result2.Success(responses, responses.code(), responses.headers().toMap())

                }
            } else {
                Result2.Success(responses)
            }
        } catch (error: Throwable) {
            when (error) {
                is IOException -> Result2.Pending
                is HttpException -> {
                    val responseBody: Any? = try {
                        error.response()?.errorBody()?.charStream()?.let {
                            jacksonObjectMapper().readValue(
                                it,
                                object : TypeReference<Any>() {}
                            )
                        }
                    } catch (ex: Throwable) {
                        null
                    }
                    Result2.Error(
                        error = responseBody,
                        code = error.response()?.code(),
                        cause = error
                    )
                }
                else -> Result2.Error(
                    cause = error
                )
            }
        }

    }.run {
        when (this) {
            is Result2.Success -> {
                (value as Response<List<DrawInfoRemote>?>).body()?.let {
                    // Headers are passed through here, unlike in getDrawResultDetail, so callers
                    // can read the response headers.
                    Result2.Success(it, code, header)
                } ?: Result2.Error()
            }
            is Result2.Pending -> Result2.Pending
            is Result2.Error -> Result2.Error(error = this.error)
        }
    }

    /**
     * Loads a page of draws for one game type, restricted to the given ids, which are joined with
     * commas into the URL. Every failure, whatever the first stage found, reaches the caller as a
     * bare Error.
     */
    suspend fun getDrawResultsByIds(
        gameType: DrawGameType,
        ids: List<String>,
        page: Int,
        size: Int
    ): Result2<List<DrawInfoRemote>, Any> = withContext(dispatcher.ioDispatcher) {
        try {
            val responses = api.fetchDrawInfoListGrouped(
                apiPropertiesRepository.gameBetsUrl(
                    gameName = gameType.toApiName(),
                    ids = ids.joinToString(","),
                    page = page,
                    size = size
                )
            )
            if (responses is Response<*>) {
                if (responses.isSuccessful.not()) {
                    throw HttpException(responses)
                } else {
                    Result2.Success(responses, responses.code(), responses.headers().toMap())
                }
            } else {
                Result2.Success(responses)
            }
        } catch (error: Throwable) {
            when (error) {
                is IOException -> Result2.Pending
                is HttpException -> {
                    val responseBody: Any? = try {
                        error.response()?.errorBody()?.charStream()?.let {
                            jacksonObjectMapper().readValue(
                                it,
                                object : TypeReference<Any>() {}
                            )
                        }
                    } catch (ignored: Throwable) {
                        null
                    }
                    Result2.Error(
                        error = responseBody,
                        code = error.response()?.code(),
                        cause = error
                    )
                }
                else -> Result2.Error(
                    cause = error
                )
            }
        }

    }.run {
        // Unlike getDrawResults, the Error branch here discards the parsed error body.
        when (this) {
            is Result2.Success -> {
                (value as Response<List<DrawInfoRemote>?>).body()?.let {
                    Result2.Success(it, code, header)
                } ?: Result2.Error()
            }
            is Result2.Pending -> Result2.Pending
            is Result2.Error -> Result2.Error()
        }
    }

    /**
     * Loads a page of draws for several game types through gameResultsUrl and returns them ordered
     * by plannedAt, earliest first. On Error it keeps the parsed error body, as getDrawResults
     * does.
     */
    suspend fun getNextDraws(
        gameTypes: List<DrawGameType>,
        page: Int,
        size: Int
    ): Result2<List<DrawInfoRemote>, Any> = withContext(dispatcher.ioDispatcher) {
        try {
            val responses = api.fetchDrawInfoListGrouped(
                apiPropertiesRepository.gameResultsUrl(
                    gameName = gameTypes.joinToString(",") { it.toApiName() },
                    page = page,
                    size = size
                )

            )
            if (responses is Response<*>) {
                if (responses.isSuccessful.not()) {
                    throw HttpException(responses)
                } else {
                    Result2.Success(responses, responses.code(), responses.headers().toMap())
                }
            } else {
                Result2.Success(responses)
            }
        } catch (error: Throwable) {
            when (error) {
                is IOException -> Result2.Pending
                is HttpException -> {
                    val responseBody: Any? = try {
                        error.response()?.errorBody()?.charStream()?.let {
                            jacksonObjectMapper().readValue(
                                it,
                                object : TypeReference<Any>() {}
                            )
                        }
                    } catch (ignored: Throwable) {
                        null
                    }
                    Result2.Error(
                        error = responseBody,
                        code = error.response()?.code(),
                        cause = error
                    )
                }
                else -> Result2.Error(
                    cause = error
                )
            }
        }

    }.run {
        when (this) {
            is Result2.Success -> {
                // Generic types are erased at runtime, so this cast only checks that value is a
                // Response; the element type is assumed.
                val any = value as Response<List<DrawInfoRemote>?>
                any.body()?.let {
                    // sortedWith returns a new list and is stable, so draws with an equal
                    // plannedAt keep the order the server sent them in.
                    Result2.Success(
                        it.sortedWith(PlannedAtComparator() ),
                        code,
                        header
                    )
                }
                    ?: Result2.Error()
            }
            is Result2.Pending -> Result2.Pending
            is Result2.Error -> Result2.Error(
                error = this.error
            )
        }
    }

    /**
     * Orders draws by plannedAt ascending; only getNextDraws uses it.
     */
    private  class PlannedAtComparator: Comparator<DrawInfoRemote> {
        override fun compare(
            record: DrawInfoRemote,
            draw: DrawInfoRemote
        ): Int {
            // If plannedAt is null, compareValues ranks it before any non-null value, so such
            // draws sort first.
            return compareValues(record.plannedAt, draw.plannedAt)
        }
    }
}
