/*
 * Drives the lobby refine screen: manageAction traces every action through a tracking worker
 * chosen by lobbyID, then routes it to a private handler. A KNInit action must come first, because
 * it creates the refine worker that the other handlers forward to; until then they do nothing.
 * Every worker callback that returns a refine proxy ends in dispatchInit, which builds a model and
 * passes it to the delegate. When any filter carries obteVik data, the interactor registers under
 * delegateID with the obteVik worker, receives amounts through updateObteVik, and unregisters in
 * detach.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameRefineModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorker
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoLobbyRefineTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoLobbyRefineTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikUpdateWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorkerProtocol
import kotlinx.coroutines.launch
import org.kodein.di.instance

internal class KNLobbyRefineInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    private val lobbyID: KNLobbyIdEnum
) : KNAbstractUIInteractor<KNLobbyRefineAction, KNLobbyRefineInteractorDelegateProtocol>(diProxyWrapper),
    KNLobbyRefineInteractorProtocol,
    KNIllikoObteVikUpdateWorkerProtocol {

    /**
     * Null until the first KNInit, and replaced on each later KNInit, so the handlers always act
     * on the most recent worker.
     */
    private var lobbyRefineWorker: KNLobbyRefineWorkerProtocol? = null

    private val lobbyGameRefineModelFactory:
            KNLobbyGameRefineModelFactoryProtocol by instance()

    private val illikoObteVikWorker:
            KNIllikoObteVikWorkerProtocol by instance()

    private val illikoTrackingWorker:
            KNIllikoLobbyRefineTrackingWorkerProtocol by instance(arg = lobbyID)

    private val bingoTrackingWorker:
            KNBingoLobbyRefineTrackingWorkerProtocol by instance(arg = lobbyID)

    /**
     * Key used both to attach to and to detach from the obteVik worker, so the two calls must use
     * the same value.
     */
    private val delegateID = "refine"

    override val tag: String = "KNLobbyRefineInteractor"

    /**
     * Builds the model and calls the delegate inside a coroutine launched on mainCoroutineScope,
     * not in the worker's callback itself.
     */
    private fun dispatchInit(proxy: KNLobbyRefineProxy) {
        mainCoroutineScope.launch {
            // compute model only when a delegate is listening
            delegate?.get()?.init(lobbyGameRefineModelFactory.getLobbyGameRefineModel(proxy))
        }
    }

    private fun filter(action: KNLobbyRefineAction.KNFilter) {
        lobbyRefineWorker?.filter(action.filterProxy) { dispatchInit(it) }
    }

    private fun init(action: KNLobbyRefineAction.KNInit) {
        val args = KNLobbyRefineWorker.KNArgs(action.type, action.lobbyID)
        // instantiate worker
        val worker: KNLobbyRefineWorkerProtocol by instance(arg = args)
        lobbyRefineWorker = worker

        // execute worker
        lobbyRefineWorker?.init { proxy: KNLobbyRefineProxy ->
            // check obteVik
            proxy.filtersProxies.any { it.obteVik != null }.let { hasObteVik ->
                if (hasObteVik) {
                    // attach.
                    illikoObteVikWorker.attach(delegateID, this)
                    // schedule refresh
                    mainCoroutineScope.launch {
                        // Runs as its own coroutine, so dispatchInit below is called without
                        // waiting for the refresh to be scheduled.
                        illikoObteVikWorker.scheduleObteVikRefresh()
                    }
                }
            }
            // dispatch lobby proxy data
            dispatchInit(proxy)
        }
    }

    /**
     * The expression body returns the result of worker.reset, or null when no worker exists yet,
     * and manageAction ignores that result.
     */
    private fun reset() =
        lobbyRefineWorker?.let { worker ->
            worker.reset { proxy: KNLobbyRefineProxy ->
                dispatchInit(proxy)
            }
        }

    private fun sort(action: KNLobbyRefineAction.KNSort) {
        lobbyRefineWorker?.sort(action.sortProxy) { dispatchInit(it) }
    }

    private fun sortOrder(action: KNLobbyRefineAction.KNSortChoiceOrder) {
        lobbyRefineWorker?.sortOrder(action.ascendingSort) { dispatchInit(it) }
    }

    private fun validateSelection() {
        // This callback receives a list of games and a carousel type rather than a proxy, and
        // passes them straight to the delegate without building a model.
        lobbyRefineWorker?.validateSelection { games: List<String>, type: KNDrupalWidgetCarouselTypeEnum ->
            delegate?.get()?.validateSelection(games, type)
        }
    }

    override fun detach() {
        // Removes the obteVik registration after the base detach, so the obteVik worker stops
        // calling updateObteVik on this interactor.
        super.detach()
        illikoObteVikWorker.detach(delegateID)
    }

    /**
     * Called by the obteVik worker once this interactor is attached, and sends the amount
     * unchanged to the delegate on mainCoroutineScope.
     */
    override fun updateObteVik(amount: Float) {
        // dispatch obteVik to ui
        mainCoroutineScope.launch {
            delegate?.get()?.updateObteVik(amount)
        }
    }

    override fun manageAction(action: KNLobbyRefineAction) {
        // tracking worker
        when (lobbyID) {
            // Only BINGO uses the bingo tracker, and every other lobby ID goes to the Illiko
            // tracker.
            KNLobbyIdEnum.BINGO -> bingoTrackingWorker.trace(action)
            else -> illikoTrackingWorker.trace(action)
        }
        when (action) {
            is KNLobbyRefineAction.KNFilter -> filter(action)
            is KNLobbyRefineAction.KNInit -> init(action)
            is KNLobbyRefineAction.KNReset -> reset()
            is KNLobbyRefineAction.KNSort -> sort(action)
            is KNLobbyRefineAction.KNSortChoiceOrder -> sortOrder(action)
            is KNLobbyRefineAction.KNRouting.KNValidateSelection -> validateSelection()
            // A screen view has already been traced above, so tracking is its only effect.
            KNLobbyRefineAction.KNScreenView -> Unit // do nothing
        }
    }
}
