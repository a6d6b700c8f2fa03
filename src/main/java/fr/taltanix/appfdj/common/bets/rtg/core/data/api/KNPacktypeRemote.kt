/*
 * Describes a pack type decoded from JSON, nesting stake amounts, board templates and sales parts
 * as lists of their own remote types.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNPacktypeRemote(
    @SerialName("id") val id: String,
    @SerialName("active") val active: Boolean? = false,
    @SerialName("game_external_id") val gameType: KNDrawOfferPacktypeGameType,
    @SerialName("part_amounts") val partAmounts: List<KNDrawOfferStakeRemote>,
    @SerialName("part_count") val nbTotalPart: Int,
    @SerialName("board_templates") val boardTemplates: List<KNBoardTemplatesRemote>,
    @SerialName("sales_parts") val salesParts: List<KNSalesPartRemote>,
)
