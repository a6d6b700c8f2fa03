/*
 * Internal serializable Loto bet request with the same required fields as the Keno request; only
 * the grid element type differs.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

@Serializable
internal data class KNBetLotoRequest(
    val grids: List<KNBetGridLotoRequest>,
    val drawMasks: List<Int>,
    val jokerPlus: List<KNBetDematJokerPlus>,
    val amount: KNAmount,
)
