/*
 * Serialises bet-creation actions for a UI delegate held by weak reference. Subclasses call
 * manageAction with an action and a suspend block, and one job is tracked at a time in
 * manageActionJob. An action that arrives while that job runs is either queued or replaces the
 * running one, depending on the kinds of action involved. When a job completes normally, the
 * oldest queued action is dispatched next. The logger and other dependencies come from the Kodein
 * container held by the wrapper.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
abstract class KNAbstractBetCreationUIInteractor<A : KNBetAction, D>(
        diProxyWrapper: KNDIProxyWrapper
) : KNActionInteractorProtocol<KNBetAction>,
        KNUIInteractorProtocol<D> {

    // ***************************************************
    // Properties
    // ***************************************************

    var delegate: WeakReference<D>? = null
        private set

    /**
     * This is the job of the action currently running; whether it has completed decides if a new
     * action is queued or takes over.
     */
    private var manageActionJob: Job? = null

    val di = diProxyWrapper.di
    val logger: KNLoggerProtocol by di.instance()
    private val privacy: KNPrivacyStoreProtocol by di.instance()

    val mainCoroutineScope =
            CoroutineScope(MainDispatcher + SupervisorJob())

    /**
     * This is the last action started, not a queued one; it stays uninitialised until the first
     * manageAction call, which checks for that.
     */
    lateinit var pendingAction: A
        protected set

    // List of pending actions
    private val actions = mutableListOf<KNBetAction>()

    // ***************************************************
    // Method
    // ***************************************************

    override fun attach(delegate: D) {
        this.delegate = WeakReference(delegate)
    }

    /**
     * Cancelling gives the completion handler a non-null cause, so nothing queued is dispatched
     * afterwards; pendingAction is left unchanged.
     */
    fun clearActions() {
        manageActionJob?.cancel()
        actions.clear()
    }

    /**
     * This only empties the weak reference, and delegate itself stays non-null, so callers must
     * still check get().
     */
    override fun detach() {
        this.delegate?.clear()
    }

    // ***************************************************
    // Manage actions
    // ***************************************************

    protected open val cancellableActions: List<KClass<out A>> = emptyList()

    /**
     * This logs failures of action blocks but skips cancellations, which happen whenever a running
     * action is replaced or cleared.
     */
    protected open val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, exception ->
            if (exception !is CancellationException) {
                logger.logError(tag, "erreur action", exception)
            }
        }

    protected fun manageAction(action: A, block: suspend CoroutineScope.() -> Unit) {
        logger.logDebug(tag, "Manage action $action")

        // If pending action is cancellable, force current action
        // Otherwise let pending action finish
        val pendingAction = if (::pendingAction.isInitialized) pendingAction else null
        val isEditAction = pendingAction is KNBetAction.Edit ||
                action is KNBetAction.Edit
        val isScreenViewAction = pendingAction is KNBetAction.KNScreenView ||
                action is KNBetAction.KNScreenView
        val isCancellableAction = pendingAction != null && cancellableActions.contains(pendingAction::class)
        // The new action waits if the job is still running and either action is an Edit or a
        // screen view, or the pending action is not cancellable. Example: a pending action whose
        // class is in cancellableActions, followed by a plain action, cancels the old job and
        // starts the new one.
        if (manageActionJob?.isCompleted == false && (isEditAction || isScreenViewAction || !isCancellableAction)) {
            logger.logDebug(tag, "Action déjà en cours $action")
            actions.add(action)
            return
        }

        this.pendingAction = action
        manageActionJob?.cancel()
        // The job is launched in GlobalScope, so it is not tied to mainCoroutineScope and ends
        // only on completion or on cancellation here.
        manageActionJob = GlobalScope.launch(
                context = MainDispatcher + SupervisorJob() + exceptionHandler
        ) {
            block.invoke(this)
        }
        manageActionJob?.invokeOnCompletion {
            // Only a normal completion drains the queue: the oldest action goes to the
            // single-argument manageAction and is then removed from the head.
            if (it == null) {
                actions.firstOrNull()?.let { action ->
                    manageAction(action)
                    actions.removeAt(0)
                }
            }
        }
    }
}
