/*
 * Selects the update kinds to apply by asking each KNHistoryModelUpdateEnum constant whether it
 * applies. The results keep declaration order.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

class KNHistoryModelUpdateSequencer : KNHistoryModelUpdateSequencerProtocol {
    override fun init(
        logged: Boolean,
        oldState: KNSolviVexProxy,
        newState: KNSolviVexProxy
    ): List<KNHistoryModelUpdateEnum> {
        // Example: logged = true with equal old and new states gives [SECURITY_INFO]. Logged =
        // false gives an empty list, because both constants require login.
        return KNHistoryModelUpdateEnum.values().filter {
            it.init(
                logged, oldState, newState
            )
        }
    }

    override fun update(
        logged: Boolean,
        oldState: KNSolviVexProxy,
        newState: KNSolviVexProxy
    ): List<KNHistoryModelUpdateEnum> {
        // Works the same way as `init`, but uses each constant's `update` rule.
        return KNHistoryModelUpdateEnum.values().filter {
            it.update(logged, oldState, newState)
        }
    }
}
