/*
 * Deserializes one draw result; "game_external_id" decodes into the game enum, plannedAt stays an
 * unparsed string, and missing "results" yields an empty list.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawResult(
    val id: String,
    @SerialName("intraday_draw_number")
    val intradayDrawNumber: String? = null,
    @SerialName("game_external_id")
    val gameType: KNDrawResultGameType,
    @SerialName("planned_at")
    val plannedAt: String,
    val results: List<KNDrawResultWinnings> = emptyList(),
)
