/*
 * Holds a Loto subscription request body in the same shape as the Grand Loto one, with Loto grids.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes each property, private or not, under its own name.
 */
@Serializable
data class KNBetSubscriptionLotoRequest(
    private val grids:        List<KNBetGridLotoRequest>,
    private val weekDrawMask: Int,
    private val jokerPlus:    List<KNBetDematJokerPlus>,
    private val amount:       KNAmount,
)
