/*
 * Serializable Keno grid body. Absent multiplier and stake decode as null, numbers as empty, and
 * generated as false.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetGridKenoRequest (
    val numbers: List<Int>? = emptyList(),
    val multiplier: Int? = null,
    val stake: Short? = null,
    val generated: Boolean? = false
)
