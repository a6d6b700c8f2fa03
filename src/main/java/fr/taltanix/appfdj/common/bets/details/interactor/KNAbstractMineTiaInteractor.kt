/*
 * Routes each incoming action to a handler, runs worker calls in coroutines, and passes the
 * results to the delegate on the main scope. Subclasses implement init and initWithBet. They use
 * dispatchInit and dispatchUpdate, which turn an old and new state pair into a model from the
 * model factory plus a change list from the update sequencer. Most routing handlers give the
 * worker callback objects built with this interactor. After its handler returns, every action is
 * passed to the tracking worker, if one is set. Edit cancels any running init or edit job before
 * starting its own.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaErrorHelper
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaWorker
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * The game type and page choose which worker is resolved. The game type alone chooses the model
 * factory and the update sequencer. The history proxy is read only to pick the service-client
 * route.
 */
abstract class KNAbstractMineTiaInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    private val gameType: KNGameTypeEnum,
    private val page: KNMineTiaPageEnum,
    private val history: KNSelsaRixProxy
) : KNAbstractUIInteractor<KNMineTiaAction, KNMineTiaInteractorDelegateProtocol>(diProxyWrapper),
    KNMineTiaInteractorProtocol {

    /**
     * Resolved from the DI container on first access, with game type and page packed into the
     * worker's argument object.
     */
    internal val mineTiaWorker: KNMineTiaWorkerProtocol by di.instance(arg = KNMineTiaWorker.KNArgs(gameType, page))

    /**
     * Nothing in this class assigns it. It is only read by the KNInfoDelete route.
     */
    lateinit var mineTia: KNMineTiaProxy
    /**
     * When this is null, no action is traced and KNScreenView leaves forceScreenViewTracking
     * untouched.
     */
    internal var mineTiaTrackingWorker: KNMineTiaTrackingWorkerProtocol? = null

    private val modelFactory: KNMineTiaModelFactoryProtocol by di.instance(arg = gameType)
    private val updateSequencer: KNMineTiaModelUpdateSequencerProtocol by di.instance(arg = gameType)
    private val explanationHelper: KNBetExplanationHelperProtocol by di.instance()

    /**
     * Subclasses set this job. Edit cancels it before it starts.
     */
    protected var initActionJob: Job? = null
    /**
     * Subclasses can read this job but not set it. Only edit() assigns it.
     */
    protected var editActionJob: Job? = null
        private set

    /**
     * Starts true and is cleared by the first KNScreenView handled while a tracking worker is set.
     * Nothing here sets it back to true.
     */
    protected var forceScreenViewTracking = true

    abstract fun init(action: KNMineTiaAction.KNInit)
    abstract fun initWithBet(action: KNMineTiaAction.KNInitWithBet)

    override val tag = "KNMineTiaInteractor"

    /**
     * Each branch only starts work, because the handlers launch coroutines and return at once.
     * Tracing below therefore runs before that work completes.
     */
    override fun manageAction(action: KNMineTiaAction) {
        when (action) {
            is KNMineTiaAction.KNInit -> init(action)
            is KNMineTiaAction.KNInitWithBet -> initWithBet(action)
            is KNMineTiaAction.KNEdit -> edit(action)
            is KNMineTiaAction.KNGridAction.KNFavorite -> favorite(action)
            is KNMineTiaAction.KNRouting.KNOpenDrawDetails -> drawDetails(action)
            is KNMineTiaAction.KNRouting.KNPlay -> play(action)
            is KNMineTiaAction.KNRouting.KNOpenHelpLayer -> helpLayer(action)
            is KNMineTiaAction.KNRouting.KNMineTia -> mineTia(action)
            is KNMineTiaAction.KNRouting.KNContactServiceClient -> serviceClient(action)
            is KNMineTiaAction.KNRouting.KNRewatch -> rewatch(action)
            is KNMineTiaAction.KNScreenView -> if (mineTiaTrackingWorker != null) {
                forceScreenViewTracking = false
            }
            KNMineTiaAction.KNRouting.KNCloseDrawDetails,
            KNMineTiaAction.KNBetDrawDetailsAction.KNSelectNumbers,
            KNMineTiaAction.KNBetDrawDetailsAction.KNSelectMyMillion,
            KNMineTiaAction.KNBetDrawDetailsAction.KNSelect2ndDraw,
            KNMineTiaAction.KNBetDrawDetailsAction.KNSelectRaffle,
            KNMineTiaAction.KNBetDrawDetailsAction.KNSelectJokerPlus,
            KNMineTiaAction.KNBetJalvaRelDeleteAction.KNInit,
            KNMineTiaAction.KNBetJalvaRelDeleteAction.KNScreenView,
            KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNCancel -> {
                // nothing to do, the action is only traced below
            }
            is KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete -> {
                deleteJalvaRel(action)
            }
            is KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNInfoDelete -> {
                // mineTia is lateinit, so this throws UninitializedPropertyAccessException if
                // it has not been assigned yet.
                delegate?.get()?.goToTerminationJalvaRel(mineTia)
            }
        }
        // Runs for every action, including the ones listed above that do nothing else.
        mineTiaTrackingWorker?.trace(action)
    }

    protected fun dispatchInit(
        action: KNMineTiaAction,
        oldState: KNMineTiaProxy,
        newState: KNMineTiaProxy
    ) {
        // The model and the change list are built on the calling thread. Only the delegate call is
        // moved onto the main coroutine scope.
        val model = getModel(newState)
        // Init gives the sequencer the page as well as both states. Update gives it only the
        // states.
        val list = updateSequencer.init(page, oldState, newState)
        mainCoroutineScope.launch {
            delegate?.get()?.init(action, model, list)
        }
    }

    internal fun dispatchUpdate(
        action: KNMineTiaAction,
        oldState: KNMineTiaProxy,
        newState: KNMineTiaProxy
    ) {
        val model = getModel(newState)
        val list = updateSequencer.update(oldState, newState)
        mainCoroutineScope.launch {
            delegate?.get()?.update(action, model, list)
        }
    }

    /**
     * Any uncaught exception in a coroutine launched with this handler makes the base handler's
     * callback report the generic error model to the delegate, together with the thrown value.
     */
    protected fun getExceptionHandler(
        action: KNMineTiaAction
    ): CoroutineExceptionHandler {
        return getExceptionHandler(action) {
            delegate?.get()?.error(it, KNMineTiaErrorHelper.getGeneric())
        }
    }

    private fun rewatch(action: KNMineTiaAction.KNRouting.KNRewatch) {
        mainCoroutineScope.launch(getExceptionHandler(action)) {
            mineTiaWorker.rewatchBingo { url, wagerID ->
                // A null wager id reaches the delegate as an empty string.
                delegate?.get()?.goToRewatchBingo(url, wagerID ?: "")
            }
        }
    }

    private fun edit(action: KNMineTiaAction.KNEdit) {
        // Cancelling both jobs before the launch means a new edit supersedes any init or earlier
        // edit still running.
        initActionJob?.cancel()
        editActionJob?.cancel()

        // Launched in GlobalScope on the main dispatcher, so its lifetime is not bound to
        // mainCoroutineScope. Only the stored job can stop it.
        editActionJob = GlobalScope.launch(MainDispatcher + getExceptionHandler(action)) {
            mineTiaWorker.update(EditNoOpHandler, EditLogoutLambda(this@KNAbstractMineTiaInteractor))
        }
    }

    private fun favorite(action: KNMineTiaAction.KNGridAction.KNFavorite) {
        mainCoroutineScope.launch(getExceptionHandler(action)) {
            // The worker returns the state before and after the favorite change, and both feed the
            // same update path used by other state changes.
            with(mineTiaWorker.updateFavorites(action.grid)) {
                dispatchUpdate(action, this.oldState, this.newState)
            }
        }
    }

    private fun play(action: KNMineTiaAction.KNRouting.KNPlay) {
        mainCoroutineScope.launch(getExceptionHandler(action)) {
            mineTiaWorker.replayBet(PlayModeLambda(this@KNAbstractMineTiaInteractor),
                PlayReplayLambda(this@KNAbstractMineTiaInteractor),
                PlayBingoLambda(this@KNAbstractMineTiaInteractor))
        }
    }

    private fun deleteJalvaRel(action: KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete) {
        // Unlike most routes, this launch has no getExceptionHandler. The worker is given a diff
        // handler, a success handler and an error handler instead, and the diff and error handlers
        // also receive the action.
        mainCoroutineScope.launch {
            mineTiaWorker.deleteBetJalvaRel(JalvaRelDeleteDiffHandler(this@KNAbstractMineTiaInteractor, action),
                JalvaRelDeleteSuccessHandler(this@KNAbstractMineTiaInteractor),
                JalvaRelDeleteErrorHandler(this@KNAbstractMineTiaInteractor, action))
        }
    }

    private fun drawDetails(action: KNMineTiaAction.KNRouting.KNOpenDrawDetails) {
        mainCoroutineScope.launch(getExceptionHandler(action)) {
            mineTiaWorker.fetchDrawResult(DrawDetailsHandler(this@KNAbstractMineTiaInteractor),
                DrawDetailsErrorHandler(this@KNAbstractMineTiaInteractor, action))
        }
    }

    private fun mineTia(action: KNMineTiaAction.KNRouting.KNMineTia) {
        mainCoroutineScope.launch(getExceptionHandler(action)) {
            mineTiaWorker.goToBetDeep(action.betDraw, MineTiaRequestHandler(this@KNAbstractMineTiaInteractor))
        }
    }

    private fun serviceClient(action: KNMineTiaAction.KNRouting.KNContactServiceClient) {
        mainCoroutineScope.launch(getExceptionHandler(action)) {
            // Only the game code JO3 takes the mail route. Every other code goes to the dialer
            // route.
            if (history.game.gameCode == "JO3") {
                mineTiaWorker.mailMonTicketPourParis(ServiceClientLambda(this@KNAbstractMineTiaInteractor))
            } else {
                mineTiaWorker.serviceClient(KNAbstractMineTiaInteractorDialerLambda(this@KNAbstractMineTiaInteractor))
            }
        }
    }

    private fun helpLayer(action: KNMineTiaAction.KNRouting.KNOpenHelpLayer) {
        mainCoroutineScope.launch {
            // The explanation is looked up by the action's id together with this interactor's game
            // type. There is no exception handler on this launch.
            delegate?.get()?.displayHelpLayer(explanationHelper.getExplanation(action.id, gameType))
        }
    }

    /**
     * All models sent through dispatchInit and dispatchUpdate come from this one factory call on
     * the new state.
     */
    private fun getModel(state: KNMineTiaProxy): KNMineTiaModelProtocol {
        return modelFactory.getMineTiaModel(state)
    }
}
