/*
 * Turns one KNSolviVexProxy into a KNHistoryBetsModel through five independent getters keyed on
 * proxy.state and, for both sections, on accountWorker.isConnected. LOADING yields a loading model
 * and ERROR yields the shared history error. SUCCESS with a connected account yields sections from
 * a factory resolved from di with the CLASSIC tag and the proxy as argument. For example, a
 * connected SUCCESS proxy with an empty inProgress list gets a null in-progress section but still
 * gets a terminated one.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelFactoryProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModelProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

class KNHistoryBetsModelFactory(override val di: DI): KNHistoryBetsModelFactoryProtocol, DIAware {

    /**
     * Resolved from di on first access, not at construction.
     */
    private val accountWorker: KNAccountWorkerProtocol by instance()

    fun getHistoryBetsError(proxy: KNSolviVexProxy): KNErrorModel? = when {
        proxy.state == KNValidationStateEnum.ERROR -> KNHistoryErrorHelper.historyErrorBets
        else -> null
    }

    fun getHistoryBetsInProgress(proxy: KNSolviVexProxy): KNSolviVexSectionModelProtocol? = when {
        (accountWorker.isConnected && proxy.state == KNValidationStateEnum.SUCCESS && proxy.inProgress.isNotEmpty()) -> {
            // Looked up again on each call, and the terminated getter repeats the same lookup.
            direct.instance<KNSolviVexProxy, KNSolviVexModelFactoryProtocol>(tag = "CLASSIC", arg = proxy)
                .solviVexInProgressSection
        }
        else -> null
    }

    fun getHistoryBetsLoading(proxy: KNSolviVexProxy): KNHistoryLoadingBetsModelProtocol? = when {
        proxy.state == KNValidationStateEnum.LOADING -> KNHistoryLoadingBetsModel(10)
        else -> null
    }

    override fun getHistoryBetsModel(proxy: KNSolviVexProxy): KNHistoryBetsModelProtocol = KNHistoryBetsModel(
        _historyBetsRetrievalState = getHistoryBetsRetrievalState(proxy),
        _historyBetsLoading = getHistoryBetsLoading(proxy),
        _historyBetsError = getHistoryBetsError(proxy),
        _historyBetsInProgress = getHistoryBetsInProgress(proxy),
        _historyBetsTerminated = getHistoryBetsTerminated(proxy)
    )

    fun getHistoryBetsRetrievalState(proxy: KNSolviVexProxy): KNValidationStateEnum = proxy.state

    /**
     * There is no emptiness check here, so an empty terminated list still requests a section from
     * the factory.
     */
    fun getHistoryBetsTerminated(proxy: KNSolviVexProxy): KNSolviVexSectionModelProtocol? = when {
        (accountWorker.isConnected && proxy.state == KNValidationStateEnum.SUCCESS) -> {
            direct.instance<KNSolviVexProxy, KNSolviVexModelFactoryProtocol>(tag = "CLASSIC", arg = proxy)
                .solviVexTerminatedSection
        }
        else -> null
    }
}
