/*
 * Serializable Grand Loto grid body. The specials field uses the JSON key additionalNumbers, and
 * absent fields decode as empty lists or false.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetGridGrandLotoRequest(
    val numbers: List<Int>? = emptyList(),

    @SerialName("additionalNumbers")
    val specials: List<Int>? = emptyList(),
    val generated: Boolean? = false
)
