/*
 * Immutable value pairing a displayed label and selection flag with the count it represents.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

data class KNBetFlashMultipleAmountModel(
    override val value: String,
    override val selected: Boolean,
    override val count: KNCount
) : KNBetFlashMultipleAmountModelProtocol
