/*
 * Serializable Super Loto request with the same shape as the subscription request, but with
 * drawMask instead of weekDrawMask.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

/**
 * drawMask defaults to 0, so decoding accepts input without it.
 */
@Serializable
data class KNBetSuperLotoRequest(
    val grids: List<KNBetGridSuperLotoRequest>,
    val drawMask: Int = 0,
    val jokerPlus: List<KNBetDematJokerPlus>,
    val amount: KNAmount
)
