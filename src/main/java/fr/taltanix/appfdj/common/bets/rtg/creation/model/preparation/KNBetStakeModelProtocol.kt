/*
 * The contract for one stake choice: the proxy it wraps, its display value and whether it is
 * selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy

interface KNBetStakeModelProtocol {
    val betStakeValue: String
    val stake: KNBetStakeProxy
    val isBetStakeSelected: Boolean
}
