/*
 * Serializable body for one bet grid holding numbers, specials and a generated flag, with no
 * second-draw option.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetGridSuperLotoRequest(
    val numbers: List<Int>? = listOf(),
    @SerialName("additionalNumbers")
    val specials: List<Int>? = listOf(),
    val generated: Boolean? = false
)
