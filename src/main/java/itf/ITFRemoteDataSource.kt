/*
 * Wraps a remote API in suspend functions that return Result2 values instead of throwing.
 * getSession makes three requests in a chain: session state, then authorize, then start. Each
 * request's URL is built from the previous response, and the call yields the lottery from the
 * authorize response. The other public calls first run getSession, then make one request on the IO
 * dispatcher and map the reply to Success, Pending or Error. Anything but Success is then
 * collapsed into a fixed message. getCollectionTransaction adds a player lookup between the
 * session and its history request, and every method rethrows CancellationException while turning
 * other throwables into Result2.Error.
 */
package itf

import api.remote.ItfRemoteApi
import app.catalog.CatalogRepository
import app.catalog.EndpointUrls
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.itf.model.remote.GamificationIFRemote
import fr.taltanix.tech.api.itf.model.remote.IFUserRemote
import fr.taltanix.tech.api.itf.model.remote.JackpotGamePlayerRemote
import fr.taltanix.tech.api.itf.model.remote.SessionAuthorizeRemote
import fr.taltanix.tech.api.itf.transaction.model.CollectionIFRemote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import bet.detail.model.Result2
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Afin de récupérer le contenu de la réponse Http, Pour la méthode pour récupérer les data, Il faudrait effectuer un appel depuis Retrofit
 * afin de récupérer l'objet Response ET le corps Json. De plus, il faudrait déterminer si l'api est successful ou si elle n'est pas successful.
 */
