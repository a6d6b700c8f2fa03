/*
 * Holds a Grand Loto subscription request body: grids, a week draw mask, Joker+ entries and an
 * amount.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

/**
 * Being private, these fields can only be set through the constructor and are only read by the
 * serializer.
 */
@Serializable
data class KNBetSubscriptionGrandLotoRequest(
    private val grids:        List<KNBetGridGrandLotoRequest>,
    private val weekDrawMask: Int,
    private val jokerPlus:    List<KNBetDematJokerPlus>,
    private val amount:       KNAmount,
)
