/*
 * Serializable bet request holding grids, jokerPlus entries and an amount; drawMask is 0 when not
 * given.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

@Serializable
internal data class KNBetGrandLotoRequest(
    val grids: List<KNBetGridGrandLotoRequest>,
    val drawMask: Int = 0,
    val jokerPlus: List<KNBetDematJokerPlus>,
    val amount: KNAmount,
)