class ITFRemoteDataSource(
    private val itfApi: ItfRemoteApi,
    private val dispatcherProvider: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
    private val catalogRepository: CatalogRepository
) {

    /**
     * Each async block is awaited at once, so the three steps run one after another and not in
     * parallel. Any step that fails stops the chain with its own message.
     */
    suspend fun getSession(server: String,
                           lottery:String,
                           platform:String): Result2<String, Any?> {
        return try {
            // supervisorScope keeps a failed async child from cancelling the scope. Its exception
            // then only surfaces at await, where the local catch can turn it into an Error; under
            // coroutineScope it would escape the scope even after being caught at await.
            supervisorScope {

                // A throw from this URL builder is not inside any local catch. It leaves the scope
                // and becomes Result2.Error(ex) in the outer catch.
                val lotteryUrl = apiPropertiesRepository.lotteryUrl(server, lottery)

                val sessionStateDeferred = async {
                    withContext(dispatcherProvider.ioDispatcher) {
                        itfApi.getSessionState(lotteryUrl).state
                    }
                }
                // Récupération de la session session/state
                val sessionState: String = try {
                    sessionStateDeferred.await()
                } catch (e: Exception) {
                    // Returning to the supervisorScope label makes this Error the value of the
                    // whole scope, so the later steps never run.
                    return@supervisorScope Result2.Error("Erreur lors de la récupération de session state")
                }

                // The platform session URL needs the state string from the first step, which is
                // why this step must wait for that await.
                val platformSessionUrl = apiPropertiesRepository.platformSessionUrl(platform, sessionState)

                // Récupération de la session session/authorize
                val sessionAuthorizeDeferred = async {
                    withContext(dispatcherProvider.ioDispatcher) {
                        itfApi.getSessionAuthorize(platformSessionUrl)
                    }
                }
                val sessionAuthorize: SessionAuthorizeRemote = try {
                    sessionAuthorizeDeferred.await()
                } catch (e: Exception) {
                    return@supervisorScope Result2.Error("Erreur lors de la récupération de session authorize")
                }

                // The target URL takes four fields of the authorize response, so this request
                // cannot start before authorize succeeds.
                val targetUrl = apiPropertiesRepository.targetUrl(sessionAuthorize.target, sessionAuthorize.lottery, sessionAuthorize.code, sessionAuthorize.state)

                // Récupération de la session session/start
                val sessionStartDeferred = async {
                    withContext(dispatcherProvider.ioDispatcher) {
                        itfApi.sendVoidRequest(targetUrl)
                    }
                }
                // The start response is thrown away. Only whether the await throws decides the
                // outcome.
                try {
                    sessionStartDeferred.await()
                } catch (e: Exception) {
                    return@supervisorScope Result2.Error("Erreur lors de la récupération de session start")
                }

                // The lottery comes from the authorize response, not from the lottery argument.
                // getCollectionTransaction passes this value on to the player lookup.
                Result2.Success(sessionAuthorize.lottery)
            }
        } catch (ex: Throwable) {
            // Rethrowing cancellation lets a cancelled caller stop. Without it, cancellation would
            // be reported as an ordinary Error.
            if (ex is CancellationException) throw ex
            Result2.Error(ex)
        }
    }

    /**
     * The URL is built before the try, so a throw from falconUrl reaches the caller instead of
     * becoming an Error. The session's value is not used; only its success gates the request.
     */
    suspend fun getGamificationGame(server: String,
                                    lottery: String,
                                    platform: String,
                                    falconName: String): Result2<GamificationIFRemote, Any?> {
        val url = apiPropertiesRepository.falconUrl(falconName)
        return try {
            val session = getSession(server, lottery, platform)
            if (session !is Result2.Success) {
                return Result2.Error("Erreur lors de la récupération de la session")
            }

            // The casts are unchecked because of generic erasure, so a body of another type is not
            // caught here but only where the value is later used.
            @Suppress("UNCHECKED_CAST")
            val result: Result2<GamificationIFRemote, Any?> = withContext(dispatcherProvider.ioDispatcher) {
                runCatching {
                    val response: Any? = itfApi.getGamification(url)
                    // Sans objet Response, la valeur renvoyée est directement le résultat
                    if (response !is Response<*>) {
                        // runCatching is inline, so this labelled return leaves withContext
                        // directly with the raw value as Success and skips getOrElse.
                        return@withContext Result2.Success(response) as Result2<GamificationIFRemote, Any?>
                    }
                    // A non-2xx reply is thrown as HttpException so that it goes through the same
                    // mapping below as a thrown HTTP error.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    // Status code and headers are kept here but dropped again when the Success is
                    // rebuilt further down.
                    Result2.Success(response.body(), response.code(), response.headers().toMap()) as Result2<GamificationIFRemote, Any?>
                }
                    .getOrElse {
                        // IOException becomes Pending, HttpException becomes Error with the parsed
                        // error body and status code, and anything else becomes Error with only
                        // the cause.
                        when (it) {
                            is IOException -> Result2.Pending
                            is HttpException -> {
                                // The error body is read as generic JSON through the
                                // TypeReference. Any failure, malformed JSON included, yields
                                // null, so the Error is still built.
                                val errorBody = try {
                                    it.response()?.errorBody()?.charStream()
                                        ?.let { char ->
                                            jacksonObjectMapper().readValue(
                                                char, GamificationErrorType()
                                            )
                                        }

                                } catch (exception: Throwable) {
                                    null
                                }
                                Result2.Error(
                                    error = errorBody,
                                    code = it.response()?.code(),
                                    cause = it
                                )
                            }
                            else -> Result2.Error(cause = it)
                        }
                    }
            }

            // Pending and Error both collapse into the same fixed message. For example, a 404 with
            // a JSON body reaches the caller without its body, code or cause.
            if (result is Result2.Success) {
                 Result2.Success(result.value)
            } else {
                Result2.Error("Erreur lors de la récupération des informations de gamification")
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            Result2.Error(ex)
        }
    }


    /**
     * Subclassing TypeReference records Any as Jackson's target type, so error bodies come back as
     * plain maps, lists or scalars.
     */
    class GamificationErrorType : TypeReference<Any>()

    /**
     * Called only by getCollectionTransaction, with the lottery that getSession returned. The
     * request and error mapping follow the same pattern as getGamificationGame.
     */
    private suspend fun getIFPlayer(sessionLottery: String): Result2<IFUserRemote, Any?> {
        return try {
            val url = apiPropertiesRepository.sessionUrl(sessionLottery)

            @Suppress("UNCHECKED_CAST")
            val result: Result2<IFUserRemote, Any?> = withContext(dispatcherProvider.ioDispatcher) {
                runCatching {
                    val response: Any? = itfApi.getIfUser(url)
                    // Sans objet Response, la valeur renvoyée est directement le résultat
                    if (response !is Response<*>) {
                        return@withContext Result2.Success(response) as Result2<IFUserRemote, Any?>
                    }
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    Result2.Success(response.body(), response.code(), response.headers().toMap()) as Result2<IFUserRemote, Any?>
                }
                    .getOrElse {
                        when (it) {
                            is IOException -> Result2.Pending
                            is HttpException -> {
                                val errorBody = try {
                                    it.response()?.errorBody()?.charStream()
                                        ?.let { char ->
                                            jacksonObjectMapper().readValue(char, IFPlayerErrorType())
                                        }

                                } catch (exception: Throwable) {
                                    null
                                }
                                Result2.Error(
                                    error = errorBody,
                                    code = it.response()?.code(),
                                    cause = it
                                )
                            }
                            else -> Result2.Error(cause = it)
                        }
                    }
            }
            // As in the other methods, only the unwrapped value survives; a Pending result from a
            // network error is reported as a plain Error.
            if (result is Result2.Success) {
                Result2.Success(result.value)
            } else {
                Result2.Error("Erreur lors de la récupération des informations du player IF")
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            Result2.Error(ex)
        }
    }

    /**
     * Target type for reading player error bodies as generic JSON.
     */
    class IFPlayerErrorType : TypeReference<Any>()

    /**
     * Server, lottery and platform come from the catalog's instantFactory entry, not from
     * arguments. The session, the player lookup and the history request each depend on the step
     * before them.
     */
    suspend fun getCollectionTransaction(falconName: String): Result2<CollectionIFRemote, Any?> {

        return try {
            val catalog = catalogRepository.catalog
            val providerConfig = catalog.instantFactory

            val session = getSession(providerConfig.server, providerConfig.lottery, providerConfig.platform)
            if (session !is Result2.Success) {
                return Result2.Error("Erreur lors de la récupération de la session")
            }
            // This lottery, taken from the authorize response, decides which player the session
            // URL asks for.
            val sessionLottery  = session.value

            val player = getIFPlayer(sessionLottery)
            if (player !is Result2.Success) {
                return Result2.Error("Erreur lors de la récupération du playerID")
            }
            // If the player request succeeded with a null body, reading playerId throws here, and
            // the outer catch turns that into Result2.Error.
            val playerId = player.value.playerId

            // The history URL combines the player id, falconName and a fixed "0" argument.
            val url = apiPropertiesRepository.playerHistoryUrl(playerId, falconName, "0")

            @Suppress("UNCHECKED_CAST")
            val result: Result2<CollectionIFRemote, Any?> = withContext(dispatcherProvider.ioDispatcher) {
                runCatching {
                    val response: Any? = itfApi.getCollectionIf(url)
                    // Sans objet Response, la valeur renvoyée est directement le résultat
                    if (response !is Response<*>) {
                        return@withContext Result2.Success(response) as Result2<CollectionIFRemote, Any?>
                    }
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    Result2.Success(response.body(), response.code(), response.headers().toMap()) as Result2<CollectionIFRemote, Any?>
                }
                    .getOrElse {
                        when (it) {
                            is IOException -> Result2.Pending
                            is HttpException -> {
                                val errorBody = try {
                                    it.response()?.errorBody()?.charStream()
                                        ?.let { char ->
                                            jacksonObjectMapper().readValue(char, CollectionErrorType())
                                        }

                                } catch (exception: Throwable) {
                                    null
                                }
                                Result2.Error(
                                    error = errorBody,
                                    code = it.response()?.code(),
                                    cause = it
                                )
                            }
                            else -> Result2.Error(cause = it)
                        }
                    }
            }
            // Any non-Success result, Pending included, becomes the fixed collection error
            // message.
            if (result is Result2.Success) {
                Result2.Success(result.value)
            } else {
                Result2.Error("Erreur lors de la récupération des informations de transaction de collection")
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            Result2.Error(ex)
        }
    }
    /**
     * Target type for reading collection error bodies as generic JSON.
     */
    class CollectionErrorType : TypeReference<Any>()

    /**
     * server is used both for the session and for the bet detail URL, while code and betId only
     * shape the detail URL.
     */
    suspend fun getObteVikDetails(server: String,
                                       lottery: String,
                                       platform: String,
                                       code: String, betId: String): Result2<JackpotGamePlayerRemote, Any?> {
        return try {

            val session = getSession(server, lottery, platform)
            if (session !is Result2.Success) {
                return Result2.Error("Erreur lors de la récupération de la session")
            }

            @Suppress("UNCHECKED_CAST")
            val result: Result2<JackpotGamePlayerRemote, Any?> = withContext(dispatcherProvider.ioDispatcher) {
                runCatching {
                    // This URL is built inside runCatching, unlike in the other methods. A throw
                    // from betDetailUrl therefore becomes Error(cause) through the else branch
                    // instead of reaching the outer catch.
                    val betDetailUrl = apiPropertiesRepository.betDetailUrl(server, code, betId)
                    val response: Any? = itfApi.getJackpotGamePlayer(betDetailUrl)
                    // Sans objet Response, la valeur renvoyée est directement le résultat
                    if (response !is Response<*>) {
                        return@withContext Result2.Success(response) as Result2<JackpotGamePlayerRemote, Any?>
                    }
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    Result2.Success(response.body(), response.code(), response.headers().toMap()) as Result2<JackpotGamePlayerRemote, Any?>
                }
                    .getOrElse {
                        when (it) {
                            is IOException -> Result2.Pending
                            is HttpException -> {
                                val errorBody = try {
                                    it.response()?.errorBody()?.charStream()
                                        ?.let { char ->
                                            jacksonObjectMapper().readValue(
                                                char, ObteVikErrorType()
                                            )
                                        }

                                } catch (exception: Throwable) {
                                    null
                                }
                                Result2.Error(
                                    error = errorBody,
                                    code = it.response()?.code(),
                                    cause = it
                                )
                            }
                            else -> Result2.Error(cause = it)
                        }
                    }
            }

            // Only the body survives a Success, and every other result becomes the fixed message.
            if (result is Result2.Success) {
                 Result2.Success(result.value)
            } else {
                Result2.Error("Erreur lors de la récupération des informations de super jackpot details")
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            Result2.Error(ex)
        }
    }


    /**
     * Target type for reading bet detail error bodies as generic JSON.
     */
    class ObteVikErrorType : TypeReference<Any>()

    companion object
}
