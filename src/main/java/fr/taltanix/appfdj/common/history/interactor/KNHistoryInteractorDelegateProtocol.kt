/*
 * Defines the callbacks the history interactor uses to push model changes and request navigation.
 * `init` and `update` carry the triggering action, the model and the list of update kinds, the
 * same list type that KNHistoryModelUpdateSequencer returns.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.history.model.KNHistoryModelProtocol

interface KNHistoryInteractorDelegateProtocol {

    fun init(historyAction: KNHistoryAction, historyModel: KNHistoryModelProtocol, historyUpdates: List<KNHistoryModelUpdateEnum>)

    fun update(historyAction: KNHistoryAction, historyModel: KNHistoryModelProtocol, historyUpdates: List<KNHistoryModelUpdateEnum>)

    fun logout()

    fun goToMoreTerminated()

    fun goToBingoRoom(url: String)

    fun goToIllikoGame(url: String)

    fun goToDetails(bet: KNSelsaRixProxy)

    fun goToServiceClient(number: String)
}
