/*
 * Polls a jackpot amount on a fixed interval and passes it to listeners. attach and detach keep a
 * concurrent map of weakly held delegates keyed by dispatcher id. scheduleObteVikRefresh launches
 * at most one background loop on an IO scope. The loop waits, calls fetchObteVik and, on success,
 * hands the amount to each live delegate. fetchObteVik stores the amount, maps a missing one to
 * MALFORMED and other errors to API, and the loop stops once no delegates remain.
 */
package fr.taltanix.appfdj.common.lobby.worker.illiko

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.ensureNeverFrozen
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.await
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.lobby.data.KNIllikoLobbyObteVikException
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyObteVikStoreProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class KNIllikoObteVikWorker(override val di: DI) : KNIllikoObteVikWorkerProtocol, DIAware {
    init {
        ensureNeverFrozen()
    }
    // region PRIVATE PROPERTIES
    private var job: Job? = null
    private val logger: KNLoggerProtocol by instance()
    private val illikoLobbyApiWorker: KNIllikoLobbyApiWorkerProtocol by instance()
    private val illikoLobbyObteVikStore: KNIllikoLobbyObteVikStoreProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * Read once when the worker is built, so the loop keeps this interval even if the catalog
     * value later changes.
     */
    private val obteVikRefreshFrequency = refreshFrequencyMs
    private val ioCoroutineScope = CoroutineScope(IODispatcher + SupervisorJob())
    /**
     * Weak references keep delegates from being held alive here; a collected delegate stays in the
     * map but is skipped when notified.
     */
    private var illikoObteVikDelegates: MutableMap<String, WeakReference<KNIllikoObteVikUpdateWorkerProtocol>> = ConcurrentHashMap()
    // endregion

    val tag: String = "KNIllikoObteVikWorker"

    // region IMPLEMENTATION OF KNIllikoObteVikWorkerProtocol
    override fun attach(dispatcherId: String, delegate: KNIllikoObteVikUpdateWorkerProtocol) {
        illikoObteVikDelegates[dispatcherId] = WeakReference(delegate)
    }

    /**
     * Removing the entry lets the refresh loop find an empty map and stop at its next check.
     */
    override fun detach(dispatcherId: String) {
        illikoObteVikDelegates[dispatcherId]?.clear()
        illikoObteVikDelegates.remove(dispatcherId)
    }

    override suspend fun fetchObteVik(): KNResult<Float, Throwable> {
        return try {
            val jackpots2023 = illikoLobbyApiWorker.fetchObteVik2023()
            // Only the entry with this external id is used; if none matches, the MALFORMED branch
            // runs.
            val obteVik = jackpots2023.firstOrNull { it.jackpotExternalId == "transnationalJackpot2023" }

            obteVik?.amount?.value?.let { jackpotEuro ->
                val amount = jackpotEuro.toLong() / 1.0F
                illikoLobbyObteVikStore.updateObteVik(amount)
                KNResult.success(amount)
            } ?: run {
                logger.logError(
                    tag,
                    "Erreur lors de la récupération du Super Jackpot - montant invalide",
                    KNIllikoLobbyObteVikException(failureType = KNFailureTypeEnum.MALFORMED)
                )
                KNResult.failure(KNIllikoLobbyObteVikException(failureType = KNFailureTypeEnum.MALFORMED))
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            logger.logError(
                tag,
                "Erreur lors de la récupération du Super Jackpot",
                KNIllikoLobbyObteVikException(failureType = KNFailureTypeEnum.API, cause = ex)
            )
            KNResult.failure(KNIllikoLobbyObteVikException(failureType = KNFailureTypeEnum.API, cause = ex))
        }
    }

    override val refreshFrequencyMs
        get() = catalogWorker.get().illiko.properties.obteVikRefreshFrequencyMs?.toLong() ?: 10000L


    override suspend fun scheduleObteVikRefresh() {
        logger.logDebug(tag, "fetchObteVik")
        // A new job starts only when none exists or the previous one has finished or been
        // cancelled, so repeated calls never run two loops.
        if (job == null || !job!!.isActive) {
            logger.logDebug(tag, "fetch Super Jackpot init job")
            job = ioCoroutineScope.launch {
                if (!isActive) {
                    return@launch
                }

                // With no delegates the job cancels itself; a later call to scheduleObteVikRefresh
                // starts a fresh one.
                if (illikoObteVikDelegates.isEmpty()) {
                    logger.logDebug(tag, "Arrêt Super Jackpot")
                    cancel()
                    return@launch
                }

                // The first fetch happens one interval after launch, not immediately.
                await(obteVikRefreshFrequency)
                var result = fetchObteVik()
                // Keeps polling until a failure carries a CancellationException; other failures
                // skip notification and are retried after the next interval.
                while (result !is KNResult.KNFailure || result.error !is CancellationException) {
                    if (result is KNResult.KNSuccess) {
                        illikoObteVikDelegates.values.forEach { dispatcherId ->
                            dispatcherId.get()?.updateObteVik(result.value.toFloat())
                        }
                    }
                    if (!isActive) {
                        return@launch
                    }
                    if (illikoObteVikDelegates.isEmpty()) {
                        logger.logDebug(tag, "Arrêt Super Jackpot")
                        cancel()
                        return@launch
                    }
                    await(obteVikRefreshFrequency)
                    result = fetchObteVik()
                }
            }
        }
    }
    // endregion

    companion object
}
