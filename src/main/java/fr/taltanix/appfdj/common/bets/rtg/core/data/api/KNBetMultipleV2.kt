/*
 * Serializable bet description whose two count fields travel under the keys "nbNumbers" and
 * "nbAdditionalNumbers", next to amount and nbUnitGrid.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetMultipleV2(
    val amount: Long,
    @SerialName("nbNumbers") val numbers: Int,
    @SerialName("nbAdditionalNumbers") val specials: Int,
    val nbUnitGrid: Int,
)
