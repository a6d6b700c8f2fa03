/*
 * Serializable Super Loto subscription request carrying grids, Joker Plus entries, an amount and
 * an integer weekDrawMask.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent.
 */
@Serializable
data class KNBetSubscriptionSuperLotoRequest(
    val grids: List<KNBetGridSuperLotoRequest>,
    val weekDrawMask: Int,
    val jokerPlus: List<KNBetDematJokerPlus>,
    val amount: KNAmount
)
