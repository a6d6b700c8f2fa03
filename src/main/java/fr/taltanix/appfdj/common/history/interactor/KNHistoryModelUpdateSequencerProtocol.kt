/*
 * Contract for choosing which history update kinds apply, with separate first-load and later-load
 * passes. Both take the login state and the old and new proxy.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

interface KNHistoryModelUpdateSequencerProtocol {

    fun init(
        logged: Boolean,
        oldState: KNSolviVexProxy,
        newState: KNSolviVexProxy
    ): List<KNHistoryModelUpdateEnum>

    fun update(
        logged: Boolean,
        oldState: KNSolviVexProxy,
        newState: KNSolviVexProxy
    ): List<KNHistoryModelUpdateEnum>
}
