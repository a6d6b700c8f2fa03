/*
 * Serializable draw settings; absent fields default to zero and an empty list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetDrawConfig(
    val nextDrawMask: Int = 0,
    val weekMasks: List<Int> = emptyList()
)
