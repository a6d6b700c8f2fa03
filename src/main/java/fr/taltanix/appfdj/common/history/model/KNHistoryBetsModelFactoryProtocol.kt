/*
 * Contract for building the history-bets model from one proxy snapshot.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

interface KNHistoryBetsModelFactoryProtocol {
    fun getHistoryBetsModel(proxy: KNSolviVexProxy): KNHistoryBetsModelProtocol
}
