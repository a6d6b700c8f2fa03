/*
 * Internal serializable Keno bet request bundling grids, integer draw masks, jokerPlus entries and
 * an amount; no field has a default, so each is required.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

@Serializable
internal data class KNBetKenoRequest(
    val grids: List<KNBetGridKenoRequest>,
    val drawMasks: List<Int>,
    val jokerPlus: List<KNBetDematJokerPlus>,
    val amount: KNAmount,
)
