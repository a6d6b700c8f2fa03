/*
 * Holds one board template entry, decoded by kotlinx.serialization from snake_case JSON keys into
 * camelCase properties.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBoardTemplatesRemote(
    @SerialName("bet_type_description") val betTypeDescription: String,
    @SerialName("unit_board_count") val unitBoardCount: Int,
)
