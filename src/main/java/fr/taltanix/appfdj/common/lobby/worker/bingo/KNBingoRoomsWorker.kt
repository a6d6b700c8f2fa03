/*
 * Keeps weakly held delegates keyed by dispatcher id and feeds them bingo room details from a
 * polling loop. Callers attach delegates, then call scheduleRoomsRefresh, which launches one IO
 * coroutine. That coroutine waits the refresh interval, fetches rooms and pushes the list to each
 * delegate still reachable. The loop stops itself when no entries remain, when cancel is called,
 * or when a fetch reports cancellation.
 */
package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.await
import fr.taltanix.appfdj.common.core.utils.ensureNeverFrozen
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBingoRoomsWorker(override val di: DI) :
    KNBingoRoomsWorkerProtocol,
    DIAware {

    init {
        ensureNeverFrozen()
    }

    private val logger: KNLoggerProtocol by instance()
    private val bingoLobbyApiWorker: KNBingoLobbyApiWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * Read once at construction, so a later catalog change does not alter the interval; a null
     * catalog value gives 10000 ms.
     */
    private val bingoRoomsRefreshFrequency: Long = refreshFrequencyMs
    /**
     * SupervisorJob keeps the scope usable after a child coroutine fails.
     */
    private val ioCoroutineScope = CoroutineScope(
        IODispatcher + SupervisorJob()
    )
    private var job: Job? = null
    /**
     * Stays true until the first successful fetch; until then each failed fetch sends an empty
     * list to delegates.
     */
    private var init: Boolean = true
    /**
     * Weak references do not keep delegates alive; an entry whose delegate was collected still
     * counts in the emptiness check but is skipped on dispatch.
     */
    private var bingoRoomsDelegates: MutableMap<String, WeakReference<KNBingoRoomsUpdateWorkerProtocol>> =
        ConcurrentHashMap()

    val tag = "KNBingoRoomsWorker"

    val refreshFrequencyMs: Long
        get() =
            catalogWorker.get().bingo.properties.bingoRoomsRefreshFrequency ?: 10000L

    override fun attach(dispatcherId: String, delegate: KNBingoRoomsUpdateWorkerProtocol) {
        bingoRoomsDelegates[dispatcherId] = WeakReference(delegate)
    }

    override fun cancel() {
        job?.cancel()
    }

    override fun detach(dispatcherId: String) {
        val delegate = bingoRoomsDelegates[dispatcherId]
        delegate?.clear()
        bingoRoomsDelegates.remove(dispatcherId)
    }

    override suspend fun fetchRooms(): KNResult<List<KNRoomDetails>, Throwable> {
        return try {
            val rooms = bingoLobbyApiWorker.fetchRoomsDetails()

            KNResult.success(rooms)
        } catch (error: Throwable) {
            logger.logWarn(tag, "Erreur lors de la récupération du détail des salles Bingo : $error")

            KNResult.failure(error)
        }
    }

    override suspend fun scheduleRoomsRefresh() {
        // We don't launch coroutines twice
        if (job?.isActive == true) return

        logger.logDebug(tag, "fetch bingo rooms init job")

        // After cancel or a self-stop the job is inactive, so a later call launches a fresh loop;
        // init is not reset.
        job = ioCoroutineScope.launch {
            // The emptiness check runs before the wait, so the first fetch lands one interval
            // after scheduling, for example 10000 ms with the default.
            while (isActive) {

                // Stop fetching if no more delegates
                if (bingoRoomsDelegates.isEmpty()) {
                    logger.logDebug(tag, "Stop bingo rooms")
                    cancel()
                    break
                }
                // Wait for the refresh frequency
                await(bingoRoomsRefreshFrequency)
                // Fetch rooms
                val result = fetchRooms()
                // Update rooms
                when (result) {
                    is KNResult.KNSuccess -> {
                        val rooms = result.value
                        bingoRoomsDelegates.values
                            .mapNotNull { it.get() }
                            .forEach { it.updateRooms(rooms) }
                        // Only a success clears init, so later failures leave delegates showing
                        // the last rooms.
                        init = false
                    }

                    is KNResult.KNFailure -> {
                        // En cas d'annulation, on arrête la boucle
                        val error = result.error
                        // Cancellation wrapped by fetchRooms arrives here as a failure, so it has
                        // to end the loop explicitly.
                        if (error is CancellationException) break

                        // Until a first success, reset bingo rooms
                        if (init) {
                            bingoRoomsDelegates.values
                                .mapNotNull { it.get() }
                                .forEach { it.updateRooms(emptyList()) }
                        }
                    }
                }
            }
        }
    }
}
