/*
 * Serializable Euromillions grid body. The specials and option fields map to the JSON keys
 * starNumbers and plusStar, and absent fields decode as empty lists or false.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetGridEuromillionsRequest(
    val numbers: List<Int>? = emptyList(),

    @SerialName("starNumbers")
    val specials: List<Int>? = emptyList(),

    @SerialName("plusStar")
    val option: Boolean? = false,
    val generated: Boolean? = false
)
