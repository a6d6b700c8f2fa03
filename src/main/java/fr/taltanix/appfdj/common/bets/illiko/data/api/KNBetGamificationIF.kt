/*
 * Serializable gamification balances; the list falls back to empty when absent.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetGamificationIF(
    val balanceList: List<KNBetGamificationDetailIF> = emptyList()
)
