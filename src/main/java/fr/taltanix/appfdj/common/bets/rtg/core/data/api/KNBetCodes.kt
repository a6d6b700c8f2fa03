/*
 * Decoded bet-code summary where missing keys default to empty lists and zero, though the nullable
 * types still allow explicit nulls.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetCodes(
    val intervals: List<KNBetInterval>? = emptyList(),
    val nbPromoCodes: Int? = 0,
    val drawList: List<KNBetDrawList>? = emptyList(),
)
