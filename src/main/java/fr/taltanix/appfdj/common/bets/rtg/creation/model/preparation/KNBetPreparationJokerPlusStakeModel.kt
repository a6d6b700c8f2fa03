/*
 * Turns one stake proxy into display values. The amount is formatted by formatDecimal with a euro
 * sign appended, and the selected flag is read from the proxy.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.core.data.common.api.formatDecimal

internal class KNBetPreparationJokerPlusStakeModel(override val stake: KNBetStakeProxy) :
    KNBetPreparationJokerPlusStakeModelProtocol {

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------
    override val betPreparationJokerPlusStakeValue: String
        get() = "${stake.amount.formatDecimal()}€"

    /**
     * Read from the proxy on each access rather than stored in this model.
     */
    override val isBetPreparationJokerPlusStakeSelected get() = stake.selected
}
