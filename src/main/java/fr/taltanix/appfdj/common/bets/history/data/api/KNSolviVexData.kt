/*
 * Bet-history response holding the entry list and the total entry count, both optional in the
 * payload.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNSolviVexData(
    @SerialName("responseData")
    val selsaRix: List<KNBetHistorySelsaRix>? = emptyList(),
    @SerialName("totalHistoryEntries")
    val totalEntries: Int = 0,
)
