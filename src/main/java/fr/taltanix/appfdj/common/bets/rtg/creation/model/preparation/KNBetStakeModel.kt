/*
 * Adapts one stake proxy to the stake row contract, reading its amount as text and its selection
 * flag from the proxy on every access.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero

class KNBetStakeModel(
    override val stake: KNBetStakeProxy
) : KNBetStakeModelProtocol {

    //region KNBetStakeModelProtocol interface
    override val betStakeValue: String
        get() = stake.amount.toStringOrZero()

    override val isBetStakeSelected: Boolean
        get() = stake.selected
    //endregion

}
