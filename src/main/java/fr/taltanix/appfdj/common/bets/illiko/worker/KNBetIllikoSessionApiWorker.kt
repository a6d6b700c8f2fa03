/*
 * Opens an Illiko session through three chained GET calls: read a session token, authorize with
 * that token, then start the session with the fields the authorization returned. Each URL comes
 * from the catalog, with its placeholders replaced, and each response body is decoded as JSON with
 * the injected Json. Every step catches any thrown error and returns it as a KNResult failure.
 * initIFSession runs the steps in order, stops at the first failure and passes that error on.
 */
package fr.taltanix.appfdj.common.bets.illiko.worker

import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetIllikoAuthorize
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetIllikoSession
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentTypeHeader
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNBetIllikoSessionApiWorker(override val di: DI): KNBetIllikoSessionApiWorkerProtocol, DIAware {
    private val apiWorker: KNApiWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val json: Json by instance()

    // --- fetchSessionToken ---
    suspend fun fetchSessionToken(): KNResult<String, Throwable> = try {
        val method = KNRequestHttpMethod.GET
        val headers = mapOf(
            KNDefaultContentTypeEnum.ANY_ANY.toAcceptHeader(),
            "vnd.lotsys.itf.session.state.info-1+json".toApplicationContentTypeHeader()
        )
        val url = catalogWorker.get().illiko.api.sessionState
        val result = apiWorker.execute(
            method,
            url,
            "fetchSessionState",
            headers
        ).value.orEmpty()

        // A missing body becomes an empty string through orEmpty, so decoding throws and the catch
        // turns it into a failure.
        val decoded = json.decodeFromString<KNBetIllikoSession>(result)
        KNResult.success(decoded.state)
    } catch (e: Throwable) {
        KNResult.failure(e)
    }

    // ---  authorizeSession ---
    suspend fun authorizeSession(token: String): KNResult<KNBetIllikoAuthorize, Throwable> = try {
        val method = KNRequestHttpMethod.GET
        // The backslash escapes the Kotlin template, so the literal text ${session_token} in the
        // catalog URL is matched and replaced.
        val url = catalogWorker.get().illiko.api.authorizeSession
            .replace("\${session_token}", token)
        val result = apiWorker.execute(
            method,
            url,
            "authorizeIF"
        ).value.orEmpty()

        val decoded = json.decodeFromString<KNBetIllikoAuthorize>(result)
        KNResult.success(decoded)
    } catch (e: Throwable) {
        KNResult.failure(e)
    }

    // --- startSession ---
    suspend fun startSession(session: KNBetIllikoAuthorize): KNResult<Unit, Throwable> = try {
        val method = KNRequestHttpMethod.GET
        // A placeholder that is absent from the catalog URL is left as it is, and the request is
        // still sent.
        val url = catalogWorker.get().illiko.api.sessionStart
            .replace("\${session_target}", session.target)
            .replace("\${session_lottery}", session.lottery)
            .replace("\${session_code}", session.code)
            .replace("\${session_state}", session.state)

        // The response value is ignored here; only an exception thrown by execute makes this step
        // fail.
        apiWorker.execute(
            method,
            url,
            "startSession"
        )
        KNResult.success(Unit)
    } catch (e: Throwable) {
        KNResult.failure(e)
    }

    override suspend fun initIFSession(): KNResult<Unit, Throwable> {
        val tokenResult = fetchSessionToken()
        val tokenError = (tokenResult as? KNResult.KNFailure)?.error
        if (tokenError != null) {
            return KNResult.failure(tokenError)
        }
        // This is reached only when tokenResult is not a KNFailure, because a failure has already
        // returned above.
        val token = tokenResult.get() as String

        val authorizeResult = authorizeSession(token)
        val authorizeError = (authorizeResult as? KNResult.KNFailure)?.error
        if (authorizeError != null) {
            return KNResult.failure(authorizeError)
        }
        val authorize = authorizeResult.get() as KNBetIllikoAuthorize

        // Discards the start payload and returns Unit on success, or the start error as it is on
        // failure.
        return when (val startResult = startSession(authorize)) {
            is KNResult.KNSuccess -> KNResult.success(Unit)
            is KNResult.KNFailure -> KNResult.failure(startResult.error)
        }
    }

}
