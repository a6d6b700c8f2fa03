/*
 * Builds the history model from a bets proxy. Both parts of the model are filled only when the
 * account worker reports a connected user; otherwise both are null. The account worker and bets
 * factory are resolved lazily from the DI container on first use.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Implementation of [KNHistoryModelFactoryProtocol]
 */
class KNHistoryModelFactory(override val di: DI) : KNHistoryModelFactoryProtocol, DIAware {

    private val accountWorker by instance<KNAccountWorkerProtocol>()
    private val historyBetsModelFactory by instance<KNHistoryBetsModelFactoryProtocol>()

    fun getHistoryBets(proxy: KNSolviVexProxy): KNHistoryBetsModelProtocol? {
        return if (accountWorker.isConnected) historyBetsModelFactory.getHistoryBetsModel(proxy)
        else null
    }

    fun getHistorySecurityInfo(): String? {
        return if (accountWorker.isConnected) {
            "Pour votre sécurité, nous masquons les transactions de gains au-delà d’un certain montant. Vous pouvez les consulter depuis la rubrique « Transactions archivées » de votre compte."
        } else null
    }

    /**
     * Each getter reads isConnected on its own, so the bets and the notice come from two separate
     * reads of the connection state, bets first.
     */
    override fun getHistoryModel(proxy: KNSolviVexProxy): KNHistoryModelProtocol {
        return KNHistoryModel(
            _historyBets = getHistoryBets(proxy),
            _historySecurityInfo = getHistorySecurityInfo()
        )
    }
}
