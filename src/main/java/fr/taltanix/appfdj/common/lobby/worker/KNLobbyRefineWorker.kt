/*
 * Keeps a working copy of a lobby's refine (filter and sort) state and edits it in response to
 * user actions, handing each new state back through callbacks. init seeds a temp store from the
 * factory's refine proxy. filter, reset, sort and sortOrder each read that copy, build a new
 * immutable copy on DefaultDispatcher, write it back to the store and then invoke the callback on
 * the main scope. validateSelection commits the copy to the factory and reports its sorted game
 * list with the carousel type. Each of these is a no-op while the store returns null, so they rely
 * on the store having been seeded as init does.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.DefaultDispatcher
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSubSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.select
import fr.taltanix.appfdj.common.lobby.data.proxy.unselect
import fr.taltanix.appfdj.common.lobby.store.KNLobbyTempRefineStoreProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNLobbyRefineWorker constructor(
    override val di: DI,
    private val type: KNDrupalWidgetCarouselTypeEnum,
    lobbyID: KNLobbyIdEnum
) : KNLobbyRefineWorkerProtocol, DIAware {

    init { AtomicReferenceActual.ensureNeverFrozen(this) }

    /**
     * Resolved with KNArgs built from this worker's type and lobbyID, so the factory instance it
     * gets is keyed to that carousel type and lobby.
     */
    private val lobbyRefineWorkerFactory: KNLobbyRefineWorkerFactoryProtocol by instance(arg = KNLobbyRefineWorkerFactory.KNArgs(type, lobbyID))
    private val lobbyTempRefineStore: KNLobbyTempRefineStoreProtocol by instance()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later user actions still
     * run; callbacks are invoked on MainDispatcher.
     */
    private val mainCoroutineScope = CoroutineScope(SupervisorJob() + MainDispatcher)
    private val logger: KNLoggerProtocol by instance()

    val tag = "KNLobbyRefineWorker"

    override fun init(init: (KNLobbyRefineProxy) -> Unit) {
        mainCoroutineScope.launch {
            logger.logDebug(tag, "init")

            // When the factory has no refine proxy, the store is left untouched and the init
            // callback is never called.
            lobbyRefineWorkerFactory.refineProxy?.let { refineProxy ->
                lobbyTempRefineStore.clearTempRefine()
                lobbyTempRefineStore.updateTempRefine(refineProxy)
                init(refineProxy)
            }
        }
    }

    override fun filter(filterProxy: KNLobbyRefineFilterSubSectionProxy, update: (KNLobbyRefineProxy) -> Unit) {
        mainCoroutineScope.launch {
            // The store is read on the main scope, while the list rebuilding below runs on
            // DefaultDispatcher.
            val refine = lobbyTempRefineStore.getTempRefine()

            val updatedRefine = withContext(DefaultDispatcher) {
                refine?.copy(
                    filtersProxies = refine.filtersProxies.map { section ->
                        section.copy(
                            sectionProxy = section.sectionProxy.map { subSection ->
                                when (subSection.title == filterProxy.title) {
                                    true -> subSection.copy(selected = !subSection.selected)
                                    else -> subSection
                                }
                            }
                        )
                    }
                )?.let { refine ->
                    val selectedGames = refine.getSelectedGames()

                    // When nothing is selected, or the selected sub-sections share no game, the
                    // total falls back to the count of all distinct games.
                    val gamesCount = selectedGames?.size
                        ?:refine.getAllGames().size

                    refine.copy(
                        totalGames = gamesCount,
                        filtersProxies = refine.filtersProxies.map { filter ->
                            filter.copy(
                                sectionProxy = filter.sectionProxy.map { subSection ->
                                    val remainingGames = selectedGames?.let { games ->
                                        when(games.isNotEmpty()) {
                                            true -> subSection.games.filter {
                                                games.contains(it)
                                            }

                                            else -> null
                                        }
                                    }

                                    subSection.copy(
                                        disabled = remainingGames?.isEmpty() ?: subSection.games.isEmpty(),
                                        totalSelectedGames = remainingGames?.size ?: subSection.games.size
                                    )
                                }
                            )
                        }
                    )
                }
            }

            updatedRefine?.let {
                lobbyTempRefineStore.updateTempRefine(updatedRefine)
                update(updatedRefine)
            }
        }
    }

    override fun reset(update: (KNLobbyRefineProxy) -> Unit) {
        mainCoroutineScope.launch {
            val refine = lobbyTempRefineStore.getTempRefine()

            val updatedRefine = withContext(DefaultDispatcher) {
                // Clears every selection and restores each sub-section's count and disabled flag
                // from its own games; the sort state is left as it is.
                refine?.let { refine ->
                    val gamesCount = refine.getAllGames().size

                    refine.copy(
                        totalGames = gamesCount,
                        filtersProxies = refine.filtersProxies.map {
                            it.copy(sectionProxy = it.sectionProxy.map { it.copy(
                                selected = false,
                                disabled = it.games.isEmpty(),
                                totalSelectedGames = it.games.size
                            )})
                        }
                    )
                }
            }

            updatedRefine?.let {
                lobbyTempRefineStore.updateTempRefine(updatedRefine)
                update(updatedRefine)
            }
        }
    }

    override fun sort(sortProxy: KNLobbyRefineSortProxy, update: (KNLobbyRefineProxy) -> Unit) {
        mainCoroutineScope.launch {
            val refine = lobbyTempRefineStore.getTempRefine()

            val updatedRefine = withContext(DefaultDispatcher) {
                // The option whose id matches gets select() and every other option gets
                // unselect(); if no id matches, all are unselected.
                refine?.let { refine ->
                    refine.copy(
                        sortProxy = refine.sortProxy.copy(
                            sortProxies = refine.sortProxy.sortProxies.map { proxy ->
                                when (proxy.id == sortProxy.id) {
                                    true -> proxy.select()
                                    else -> proxy.unselect()
                                }
                            }
                        )
                    )
                }
            }

            updatedRefine?.let {
                lobbyTempRefineStore.updateTempRefine(updatedRefine)
                update(updatedRefine)
            }
        }
    }

    override fun sortOrder(ascending: Boolean, update: (KNLobbyRefineProxy) -> Unit) {
        mainCoroutineScope.launch {
            val refine = lobbyTempRefineStore.getTempRefine()

            val updatedRefine = withContext(DefaultDispatcher) {
                refine?.copy(
                    sortProxy = refine.sortProxy.copy(ascendingSort = !ascending)
                )
            }

            updatedRefine?.let {
                lobbyTempRefineStore.updateTempRefine(updatedRefine)
                update(updatedRefine)
            }
        }
    }

    override fun validateSelection(update: (List<String>, KNDrupalWidgetCarouselTypeEnum) -> Unit) {
        mainCoroutineScope.launch {
            val refine = lobbyTempRefineStore.getTempRefine()

            refine?.let {
                // The factory's stored proxy is replaced by the temp copy before sorting, so the
                // committed state is the one the games come from.
                lobbyRefineWorkerFactory.updateRefineProxy(
                    refineProxy = it
                )

                val selectedGames = withContext(DefaultDispatcher) {
                    // With no effective selection, every distinct game is passed to sorting.
                    val selectedGames = it.getSelectedGames() ?: it.getAllGames()

                    lobbyRefineWorkerFactory.sortSelectedGames(
                        proxy = it,
                        selectedGames = selectedGames
                    )
                }

                // The callback is skipped when sortSelectedGames returns null.
                selectedGames?.let {
                    update(it, type)
                }
            }
        }
    }

    /**
     * Flattens all sub-sections of all sections; distinct keeps the first occurrence of each game,
     * so a game listed under several sub-sections is counted once.
     */
    private fun KNLobbyRefineProxy.getAllGames(): List<String> =
        filtersProxies.flatMap {
            it.sectionProxy.flatMap { it.games }
        }.distinct()

    // Games shared by every selected sub-section, or null when there are none
    private fun KNLobbyRefineProxy.getSelectedGames(): List<String>? =
        filtersProxies.flatMap {
            it.sectionProxy.filter { it.selected }.map { it.games }
        }.let {
            // Computes the intersection by seeding with the first selected sub-section's games and
            // then retaining against each one; for example, [a, b, c] and [b, c, d] yield [b, c].
            // An empty result becomes null.
            ArrayList<String>().apply {
                addAll(it.firstOrNull() ?: emptyList())
                it.forEach {
                    retainAll(it)
                }
            }.takeIf { it.isNotEmpty() }
        }

    /**
     * Argument passed to the factory lookup; being a data class, two instances with the same type
     * and lobbyID compare equal.
     */
    data class KNArgs constructor(
        val type: KNDrupalWidgetCarouselTypeEnum,
        val lobbyID: KNLobbyIdEnum
    )
}
