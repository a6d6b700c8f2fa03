package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

/**
 * Interface for history model factories.
 */
interface KNHistoryModelFactoryProtocol {

    /**
     * From [proxy], get [KNHistoryModelProtocol] data
     *
     * @param proxy new data.
     * @return the generated model.
     */
    fun getHistoryModel(proxy: KNSolviVexProxy): KNHistoryModelProtocol
}
