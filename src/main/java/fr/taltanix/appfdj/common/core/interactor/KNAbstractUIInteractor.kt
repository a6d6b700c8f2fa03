/*
 * Base class for interactors that take actions of type A and report to a UI delegate of type D.
 * The delegate is held weakly between attach and detach, and logger and privacy are resolved
 * lazily from the wrapped container. Three supervised coroutine scopes on the main, IO and default
 * dispatchers are there for subclasses. Subclasses pair them with getExceptionHandler to log the
 * failures of a given action.
 */
package fr.taltanix.appfdj.common.core.interactor

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.utils.DefaultDispatcher
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class KNAbstractUIInteractor<A: KNAction, D: Any>(
    diProxyWrapper: KNDIProxyWrapper,
) : KNActionInteractorProtocol<A>, KNUIInteractorProtocol<D>, DIAware {
    /**
     * Weak, so the interactor never keeps the UI alive; after detach the reference object stays
     * set but yields null.
     */
    var delegate: WeakReference<D>? = null
        private set
    override val di: DI = diProxyWrapper.di
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others launched in the same
     * scope.
     */
    val mainCoroutineScope = CoroutineScope(MainDispatcher + SupervisorJob())
    protected val ioCoroutineScope = CoroutineScope(IODispatcher + SupervisorJob())
    private val defaultCoroutineScope = CoroutineScope(DefaultDispatcher + SupervisorJob())
    val logger: KNLoggerProtocol by diProxyWrapper.di.instance()
    private val privacy: KNPrivacyStoreProtocol by diProxyWrapper.di.instance()

    override fun attach(delegate: D) {
        this.delegate = WeakReference(delegate)
    }

    override fun detach() {
        //detach delegate
        delegate?.clear()
    }

    fun getExceptionHandler(
        action: A,
        block: ((A) -> Unit)? = null
    ): CoroutineExceptionHandler {
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Cancellation is normal coroutine shutdown, so it is neither logged nor passed to
                // the callback.
                if (exception !is CancellationException) {
                    logger.logError(tag, "erreur action", exception)
                    block?.invoke(action)
                }
            }
        }
    }

}
