/*
 * Serializable bet request body that pairs grid requests with integer draw masks and one amount.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

@Serializable
data class KNBetEuromillionsRequest(
    val grids: List<KNBetGridEuromillionsRequest>,
    val drawMasks: List<Int>,
    val amount: KNAmount
)
