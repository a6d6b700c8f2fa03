/*
 * Contract for building one bet history row from a proxy and the action to attach.
 * KNBetHistoryModelFactory and KNBetJalvaRelHistoryModelFactory implement it.
 */
package fr.taltanix.appfdj.common.bets.history.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.models.core.KNBetHistoryModelProtocol

interface KNBetHistoryModelFactoryProtocol {
    fun getBetHistoryModel(proxy: KNSelsaRixProxy, action: KNAction): KNBetHistoryModelProtocol
}
